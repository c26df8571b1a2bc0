package app.chat.saved;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ViewIds;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.obmetra.all.language.translator.easy.view.activity.SplashActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import g.a.e1;

import h.d.b.b.i.a.n2;
import h.d.b.b.i.a.o4;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fills the splash screen's nativeAdview from a loaded ad and makes it visible only after every
 * asset is in place.
 */
public final class NativeAdPopulator implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final SplashActivity.NativeAdHolder holder;

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // When waitJob is set, t(null) is called on it and waitForAWhile restarts with minDelay.
        // With no job, the wait is left untouched.
        e1 waitJob = this.holder.activity.waitJob;
        if (waitJob != null) {
            waitJob.t(null);
            SplashActivity splashActivity = this.holder.activity;
            splashActivity.waitForAWhile(splashActivity.minDelay);
        }
        SplashActivity activity = this.holder.activity;
        // A null activity throws here, before any view is touched.
        if (activity == null) {
            throw null;
        }
        // Every findCachedView call in this method refers to the same nativeAdview; each step
        // repeats the lookup.
        View titleParent = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
        Intrinsics.b(titleParent, "nativeAdview");
        TextView tvAdTitle = (TextView) titleParent.findViewById(ViewIds.tvAdTitle);
        Intrinsics.b(tvAdTitle, "nativeAdview.tvAdTitle");
        // The title is set without a null check; a null title shows as empty text.
        tvAdTitle.setText(nativeAd.c());
        UnifiedNativeAdView mediaTarget = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
        Intrinsics.b(mediaTarget, "nativeAdview");
        View mediaParent = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
        Intrinsics.b(mediaParent, "nativeAdview");
        // The media view must be registered before the next step, because getMediaView returns the
        // view set here.
        mediaTarget.setMediaView((MediaView) mediaParent.findViewById(ViewIds.ad_media));
        UnifiedNativeAdView mediaOwner = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
        Intrinsics.b(mediaOwner, "nativeAdview");
        // Images that the ad SDK inserts into the media view are forced to CENTER_INSIDE.
        mediaOwner.getMediaView().setOnHierarchyChangeListener(new CenterImageHierarchyListener());
        o4 adImpl = (o4) nativeAd;
        // When adImpl.c is null the icon view is hidden (8 is View.GONE). Otherwise it is shown (0
        // is VISIBLE) and given the drawable from adImpl.c.
        if (adImpl.c == null) {
            View iconParent = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
            Intrinsics.b(iconParent, "nativeAdview");
            ImageView ivAdIcon = (CircleImageView) iconParent.findViewById(ViewIds.ivAdIcon);
            Intrinsics.b(ivAdIcon, "nativeAdview.ivAdIcon");
            ivAdIcon.setVisibility(8);
        } else {
            View iconParent = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
            Intrinsics.b(iconParent, "nativeAdview");
            ImageView ivAdIcon = (CircleImageView) iconParent.findViewById(ViewIds.ivAdIcon);
            Intrinsics.b(ivAdIcon, "nativeAdview.ivAdIcon");
            ivAdIcon.setVisibility(0);
            View imageParent = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
            Intrinsics.b(imageParent, "nativeAdview");
            CircleImageView iconView = (CircleImageView) imageParent.findViewById(ViewIds.ivAdIcon);
            n2 icon = adImpl.c;
            Intrinsics.b(icon, "nativeAd.icon");
            iconView.setImageDrawable(icon.b_3);
        }
        // With no call-to-action text the button is hidden. Otherwise it shows the text and is
        // registered as the call-to-action view, so taps reach the ad.
        if (nativeAd.b() == null) {
            View buttonParent = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
            Intrinsics.b(buttonParent, "nativeAdview");
            Button button = (Button) buttonParent.findViewById(ViewIds.btnAdCallToAction);
            Intrinsics.b(button, "nativeAdview.btnAdCallToAction");
            button.setVisibility(8);
        } else {
            View buttonParent = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
            Intrinsics.b(buttonParent, "nativeAdview");
            Button button = (Button) buttonParent.findViewById(ViewIds.btnAdCallToAction);
            Intrinsics.b(button, "nativeAdview.btnAdCallToAction");
            button.setVisibility(0);
            View textParent = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
            Intrinsics.b(textParent, "nativeAdview");
            Button callToActionButton = (Button) textParent.findViewById(ViewIds.btnAdCallToAction);
            Intrinsics.b(callToActionButton, "nativeAdview.btnAdCallToAction");
            callToActionButton.setText(nativeAd.b());
            UnifiedNativeAdView actionTarget = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
            Intrinsics.b(actionTarget, "nativeAdview");
            View actionParent = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
            Intrinsics.b(actionParent, "nativeAdview");
            actionTarget.setCallToActionView((Button) actionParent.findViewById(ViewIds.btnAdCallToAction));
        }
        ((UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview)).setNativeAd(nativeAd);
        FrameLayout adContainer = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
        Intrinsics.b(adContainer, "nativeAdview");
        adContainer.setVisibility(0);
    }

    public NativeAdPopulator(SplashActivity.NativeAdHolder nativeAdHolder) {
        this.holder = nativeAdHolder;
    }
}
