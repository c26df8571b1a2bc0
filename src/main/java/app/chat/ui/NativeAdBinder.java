package app.chat.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.obmetra.all.language.translator.easy.R;

import app.ads.ui.NativeAdLoader;
import app.nativead.holder.AdLoadListener;
import app.nativead.holder.NativeAdLoadedListener;
import app.nativead.holder.ProgressAdViewHolder;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * A class to bind {@link ProgressAdViewHolder} with a native ad, to populate the list item
 * @param isAlternate Whether the alternate ad view type is used
 */
public final class NativeAdBinder extends ItemBinder {

    /**
     * isAlternate picks view type 3 when true and 4 when false.
     */
    public boolean isAlternate;
    public UnifiedNativeAd nativeAd = null;
    // the passed ad is not stored; the ad is loaded when the item is bound
    public NativeAdBinder(UnifiedNativeAd nativeAd,boolean isAlternate){
        this.isAlternate = isAlternate;
    }
    @Override
    public void bind(RecyclerView.ViewHolder target, int position) {

        ProgressAdViewHolder holder = (ProgressAdViewHolder) target;

        UnifiedNativeAd ad = nativeAd;
        ProgressAdViewHolder adHolder = holder;
        // The ad view is hidden first so a recycled holder does not keep showing an earlier ad
        // while a new one loads.
        adHolder.showAd(false);
        // The constructor never assigns nativeAd, so this loading branch runs unless the public
        // field was set after construction.
        if (ad == null) {
            Context appContext = adHolder.itemView.getContext();
            String adId = adHolder.itemView.getContext().getString(R.string.native_ad_id);

            NativeAdLoader.loadNativeAdWithListener(appContext,1,adId,new AdLoadListener(adHolder,position),new NativeAdLoadedListener(adHolder,position));

        } else {
            UnifiedNativeAdView adView = adHolder.rootView.findViewById(R.id.nativeAdview);
            adHolder.bindAd(ad, adView);
        }

    }
    @Override
    public int getItemViewType() {
        if (isAlternate){
            return 3;
        } else {
            return 4;
        }
    }
}
