/*
 * RecyclerView adapter for a language picker list that can also hold native ad rows. items holds
 * ItemBinder rows; CountryItem reports view type 1 and gets a LanguageViewHolder carrying the
 * onItemClick callback. Any other type gets a NativeAdViewHolder built with languageCode and with
 * this adapter as its ResultListener. onResult stores a loaded ad in adItems under its position,
 * and onBindViewHolder hands that ad to the AdItem at the same position before binding.
 * TranslationViewModelLoader resolves a TranslationViewModel from Koin through this adapter's
 * getKoin.
 */
package app.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.all.language.translator.easy.R;

import com.obmetra.all.language.translator.easy.resources.ViewIds;
import app.chat.ui.ItemBinder;
import app.chat.ui.LanguageItem;
import app.nativead.holder.LanguageViewHolder;
import app.nativead.holder.LanguageItemClickListener;
import app.nativead.holder.NativeAdViewHolder;
import app.viewmodel.TranslationViewModel;
import callbacks.ResultListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;
import org.koin.core.qualifier.Qualifier;

public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ResultListener, KoinComponent {
    /**
     * Loaded ads keyed by the position given to onResult; only AdItem rows read from it.
     */
    public final HashMap<Integer, UnifiedNativeAd> adItems;

    /**
     * Rows in display order; a row's index is its adapter position and its key in adItems.
     */
    public ArrayList<ItemBinder> items;

    /**
     * Handed to each LanguageViewHolder this adapter creates; the adapter itself never invokes it.
     */
    public Function2<? super LanguageItem, ? super Integer, Unit> onItemClick;

    public LanguageAdapter(Function2<? super LanguageItem, ? super Integer, Unit> onItemClick, String code) {
        this.onItemClick = onItemClick;
        this.languageCode = code;
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new TranslationViewModelLoader(this, null, null));
        this.items = new ArrayList();
        adItems = new HashMap<>();
    }

    /**
     * Handed to each NativeAdViewHolder when it is created, so a later change reaches only holders
     * created after it.
     */
    public String languageCode;

      @Override
      public void onResult(UnifiedNativeAd result, int position) {
          adItems.put(position, result);
      }

      @Override
      public void onError(int type) {

      }


      @Override
      public void onStart(int type) {

      }

    /**
     * Ad row; onBindViewHolder sets its ad from adItems just before bind.
     */
    public static final class AdItem extends ItemBinder {


        @Override
        public int getItemViewType() {
            return 2;
        }

        /**
         * ad is still null when no ad has been stored for this position, and
         * NativeAdViewHolder.bind receives it as it is.
         */
        @Override
        public void bind(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
            ((NativeAdViewHolder)viewHolder).bind(ad, position);
        }

        public UnifiedNativeAd ad;
    }


    /**
     * Language row that shows a LanguageItem's name and whether it is selected.
     */
    public static final class CountryItem extends ItemBinder {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void bind(@NotNull RecyclerView.ViewHolder viewHolder, int position) {

            final LanguageViewHolder holder = (LanguageViewHolder)viewHolder;
            final LanguageItem data = this.country;
            if (data != null) {
                ((TextView)holder.itemView.findViewById(ViewIds.tvName)).setText((CharSequence)data.name);
                // Both branches set visibility and colour because holders are recycled: without
                // that, a row bound after a selected one would keep the red name and the visible
                // mark.
                if (data.isSelected) {
                    ImageView selectionView = viewHolder.itemView.findViewById(ViewIds.ivSelection);
                    Intrinsics.checkNotNullExpressionValue(selectionView, "itemView.ivSelection");
                    selectionView.setVisibility(View.VISIBLE);
                    ((TextView) holder.itemView.findViewById(ViewIds.tvName)).setTextColor(ContextCompat.getColor( viewHolder.itemView.getContext(), R.color.red_700));
                } else {
                    ImageView selectionView = (ImageView) holder.itemView.findViewById(ViewIds.ivSelection);
                    Intrinsics.checkNotNullExpressionValue(selectionView, "itemView.ivSelection");
                    // INVISIBLE rather than GONE keeps the mark's space, so the row's layout does
                    // not shift when its selection changes.
                    selectionView.setVisibility(View.INVISIBLE);
                    ((TextView)holder.itemView.findViewById(ViewIds.tvName)).setTextColor(ContextCompat.getColor( viewHolder.itemView.getContext(), R.color.black));
                }


                // A new listener is set on every bind, so a click carries the current data and
                // position of the recycled view.
                holder.itemView.setOnClickListener( new LanguageItemClickListener(  holder, data,position));
            } else {
                // Reached only if country was set to null after construction, since the
                // constructor rejects null.
                Intrinsics.checkNotNullParameter(data, "data");
                throw null;
            }
        }

        public CountryItem(LanguageItem country) {
            if(country==null){
                Intrinsics.checkNotNullParameter(country, "country");
                throw null;

            }
            this.country = country;
        }

        public LanguageItem country;
    }

    /** Resolves the translation view model from Koin when first needed. */
    public static final class TranslationViewModelLoader extends Lambda<Object> implements Function0<Object> {
        public final KoinComponent component;
        public final Qualifier qualifier;
        public final Function0 parameters;

        @Override
        public final Object invoke() {
            // Goes through component's getKoin; for LanguageAdapter that is the default
            // KoinComponent lookup.
            Koin koin = component.getKoin();
            return koin.get(Reflection.getOrCreateKotlinClass(TranslationViewModel.class), qualifier, parameters);
        }

        public TranslationViewModelLoader(KoinComponent component, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.component = component;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent,  int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;

        }  else {

            // Only type 1 gets a language holder; every other type, including AdItem's 2, gets the
            // ad holder.
            if(viewType==1){
                return new LanguageViewHolder( LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false) ,this.onItemClick);
            }else {
                return  new NativeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ad_in_list, parent, false), languageCode, this);

            }
        }
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;

        } else {

            Object value = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(value, "list[position]");
            ItemBinder binder = (ItemBinder)value;
            // The ad comes from adItems at this position and is null until onResult has stored one
            // there.
            if(binder instanceof AdItem){

                ((AdItem) binder).ad = adItems.get(position);
            }
            binder.bind(holder,position);
        }
    }

    @Override
    public int getItemViewType(int index) {
        return ((ItemBinder)this.items.get(index)).getItemViewType();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Uses the default KoinComponent implementation, so lookups go to the global Koin context.
     */
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
