/*
 * Shows saved conversations in a RecyclerView, with native-ad rows mixed in between them.
 * setConversations rebuilds items, a list of ItemBinder entries, and RecyclerView then calls
 * getItemViewType and onCreateViewHolder to get a holder for each type, and onBindViewHolder,
 * which hands off to the entry's own bind. Each ad holder is created with this adapter as its
 * ResultListener. onResult stores the ad it delivers in adsByPosition, and onBindViewHolder copies
 * that ad into the ad entry at the same position before binding. toggleSelection flips a message's
 * checked flag and keeps selectedCount in step with it.
 */
package app.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.ChatMessage
import app.chat.ui.ItemBinder
import app.nativead.holder.ConversationHistoryClickListener
import app.nativead.holder.ConversationHistoryLongClickListener
import app.nativead.holder.ConversationHistoryViewHolder
import app.nativead.holder.NativeAdViewHolder
import app.nativead.holder.NoOpClickListener
import callbacks.ItemClickListener
import callbacks.ResultListener
import com.obmetra.all.language.translator.easy.R
import com.google.android.gms.ads.formats.UnifiedNativeAd
import kotlinx.android.synthetic.main.translation_item_conver.view.*
import org.koin.core.KoinComponent

class ConversationHistoryAdapter(
    private var host: ItemClickListener?,
    private var adUnitId: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ResultListener, KoinComponent {

    /**
     * Rows in display order; indexes here are the adapter positions used by every other method.
     */
    @JvmField
    val items = mutableListOf<ItemBinder>()
    /**
     * Keyed by adapter position and filled only by onResult. setConversations does not clear it,
     * so a stored ad goes to whichever ad row later sits at that position.
     */
    val adsByPosition = HashMap<Int, UnifiedNativeAd?>()
    @JvmField
    var selectedCount: Int = 0

    class ChatItem(var chatTable: ChatMessage) : ItemBinder() {
        /**
         * Type 1 makes onCreateViewHolder inflate the conversation layout for this row.
         */
        override fun getItemViewType(): Int = 1
        override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ConversationHistoryViewHolder).run {
                itemView.apply {
                    inputlangTV.text = chatTable.inputText
                    outputlangTV.text =
                        context.getString(R.string.total) + " : " + chatTable.origin
                    fav.setOnClickListener(NoOpClickListener.INSTANCE)
                    // Both branches set the icon and the background because holders are recycled;
                    // without the else branch, a reused holder would keep the selection look of an
                    // earlier checked message.
                    if (chatTable.isChecked) {
                        itemHolder.fav.setImageResource(R.drawable.ic_select)
                        itemHolder.setBackgroundColor(ContextCompat.getColor(this.context, R.color.colorSelection))
                    } else {
                        itemHolder.fav.setImageResource(R.drawable.ic_chevron_right_black_24dp)
                        itemHolder.setBackgroundColor(0)
                    }
                    // The listeners are rebuilt on every bind, so the position and message they
                    // capture match the row as it is now.
                    setOnClickListener(ConversationHistoryClickListener(holder, position, chatTable))
                    setOnLongClickListener(ConversationHistoryLongClickListener(holder, position))
                }
            }
        }
    }

    class ConversationAdItem(var ad: UnifiedNativeAd?) : ItemBinder() {
        override fun getItemViewType(): Int = 2
        override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as NativeAdViewHolder).bind(ad, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 1, which in practice is 2 from the ad entries, gets an ad holder.
        return if (viewType == 1) {
            ConversationHistoryViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.translation_item_conver, parent, false),
                host
            )
        } else {
            NativeAdViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_native_ad_in_list, parent, false),
                adUnitId,
                this
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is ConversationAdItem) {
            // Holds null until onResult has stored an ad for this slot.
            item.ad = adsByPosition[position]
        }
        item.bind(holder, position)
    }

    override fun getItemCount(): Int = items.size

    fun setConversations(conversations: ArrayList<ChatMessage>, showAds: Boolean, hasMore: Boolean) {
        items.clear()
        conversations.forEachIndexed { index, conversation ->
            try {
                // With 8 conversations and ads on, placeholders go in before indexes 2 and 6,
                // giving c0 c1 ad c2 c3 c4 c5 ad c6 c7: ten rows, with the ads at positions 2 and
                // 7. Indexes 10, 14 and so on follow the same rule.
                if (!showAds && hasMore) {
                    // before the 3rd item
                    if (index == 2) {
                        items.add(ConversationAdItem(null))
                    }
                    // from the 7th item onwards, every fourth item
                    else if (index > 4 && (index - 2) % 4 == 0) {
                        items.add(ConversationAdItem(null))
                    }
                }
                items.add(ChatItem(conversation))
            } catch (ex: Exception) {
                // no-op
            }
        }
        // Full refresh, because the whole list was replaced.
        notifyDataSetChanged()
    }

    fun toggleSelection(position: Int) {
        // The position must be a message row; an ad row fails this cast with ClassCastException.
        val chat = (items[position] as ChatItem).chatTable
        if (chat.isChecked) {
            selectedCount--
            chat.isChecked = false
        } else {
            selectedCount++
            chat.isChecked = true
        }
        // Rebinds only this row, so bind redraws the icon and background from the new flag.
        notifyItemChanged(position)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getItemViewType()
    }

    override fun onResult(nativeAd: UnifiedNativeAd?, position: Int) {
        // Nothing is notified here, so the ad appears the next time this position is bound.
        adsByPosition[position] = nativeAd
    }

    override fun onStart(position: Int) {
        // no-op
    }

    override fun onError(position: Int) {
        // no-op
    }

}
