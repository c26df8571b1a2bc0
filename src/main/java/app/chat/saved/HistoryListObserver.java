/*
 * Each new list of saved messages is pushed into the conversations screen's adapter, and then the
 * activity places its native ad and shows or hides its empty state for the same list.
 */
package app.chat.saved;

import app.chat.adapter.ConversationAdapter;

import com.obmetra.all.language.translator.easy.view.activity.ConversationsActivity;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

public final class HistoryListObserver<T> implements Observer<T> {
    public final ConversationsActivity activity;

    public HistoryListObserver(ConversationsActivity conversationsActivity) {
        this.activity = conversationsActivity;
    }

    @Override
    public void onChanged(T o) {
        ArrayList it = (ArrayList) o;
        ConversationAdapter adapter = this.activity.adapter;
        // A null adapter only skips the adapter update; the ad and empty-state steps still run
        // with the list.
        if (adapter != null) {
            adapter.setMessages(it, this.activity.adsRemoved, this.activity.isReady);
        }
        this.activity.showNativeAd(it);
        this.activity.toggleEmptyState(it);
    }
}
