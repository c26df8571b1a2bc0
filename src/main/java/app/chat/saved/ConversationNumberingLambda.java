/*
 * Runs inside an Anko async context to merge saved chats into activity.items. Each chat not
 * already listed is counted as a new conversation, renamed when its text is empty or
 * "Conversation", given its key's message count in state, and appended. After the loop ends,
 * whether normally or after a printed exception, SavedChatLoader is handed this lambda through
 * uiThread, so that step shares activity and chats.
 */
package app.chat.saved;

import com.obmetra.all.language.translator.easy.view.activity.SavedChatActivity;

import app.chat.ui.ChatMessage;
import android.text.TextUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConversationNumberingLambda extends Lambda implements Function1 {
    public final SavedChatActivity activity;
    public final List chats;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object receiver) {
        AnkoAsyncContext context = (AnkoAsyncContext) receiver;
        // A null receiver makes Intrinsics.checkNotNullParameter throw, so nothing is merged and
        // no UI step is queued.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "$receiver");
            throw null;
        }
        try {
            // repeatPositions[i] is the length of the run of already-listed chats that ends at i.
            // For chats [A, B, C] with B and C listed, B gets 1, C gets 2 and A stays 0.
            int[] repeatPositions = new int[this.chats.size()];
            // Keys are gathered from every chat, duplicates and listed chats included, so the
            // Collections.frequency call below counts over the whole input.
            ArrayList keys = new ArrayList();
            for (ChatMessage chatMessage : (List<ChatMessage>) this.chats) {
                keys.add(chatMessage.key);
            }
            int size = this.chats.size();
            int repeatRun = 0;
            int conversationNumber = 0;
            int index = 0;
            // Chats not yet listed are numbered as conversations and get their message count per key.
            while (true) {
                if (index >= size) {
                    break;
                } else if (this.activity.items.contains(this.chats.get(index))) {
                    repeatRun++;
                    repeatPositions[index] = repeatRun;
                } else {
                    conversationNumber++;
                    // Only texts that StringsKt.equals accepts against "Conversation" are renamed. The
                    // number counts new chats only, so the third new chat becomes "Conversation
                    // 3".
                    // (StringsKt.equals is equals ignoring case; empty texts, unnamed chats, are renamed too.)
                    if (TextUtils.isEmpty(((ChatMessage) this.chats.get(index)).sourceText) || StringsKt.equals(((ChatMessage) this.chats.get(index)).sourceText, "Conversation", true)) {
                        ((ChatMessage) this.chats.get(index)).sourceText = "Conversation " + conversationNumber;
                    }
                    ((ChatMessage) this.chats.get(index)).state = Collections.frequency(keys, ((ChatMessage) this.chats.get(index)).key);
                    ((List) this.activity.items).add(this.chats.get(index));
                    repeatRun = 0;
                }
                index++;
            }
            // If items is still empty while chats has entries, the first chat is added as
            // Conversation 1, with state set to the full chat count.
            if (this.activity.items.size() == 0 && this.chats.size() > 0) {
                ((ChatMessage) this.chats.get(0)).sourceText = "Conversation 1";
                ((ChatMessage) this.chats.get(0)).state = this.chats.size();
                ((List) this.activity.items).add(this.chats.get(0));
            }
            SavedChatActivity savedChatActivity = this.activity;
            List<ChatMessage> list = this.activity.items;
            if (savedChatActivity == null) {
                throw null;
            }
        } catch (Exception e) {
            // Errors are printed and swallowed, and items keeps whatever was added before
            // the failure.
            e.printStackTrace();
        }
        AsyncKt.uiThread(context, new SavedChatLoader(this));
        return Unit.INSTANCE;
    }

    public ConversationNumberingLambda(SavedChatActivity savedChatActivity, List list) {
        super(1);
        this.activity = savedChatActivity;
        this.chats = list;
    }
}
