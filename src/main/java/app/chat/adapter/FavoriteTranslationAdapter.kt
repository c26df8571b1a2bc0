/*
 * Shows saved favorite translations in a RecyclerView with native-ad rows, where each row is an
 * ItemBinder in items. The adapter supplies holders by view type, and onBindViewHolder delegates
 * to the entry's bind. Ad holders get this adapter as their ResultListener; the ads they report
 * through onResult are kept in adsByPosition and copied into the ad entry on the next bind at that
 * position. items is public and no method here fills it, so whoever changes it must notify the
 * adapter afterwards.
 */
package app.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.ItemBinder
import app.nativead.holder.NativeAdViewHolder
import app.nativead.holder.FavoriteClickListener
import app.nativead.holder.FavoriteLongClickListener
import app.nativead.holder.FavoriteViewHolder
import app.translate.sync.dao.FavoriteEntity
import app.viewmodel.TranslationViewModel
import callbacks.ItemClickListener
import callbacks.ResultListener
import com.obmetra.all.language.translator.easy.R
import com.google.android.gms.ads.formats.UnifiedNativeAd
import kotlinx.android.synthetic.main.translation_item.view.*
import org.koin.core.KoinComponent

class FavoriteTranslationAdapter(
    private var host: ItemClickListener?,
    private var adUnitId: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ResultListener, KoinComponent {

    @JvmField
    val items = mutableListOf<ItemBinder>()
    /**
     * Keyed by adapter position and filled only by onResult; entries stay until overwritten.
     */
    val adsByPosition = HashMap<Int, UnifiedNativeAd?>()
    @JvmField
    var selectedCount: Int = 0

    /**
     * Resolved from Koin on first access. NONE mode skips locking, so that first access should
     * come from a single thread.
     */
    val mViewModel: TranslationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<TranslationViewModel>()
    }

    class FavoriteItem(@JvmField var favoriteTable: FavoriteEntity) : ItemBinder() {
        override fun getItemViewType(): Int = 1
        override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as FavoriteViewHolder).run {
                itemView.apply {
                    tvSource.text = favoriteTable.inputStr
                    tvTarget.text = favoriteTable.outputStr
                    // A failure while setting either language label is printed and binding
                    // continues, so the click listeners below are still set.
                    try {
                        tvSourceLangName.text = "(${favoriteTable.inputLanguage})"
                        tvTargetLangName.text = "(${favoriteTable.outputLanguage})"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Favorite rows hide the star icon entirely.
                    fav.visibility = View.GONE
                    itemHolder.setOnClickListener(FavoriteClickListener(holder, position, favoriteTable))
                    // Both branches are needed because holders are recycled; otherwise a reused
                    // row would keep an old selection color.
                    if (favoriteTable.isChecked) {
                        itemHolder.setBackgroundColor(
                            ContextCompat.getColor(itemHolder.context, R.color.colorSelection)
                        )
                    } else {
                        itemHolder.setBackgroundColor(0)
                    }
                    // Set on every bind, so the captured position matches the current row.
                    itemHolder.setOnLongClickListener(FavoriteLongClickListener(holder, position))
                }
            }
        }
    }

    class FavoriteAdItem(var ad: UnifiedNativeAd?) : ItemBinder() {
        override fun getItemViewType(): Int = 2
        override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as NativeAdViewHolder).bind(ad, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 comes from FavoriteItem; any other type gets an ad holder.
        return if (viewType == 1) {
            FavoriteViewHolder(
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
        if (item is FavoriteAdItem) {
            // Null until onResult has stored an ad for this position.
            item.ad = adsByPosition[position]
        }
        item.bind(holder, position)
    }

    override fun getItemCount(): Int = items.size

    fun toggleSelection(position: Int) {
        // The position must hold a FavoriteItem; an ad row throws ClassCastException.
        val favorite = (items[position] as FavoriteItem).favoriteTable
        if (favorite.isChecked) {
            selectedCount--
            favorite.isChecked = false
        } else {
            selectedCount++
            favorite.isChecked = true
        }
        // Redraws just this row from the flipped isChecked flag.
        notifyItemChanged(position)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getItemViewType()
    }

    override fun onResult(nativeAd: UnifiedNativeAd?, position: Int) {
        // No notify call, so the ad shows on the next bind of that position.
        adsByPosition[position] = nativeAd
    }

    override fun onStart(position: Int) {
        // no-op
    }

    override fun onError(position: Int) {
        // no-op
    }
}
