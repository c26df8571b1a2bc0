/*
 * Tests ConversationAdapter under Robolectric, where setMessages lays out chat rows with an ad row
 * after every two messages. The tests read back the adapter's row types, row layouts, items and
 * adItems. The bind helper drives the adapter the way a RecyclerView does: it creates a holder for
 * the position's view type, then binds it. Ad load failures go straight through AdLoadListener
 * with the position the row was bound at, so the tests can check how rows are removed and shifted.
 * Each test gets a fresh adapter from the fields, and Koin is stopped after each one.
 */
package app.chat.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.chat.ui.ChatMessage;
import app.chat.ui.ChatMessageBinder;
import app.chat.ui.ItemBinder;
import app.chat.ui.NativeAdBinder;
import app.nativead.holder.AdLoadListener;
import app.nativead.holder.ProgressAdViewHolder;
import callbacks.ItemClickListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

@RunWith(RobolectricTestRunner.class)
public class ConversationAdapterTest {
    /**
     * Koin holds one global context, and stopping it after each test lets the next test start it
     * again.
     */
    @After
    public void stopKoin() {
        ContextFunctionsKt.stopKoin();
    }

    /**
     * This layout is only a parent for onCreateViewHolder to inflate into, and it is never shown.
     */
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
    /**
     * The listener does nothing, because no test clicks a row.
     */
    private final ConversationAdapter adapter = new ConversationAdapter(new ItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
        }

        @Override
        public void onItemSelected(int position, String name) {
        }
    });

    /**
     * Builds one message per flag, in order, with "text i" as its input so later checks can tell
     * rows apart by index; the flag goes to sent, which picks the side. For example,
     * messages(true, false) gives "text 0" on the source side and "text 1" on the other side.
     */
    private static ArrayList<ChatMessage> messages(boolean... sourceSide) {
        ArrayList<ChatMessage> list = new ArrayList<>();
        for (int i = 0; i < sourceSide.length; i++) {
            ChatMessage message = new ChatMessage("en", "fr", "text " + i, "texte " + i);
            message.sent = sourceSide[i];
            list.add(message);
        }
        return list;
    }

    /**
     * Asking getItemViewType first gives ad positions an ad holder and chat positions a chat
     * holder. The second test relies on binding an ad row to start the load that later fills
     * adItems at that position.
     */
    private RecyclerView.ViewHolder bind(int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void failedAdRowsRemoveThemselvesNotChatRows() {
        // M0 M1 Ad M2 M3 Ad M4: the ad rows are bound at 2 and 5.
        adapter.setMessages(messages(true, false, true, false, true), false, true);
        // Position 2 is an ad row, so the cast holds.
        ProgressAdViewHolder first = (ProgressAdViewHolder) bind(2);
        ProgressAdViewHolder second = (ProgressAdViewHolder) bind(5);

        // The SDK reports both loads failed, each with the position its row was bound at.
        new AdLoadListener(first, 2).onAdFailedToLoad(3);
        // The second listener still carries 5, the position it was bound at, although the first
        // removal has already moved that row up to 4.
        new AdLoadListener(second, 5).onAdFailedToLoad(3);

        // Seven rows minus the two ad rows leaves the five messages.
        assertEquals(5, adapter.getItemCount());
        // Row i must still be message i, which shows that neither removal took a chat row in place
        // of an ad row.
        for (int i = 0; i < 5; i++) {
            ItemBinder row = adapter.items.get(i);
            assertTrue(row instanceof ChatMessageBinder);
            assertEquals("text " + i, ((ChatMessageBinder) row).chatTable.inputStr);
        }
    }

    @Test
    public void loadedAdsMoveUpWithTheirRowsWhenAnEarlierAdRowFails() {
        // M0 M1 Ad M2 M3 Ad M4 M5 Ad M6: the second ad row (at 5) loads its ad, then the first (at 2) fails.
        adapter.setMessages(messages(true, false, true, false, true, false, true), false, true);
        // Binding the ad row at 5 starts its load, and idling the main looper lets the loaded ad
        // be stored in adItems under 5.
        bind(5);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        UnifiedNativeAd loaded = adapter.adItems.get(5);
        assertNotNull(loaded);
        // Removing the ad row at 2 moves every later row up by one, so the second ad row now sits
        // at 4.
        new AdLoadListener((ProgressAdViewHolder) bind(2), 2).onAdFailedToLoad(3);

        bind(4);
        // Getting the same ad object at 4 shows that the loaded ad moved with its row instead of
        // staying keyed at 5.
        assertSame(loaded, ((NativeAdBinder) adapter.items.get(4)).nativeAd);
    }

    @Test
    public void rowsFollowTheSpeakersSide() {
        // The source side (sent) speaks from the left mic, the other side from the right one.
        adapter.setMessages(messages(true, false, true), false, true);

        // Type 1 is a source-side message, 2 is an other-side message and 3 is an ad row; with
        // messages true, false, true, the ad comes at 2 and the third message at 3.
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(2, adapter.getItemViewType(1));
        assertEquals(3, adapter.getItemViewType(2)); // the ad before a source message: left ad layout
        assertEquals(1, adapter.getItemViewType(3));
        // Source-side rows lean to the start and other-side rows to the end.
        assertEquals(Gravity.START, horizontalGravity(bind(0)));
        assertEquals(Gravity.END, horizontalGravity(bind(1)));
    }

    /**
     * The mask keeps only the horizontal part, including the relative bit that START and END
     * carry, so any vertical gravity on the layout does not change the compared value.
     */
    private static int horizontalGravity(RecyclerView.ViewHolder holder) {
        return ((LinearLayout) holder.itemView).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
    }
}
