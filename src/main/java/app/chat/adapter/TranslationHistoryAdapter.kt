/*
 * Shows translation history in a RecyclerView with native-ad rows, each row an ItemBinder in
 * items. Holders are picked by view type, and onBindViewHolder delegates to the entry's bind. Each
 * ad holder reports back through onResult, which fills adsByPosition; the next bind at that
 * position copies the ad into the ad entry. A history row reacts to a tap on the row, a tap on its
 * star and a long press. toggleSelection keeps isChecked and selectedCount in step.
 */
package app.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.ItemBinder
import app.nativead.holder.TranslationHistoryViewHolder
import app.nativead.holder.TranslationHistoryLongClickListener
import app.nativead.holder.NativeAdViewHolder
import app.translate.sync.dao.TranslationRecord
import app.viewmodel.TranslationViewModel
import callbacks.ItemClickListener
import callbacks.ResultListener
import com.obmetra.all.language.translator.easy.R
import com.google.android.gms.ads.formats.UnifiedNativeAd
import kotlinx.android.synthetic.main.translation_item.view.*
import org.koin.core.KoinComponent

class TranslationHistoryAdapter(
    private var host: ItemClickListener?,
    private var adUnitId: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ResultListener, KoinComponent {

    @JvmField
    val items = mutableListOf<ItemBinder>()
    /**
     * Keyed by adapter position and filled only by onResult; entries are never removed here.
     */
    val adsByPosition = HashMap<Int, UnifiedNativeAd?>()
    @JvmField
    var selectedCount: Int = 0

    /**
     * Fetched from Koin on first use. NONE mode has no locking, so first use should happen on one
     * thread.
     */
    val mViewModel: TranslationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<TranslationViewModel>()
    }

    class TranslationItem(@JvmField var translationTable: TranslationRecord) : ItemBinder() {
        override fun getItemViewType(): Int = 1
        override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as TranslationHistoryViewHolder).run {
                itemView.apply {
                    tvSource.text = translationTable.inputStr
                    tvTarget.text = translationTable.outputStr
                    // A failure in either language label is printed, and the rest of the binding
                    // still runs.
                    try {
                        tvSourceLangName.text = "(${translationTable.inputLanguage})"
                        tvTargetLangName.text = "(${translationTable.outputLanguage})"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Selection wins: a checked record shows the select icon even when it is a
                    // favorite. Otherwise favorites get the black star and the rest get the gray
                    // one.
                    val starIcon = when {
                        translationTable.isChecked -> R.drawable.ic_select
                        translationTable.isFavorite -> R.drawable.ic_star_black_24dp
                        else -> R.drawable.ic_star_gray_24dp
                    }
                    fav.setImageResource(starIcon)
                    // The same listener class handles the row and the star, and they are told
                    // apart by the first argument: 0 for the row, 1 for the star. The position and
                    // record are captured at bind time.
                    itemHolder.setOnClickListener(TranslationClickListener(0, position, holder, translationTable))
                    fav.setOnClickListener(TranslationClickListener(1, position, holder, translationTable))
                    // Both branches run on every bind because recycled holders would otherwise
                    // keep an old background.
                    if (translationTable.isChecked) {
                        itemHolder.setBackgroundColor(
                            ContextCompat.getColor(itemHolder.context, R.color.colorSelection)
                        )
                    } else {
                        itemHolder.setBackgroundColor(0)
                    }
                    itemHolder.setOnLongClickListener(TranslationHistoryLongClickListener(holder, position))
                }
            }
        }
    }

    class TranslationAdItem(var ad: UnifiedNativeAd?) : ItemBinder() {
        override fun getItemViewType(): Int = 2
        override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as NativeAdViewHolder).bind(ad, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 comes from TranslationItem; any other type gets an ad holder.
        return if (viewType == 1) {
            TranslationHistoryViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.translation_item, parent, false),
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
        if (item is TranslationAdItem) {
            // Null until onResult has delivered an ad for this slot.
            item.ad = adsByPosition[position]
        }
        item.bind(holder, position)
    }

    override fun getItemCount(): Int = items.size

    fun toggleSelection(position: Int) {
        // The position must be a TranslationItem; an ad row throws ClassCastException.
        val translation = (items[position] as TranslationItem).translationTable
        if (translation.isChecked) {
            selectedCount--
            translation.isChecked = false
        } else {
            selectedCount++
            translation.isChecked = true
        }
        // Rebinds only this row, so both the icon and the background follow the new flag.
        notifyItemChanged(position)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getItemViewType()
    }

    override fun onResult(nativeAd: UnifiedNativeAd?, position: Int) {
        // Stored without notifying; the ad appears on the next bind of this position.
        adsByPosition[position] = nativeAd
    }

    override fun onStart(position: Int) {
        // no-op
    }

    override fun onError(position: Int) {
        // no-op
    }
}
