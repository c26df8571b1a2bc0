/*
 * Turns tab choices on the main screen into screen launches: position 1 opens OCR capture, 2 opens
 * conversations, 3 opens history and 4 opens favourites. OCR, history and favourites are started
 * for a result with request codes kept on the main activity, so its result handling can tell which
 * screen returned. Conversations is started without a request code. Position 0 and a null tab
 * start nothing.
 */
package app.chat.saved;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.obmetra.all.language.translator.easy.ocrreader.OcrCaptureActivity;
import com.obmetra.all.language.translator.easy.view.activity.ConversationsActivity;
import com.obmetra.all.language.translator.easy.view.activity.FavouriteActivity;
import com.obmetra.all.language.translator.easy.view.activity.HistoryActivity;
import com.obmetra.all.language.translator.easy.view.activity.MainActivity;

public final class MainTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;

    public MainTabSelectedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabSelected(TabLayout.Tab tab) {
        MainActivity mainActivity;
        // The position is boxed so a null tab leaves it null, and every branch below is skipped.
        Integer position = null;
        if (tab != null) {
            position = tab.getPosition();
        }
        if (position != null && position.intValue() == 1) {
            mainActivity = this.activity;
            // ocrRequestCode is read from the activity, so the same field identifies this launch
            // when its result comes back.
            mainActivity.startActivityForResult(new Intent(mainActivity, OcrCaptureActivity.class), mainActivity.ocrRequestCode);
        } else if (position != null && position.intValue() == 2) {
            mainActivity = this.activity;
            // No request code is given, so no result is delivered for the conversations screen.
            mainActivity.startActivity(new Intent(mainActivity, ConversationsActivity.class));
        } else if (position != null && position.intValue() == 3) {
            mainActivity = this.activity;
            // The history screen can return a picked record as an OK result tied to
            // historyRequestCode.
            mainActivity.startActivityForResult(new Intent(mainActivity, HistoryActivity.class), mainActivity.historyRequestCode);
        } else if (position != null && position.intValue() == 4) {
            mainActivity = this.activity;
            mainActivity.startActivityForResult(new Intent(mainActivity, FavouriteActivity.class), mainActivity.favoriteRequestCode);
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Same routing as onTabSelected, so both callbacks open the same screen for a given value. Change them
     * together.
     */
    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabReselected(TabLayout.Tab tab) {
        MainActivity mainActivity;
        // Reselecting a tab launches its screen again. For example, tapping History again after
        // coming back from it opens history once more.
        Integer position = null;
        if (tab != null) {
            position = tab.getPosition();
        }
        if (position != null && position.intValue() == 1) {
            mainActivity = this.activity;
            mainActivity.startActivityForResult(new Intent(mainActivity, OcrCaptureActivity.class), mainActivity.ocrRequestCode);
        } else if (position != null && position.intValue() == 2) {
            mainActivity = this.activity;
            mainActivity.startActivity(new Intent(mainActivity, ConversationsActivity.class));
        } else if (position != null && position.intValue() == 3) {
            mainActivity = this.activity;
            mainActivity.startActivityForResult(new Intent(mainActivity, HistoryActivity.class), mainActivity.historyRequestCode);
        } else if (position != null && position.intValue() == 4) {
            mainActivity = this.activity;
            mainActivity.startActivityForResult(new Intent(mainActivity, FavouriteActivity.class), mainActivity.favoriteRequestCode);
        }
    }
}
