/*
 * Fills the splash activity's native ad view from a loaded UnifiedNativeAd and then makes that
 * view visible. It first cuts short any wait the activity is running. It then sets the headline
 * and registers the media view. Next it shows or hides the icon and the call-to-action button
 * depending on what the ad supplies, and finally binds the ad and shows the view. Both
 * constructors reach the activity through a NativeAdHolder, so each callback reads the same
 * holder's activity field.
 */
package app.chat.saved;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmetra.all.language.translator.easy.resources.ViewIds;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.obmetra.all.language.translator.easy.view.activity.SplashActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdPopulator implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    /**
     * Holds the activity that each callback fills; the listener reads it and never replaces it.
     */
    public final SplashActivity.NativeAdHolder holder;

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // When waitJob is set, cancel(null) is called on it and waitForAWhile restarts with minDelay.
        // With no job, the wait is left untouched.
        Job waitJob = this.holder.activity.waitJob;
        if (waitJob != null) {
            waitJob.cancel((CancellationException) null);
            SplashActivity splashActivity = this.holder.activity;
            splashActivity.waitForAWhile(splashActivity.minDelay);
        }
        SplashActivity activity = this.holder.activity;
        if (activity == null) {
            throw null;
        }
        // Each step looks the ad view up again through findCachedView with the same id. The checks
        // throw if the ad view or one of its children is missing from the layout.
        View titleParent = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
        Intrinsics.checkExpressionValueIsNotNull(titleParent, "nativeAdview");
        TextView tvAdTitle = (TextView) titleParent.findViewById(ViewIds.tvAdTitle);
        Intrinsics.checkExpressionValueIsNotNull(tvAdTitle, "nativeAdview.tvAdTitle");
        tvAdTitle.setText(nativeAd.getHeadline());
        UnifiedNativeAdView mediaTarget = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
        Intrinsics.checkExpressionValueIsNotNull(mediaTarget, "nativeAdview");
        View mediaParent = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
        Intrinsics.checkExpressionValueIsNotNull(mediaParent, "nativeAdview");
        // The child found by ad_media is registered as the ad view's media view before a listener
        // is added to it. getMediaView in the next step therefore returns that same child, and
        // views added to it go through CenterInsideImageListener.
        mediaTarget.setMediaView((MediaView) mediaParent.findViewById(ViewIds.ad_media));
        UnifiedNativeAdView mediaOwner = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
        Intrinsics.checkExpressionValueIsNotNull(mediaOwner, "nativeAdview");
        mediaOwner.getMediaView().setOnHierarchyChangeListener(new CenterInsideImageListener());
        NativeAd.Image adIcon = nativeAd.getIcon();
        // When nativeAd.icon is null the icon view is hidden. Otherwise it is shown and given the
        // drawable from nativeAd.icon.
        if (adIcon == null) {
            View iconParent = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
            Intrinsics.checkExpressionValueIsNotNull(iconParent, "nativeAdview");
            ImageView ivAdIcon = (CircleImageView) iconParent.findViewById(ViewIds.ivAdIcon);
            Intrinsics.checkExpressionValueIsNotNull(ivAdIcon, "nativeAdview.ivAdIcon");
            ivAdIcon.setVisibility(View.GONE);
        } else {
            View iconParent = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
            Intrinsics.checkExpressionValueIsNotNull(iconParent, "nativeAdview");
            ImageView ivAdIcon = (CircleImageView) iconParent.findViewById(ViewIds.ivAdIcon);
            Intrinsics.checkExpressionValueIsNotNull(ivAdIcon, "nativeAdview.ivAdIcon");
            ivAdIcon.setVisibility(View.VISIBLE);
            View imageParent = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
            Intrinsics.checkExpressionValueIsNotNull(imageParent, "nativeAdview");
            CircleImageView iconView = (CircleImageView) imageParent.findViewById(ViewIds.ivAdIcon);
            // In this branch the icon is known to be non-null, so the assertion on this copy
            // always passes.
            NativeAd.Image icon = adIcon;
            Intrinsics.checkExpressionValueIsNotNull(icon, "nativeAd.icon");
            iconView.setImageDrawable(icon.getDrawable());
        }
        // Without call-to-action text the button is hidden and is not registered with the ad view.
        // With text, the button is shown, given that text and registered as the ad view's
        // call-to-action view.
        if (nativeAd.getCallToAction() == null) {
            View buttonParent = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
            Intrinsics.checkExpressionValueIsNotNull(buttonParent, "nativeAdview");
            Button button = (Button) buttonParent.findViewById(ViewIds.btnAdCallToAction);
            Intrinsics.checkExpressionValueIsNotNull(button, "nativeAdview.btnAdCallToAction");
            button.setVisibility(View.GONE);
        } else {
            View buttonParent = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
            Intrinsics.checkExpressionValueIsNotNull(buttonParent, "nativeAdview");
            Button button = (Button) buttonParent.findViewById(ViewIds.btnAdCallToAction);
            Intrinsics.checkExpressionValueIsNotNull(button, "nativeAdview.btnAdCallToAction");
            button.setVisibility(View.VISIBLE);
            View textParent = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
            Intrinsics.checkExpressionValueIsNotNull(textParent, "nativeAdview");
            Button callToActionButton = (Button) textParent.findViewById(ViewIds.btnAdCallToAction);
            Intrinsics.checkExpressionValueIsNotNull(callToActionButton, "nativeAdview.btnAdCallToAction");
            callToActionButton.setText(nativeAd.getCallToAction());
            UnifiedNativeAdView actionTarget = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
            Intrinsics.checkExpressionValueIsNotNull(actionTarget, "nativeAdview");
            View actionParent = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
            Intrinsics.checkExpressionValueIsNotNull(actionParent, "nativeAdview");
            actionTarget.setCallToActionView((Button) actionParent.findViewById(ViewIds.btnAdCallToAction));
        }
        ((UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview)).setNativeAd(nativeAd);
        // The view is made visible only after the ad is bound, so a view that was hidden before
        // the ad arrived appears already filled.
        FrameLayout adContainer = (UnifiedNativeAdView) activity.findCachedView(ViewIds.nativeAdview);
        Intrinsics.checkExpressionValueIsNotNull(adContainer, "nativeAdview");
        adContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The holder supplies the activity on each callback; this constructor only stores it.
     */
    public NativeAdPopulator(SplashActivity.NativeAdHolder nativeAdHolder) {
        this.holder = nativeAdHolder;
    }

    // The splash passes itself; it is kept in a holder like the other ad listeners.
    public NativeAdPopulator(SplashActivity activity) {
        this(new SplashActivity.NativeAdHolder(activity));
    }
}
