/*
 * Fills the native ad slot inside the main activity's navigation drawer once the Google Mobile Ads
 * SDK delivers an ad. The ad is first stored on the activity taken from holder. Then, only if
 * nav_view contains a nativeAdview, the title, media, icon, body and call-to-action views are
 * filled or hidden, the ad is bound with setNativeAd, the ad view is shown and llTop is hidden.
 * Every view is fetched again through findCachedView(drawer_layout) and nav_view rather than kept
 * in a local. Each checked lookup goes through Intrinsics.checkExpressionValueIsNotNull, which
 * throws if the result is null.
 */
package app.chat.saved;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.navigation.NavigationView;
import com.obmetra.all.language.translator.easy.view.activity.MainActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import com.obmetra.all.language.translator.easy.resources.ViewIds;
import com.google.android.gms.ads.formats.NativeAd;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serves as the SDK's native-ad-loaded callback and keeps no state of its own beyond holder.
 */
public final class MainAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    /**
     * Supplies the MainActivity that receives the ad. The second constructor wraps an activity in
     * a new NativeAdHolder.
     */
    public final MainActivity.NativeAdHolder holder;

    /**
     * Invoked with the loaded ad. The ad is stored on mainActivity.nativeAd even when the drawer
     * has no ad view to show it in.
     */
    @Override // com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        MainActivity mainActivity = this.holder.activity;
        mainActivity.nativeAd = nativeAd;
        // These first two lookups are checked, so a missing drawer_layout or nav_view throws
        // before the nativeAdview test is reached.
        DrawerLayout drawerLayout = (DrawerLayout) mainActivity.findCachedView(ViewIds.drawer_layout);
        Intrinsics.checkExpressionValueIsNotNull(drawerLayout, "drawer_layout");
        // findViewById searches the whole subtree, so nativeAdview may sit at any depth below
        // nav_view.
        NavigationView navigationView = (NavigationView) drawerLayout.findViewById(ViewIds.nav_view);
        Intrinsics.checkExpressionValueIsNotNull(navigationView, "drawer_layout.nav_view");
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) navigationView.findViewById(ViewIds.nativeAdview);
        // Without a nativeAdview under nav_view the method ends here and nothing is displayed.
        // Inside this branch the same chain is repeated before each step, so the later checks on
        // nativeAdview pass only if that view is still found each time.
        if (unifiedNativeAdView != null) {
            DrawerLayout drawerLayout2 = (DrawerLayout) mainActivity.findCachedView(ViewIds.drawer_layout);
            Intrinsics.checkExpressionValueIsNotNull(drawerLayout2, "drawer_layout");
            NavigationView navigationView2 = (NavigationView) drawerLayout2.findViewById(ViewIds.nav_view);
            Intrinsics.checkExpressionValueIsNotNull(navigationView2, "drawer_layout.nav_view");
            UnifiedNativeAdView nativeAdview = (UnifiedNativeAdView) navigationView2.findViewById(ViewIds.nativeAdview);
            Intrinsics.checkExpressionValueIsNotNull(nativeAdview, "drawer_layout.nav_view.nativeAdview");
            TextView tvAdTitle = (TextView) nativeAdview.findViewById(ViewIds.tvAdTitle);
            Intrinsics.checkExpressionValueIsNotNull(tvAdTitle, "drawer_layout.nav_view.nativeAdview.tvAdTitle");
            // Title text comes from nativeAd.getHeadline().
            tvAdTitle.setText(nativeAd.getHeadline());
            DrawerLayout drawerLayout3 = (DrawerLayout) mainActivity.findCachedView(ViewIds.drawer_layout);
            Intrinsics.checkExpressionValueIsNotNull(drawerLayout3, "drawer_layout");
            NavigationView navigationView3 = (NavigationView) drawerLayout3.findViewById(ViewIds.nav_view);
            Intrinsics.checkExpressionValueIsNotNull(navigationView3, "drawer_layout.nav_view");
            // mediaAdview and nativeAdview2 come from identical lookups, so the ad_media child set
            // as the media view belongs to the same ad view it is registered on.
            UnifiedNativeAdView mediaAdview = (UnifiedNativeAdView) navigationView3.findViewById(ViewIds.nativeAdview);
            Intrinsics.checkExpressionValueIsNotNull(mediaAdview, "drawer_layout.nav_view.nativeAdview");
            DrawerLayout drawerLayout4 = (DrawerLayout) mainActivity.findCachedView(ViewIds.drawer_layout);
            Intrinsics.checkExpressionValueIsNotNull(drawerLayout4, "drawer_layout");
            NavigationView navigationView4 = (NavigationView) drawerLayout4.findViewById(ViewIds.nav_view);
            Intrinsics.checkExpressionValueIsNotNull(navigationView4, "drawer_layout.nav_view");
            UnifiedNativeAdView nativeAdview2 = (UnifiedNativeAdView) navigationView4.findViewById(ViewIds.nativeAdview);
            Intrinsics.checkExpressionValueIsNotNull(nativeAdview2, "drawer_layout.nav_view.nativeAdview");
            // The media view is registered here, before setNativeAd further down, so it is already
            // in place when the ad is bound to this view.
            mediaAdview.setMediaView((MediaView) nativeAdview2.findViewById(ViewIds.ad_media));
            DrawerLayout drawerLayout5 = (DrawerLayout) mainActivity.findCachedView(ViewIds.drawer_layout);
            Intrinsics.checkExpressionValueIsNotNull(drawerLayout5, "drawer_layout");
            NavigationView navigationView5 = (NavigationView) drawerLayout5.findViewById(ViewIds.nav_view);
            Intrinsics.checkExpressionValueIsNotNull(navigationView5, "drawer_layout.nav_view");
            // getMediaView on this lookup returns the ad_media view registered just above, so the
            // hierarchy listener is attached to that view.
            UnifiedNativeAdView nativeAdview3 = (UnifiedNativeAdView) navigationView5.findViewById(ViewIds.nativeAdview);
            Intrinsics.checkExpressionValueIsNotNull(nativeAdview3, "drawer_layout.nav_view.nativeAdview");
            // Images the SDK later adds into the media view are switched to CENTER_INSIDE by
            // CenterInsideImageListener, so they fit the slot without cropping.
            nativeAdview3.getMediaView().setOnHierarchyChangeListener(new CenterInsideImageListener());
            // Visibility values are View constants: 8 is GONE and 0 is VISIBLE. Both branches set
            // the icon's visibility, so if the same view is filled again, an icon hidden for one
            // ad is shown again for an ad that has one.
            if (nativeAd.getIcon() == null) {
                DrawerLayout drawerLayout6 = (DrawerLayout) mainActivity.findCachedView(ViewIds.drawer_layout);
                Intrinsics.checkExpressionValueIsNotNull(drawerLayout6, "drawer_layout");
                NavigationView navigationView6 = (NavigationView) drawerLayout6.findViewById(ViewIds.nav_view);
                Intrinsics.checkExpressionValueIsNotNull(navigationView6, "drawer_layout.nav_view");
                UnifiedNativeAdView nativeAdview4 = (UnifiedNativeAdView) navigationView6.findViewById(ViewIds.nativeAdview);
                Intrinsics.checkExpressionValueIsNotNull(nativeAdview4, "drawer_layout.nav_view.nativeAdview");
                CircleImageView ivAdIcon = (CircleImageView) nativeAdview4.findViewById(ViewIds.ivAdIcon);
                Intrinsics.checkExpressionValueIsNotNull(ivAdIcon, "drawer_layout.nav_view.nativeAdview.ivAdIcon");
                // GONE, unlike INVISIBLE, also gives up the icon's layout space.
                ivAdIcon.setVisibility(8);
            } else {
                DrawerLayout drawerLayout7 = (DrawerLayout) mainActivity.findCachedView(ViewIds.drawer_layout);
                Intrinsics.checkExpressionValueIsNotNull(drawerLayout7, "drawer_layout");
                NavigationView navigationView7 = (NavigationView) drawerLayout7.findViewById(ViewIds.nav_view);
                Intrinsics.checkExpressionValueIsNotNull(navigationView7, "drawer_layout.nav_view");
                UnifiedNativeAdView nativeAdview5 = (UnifiedNativeAdView) navigationView7.findViewById(ViewIds.nativeAdview);
                Intrinsics.checkExpressionValueIsNotNull(nativeAdview5, "drawer_layout.nav_view.nativeAdview");
                CircleImageView ivAdIcon2 = (CircleImageView) nativeAdview5.findViewById(ViewIds.ivAdIcon);
                Intrinsics.checkExpressionValueIsNotNull(ivAdIcon2, "drawer_layout.nav_view.nativeAdview.ivAdIcon");
                // The icon view is made VISIBLE before its drawable is set, which undoes a GONE
                // left by an earlier fill.
                ivAdIcon2.setVisibility(0);
                DrawerLayout drawerLayout8 = (DrawerLayout) mainActivity.findCachedView(ViewIds.drawer_layout);
                Intrinsics.checkExpressionValueIsNotNull(drawerLayout8, "drawer_layout");
                NavigationView navigationView8 = (NavigationView) drawerLayout8.findViewById(ViewIds.nav_view);
                Intrinsics.checkExpressionValueIsNotNull(navigationView8, "drawer_layout.nav_view");
                UnifiedNativeAdView nativeAdview6 = (UnifiedNativeAdView) navigationView8.findViewById(ViewIds.nativeAdview);
                Intrinsics.checkExpressionValueIsNotNull(nativeAdview6, "drawer_layout.nav_view.nativeAdview");
                CircleImageView ivAdIcon3 = (CircleImageView) nativeAdview6.findViewById(ViewIds.ivAdIcon);
                // The drawable of the SDK's icon image is set directly on the CircleImageView.
                NativeAd.Image icon = nativeAd.getIcon();
                Intrinsics.checkExpressionValueIsNotNull(icon, "it.icon");
                ivAdIcon3.setImageDrawable(icon.getDrawable());
            }
            // Body text goes to tvAdBody, which is looked up directly under nav_view rather than
            // inside nativeAdview. A null body hides that view with GONE, a body shows it again.
            if (nativeAd.getBody() != null) {
                DrawerLayout drawerLayout9 = (DrawerLayout) mainActivity.findCachedView(ViewIds.drawer_layout);
                Intrinsics.checkExpressionValueIsNotNull(drawerLayout9, "drawer_layout");
                NavigationView navigationView9 = (NavigationView) drawerLayout9.findViewById(ViewIds.nav_view);
                Intrinsics.checkExpressionValueIsNotNull(navigationView9, "drawer_layout.nav_view");
                // tvAdBody is never registered as the ad view's body view. Only its text and
                // visibility are set.
                TextView tvAdBody = (TextView) navigationView9.findViewById(ViewIds.tvAdBody);
                Intrinsics.checkExpressionValueIsNotNull(tvAdBody, "drawer_layout.nav_view.tvAdBody");
                tvAdBody.setText(nativeAd.getBody());
                tvAdBody.setVisibility(0);
            } else {
                DrawerLayout drawerLayout10 = (DrawerLayout) mainActivity.findCachedView(ViewIds.drawer_layout);
                Intrinsics.checkExpressionValueIsNotNull(drawerLayout10, "drawer_layout");
                NavigationView navigationView10 = (NavigationView) drawerLayout10.findViewById(ViewIds.nav_view);
                Intrinsics.checkExpressionValueIsNotNull(navigationView10, "drawer_layout.nav_view");
                TextView tvAdBody2 = (TextView) navigationView10.findViewById(ViewIds.tvAdBody);
                Intrinsics.checkExpressionValueIsNotNull(tvAdBody2, "drawer_layout.nav_view.tvAdBody");
                tvAdBody2.setVisibility(8);
            }
            // A null value from nativeAd.getCallToAction() hides the button. Otherwise the button is shown,
            // given that text, and registered as the call-to-action view, so the ad view handles
            // clicks on it.
            if (nativeAd.getCallToAction() == null) {
                DrawerLayout drawerLayout11 = (DrawerLayout) mainActivity.findCachedView(ViewIds.drawer_layout);
                Intrinsics.checkExpressionValueIsNotNull(drawerLayout11, "drawer_layout");
                NavigationView navigationView11 = (NavigationView) drawerLayout11.findViewById(ViewIds.nav_view);
                Intrinsics.checkExpressionValueIsNotNull(navigationView11, "drawer_layout.nav_view");
                UnifiedNativeAdView nativeAdview7 = (UnifiedNativeAdView) navigationView11.findViewById(ViewIds.nativeAdview);
                Intrinsics.checkExpressionValueIsNotNull(nativeAdview7, "drawer_layout.nav_view.nativeAdview");
                Button btnAdCallToAction = (Button) nativeAdview7.findViewById(ViewIds.btnAdCallToAction);
                Intrinsics.checkExpressionValueIsNotNull(btnAdCallToAction, "drawer_layout.nav_view.n…eAdview.btnAdCallToAction");
                btnAdCallToAction.setVisibility(8);
            } else {
                DrawerLayout drawerLayout12 = (DrawerLayout) mainActivity.findCachedView(ViewIds.drawer_layout);
                Intrinsics.checkExpressionValueIsNotNull(drawerLayout12, "drawer_layout");
                NavigationView navigationView12 = (NavigationView) drawerLayout12.findViewById(ViewIds.nav_view);
                Intrinsics.checkExpressionValueIsNotNull(navigationView12, "drawer_layout.nav_view");
                UnifiedNativeAdView nativeAdview8 = (UnifiedNativeAdView) navigationView12.findViewById(ViewIds.nativeAdview);
                Intrinsics.checkExpressionValueIsNotNull(nativeAdview8, "drawer_layout.nav_view.nativeAdview");
                Button btnAdCallToAction2 = (Button) nativeAdview8.findViewById(ViewIds.btnAdCallToAction);
                Intrinsics.checkExpressionValueIsNotNull(btnAdCallToAction2, "drawer_layout.nav_view.n…eAdview.btnAdCallToAction");
                // The button is made VISIBLE again before its text is set, which undoes a GONE
                // left by an earlier ad without a call to action.
                btnAdCallToAction2.setVisibility(0);
                DrawerLayout drawerLayout13 = (DrawerLayout) mainActivity.findCachedView(ViewIds.drawer_layout);
                Intrinsics.checkExpressionValueIsNotNull(drawerLayout13, "drawer_layout");
                NavigationView navigationView13 = (NavigationView) drawerLayout13.findViewById(ViewIds.nav_view);
                Intrinsics.checkExpressionValueIsNotNull(navigationView13, "drawer_layout.nav_view");
                UnifiedNativeAdView nativeAdview9 = (UnifiedNativeAdView) navigationView13.findViewById(ViewIds.nativeAdview);
                Intrinsics.checkExpressionValueIsNotNull(nativeAdview9, "drawer_layout.nav_view.nativeAdview");
                Button btnAdCallToAction3 = (Button) nativeAdview9.findViewById(ViewIds.btnAdCallToAction);
                Intrinsics.checkExpressionValueIsNotNull(btnAdCallToAction3, "drawer_layout.nav_view.n…eAdview.btnAdCallToAction");
                // The text comes from getCallToAction, which the branch test has already found to
                // be non-null.
                btnAdCallToAction3.setText(nativeAd.getCallToAction());
                DrawerLayout drawerLayout14 = (DrawerLayout) mainActivity.findCachedView(ViewIds.drawer_layout);
                Intrinsics.checkExpressionValueIsNotNull(drawerLayout14, "drawer_layout");
                NavigationView navigationView14 = (NavigationView) drawerLayout14.findViewById(ViewIds.nav_view);
                Intrinsics.checkExpressionValueIsNotNull(navigationView14, "drawer_layout.nav_view");
                UnifiedNativeAdView nativeAdview10 = (UnifiedNativeAdView) navigationView14.findViewById(ViewIds.nativeAdview);
                Intrinsics.checkExpressionValueIsNotNull(nativeAdview10, "drawer_layout.nav_view.nativeAdview");
                DrawerLayout drawerLayout15 = (DrawerLayout) mainActivity.findCachedView(ViewIds.drawer_layout);
                Intrinsics.checkExpressionValueIsNotNull(drawerLayout15, "drawer_layout");
                NavigationView navigationView15 = (NavigationView) drawerLayout15.findViewById(ViewIds.nav_view);
                Intrinsics.checkExpressionValueIsNotNull(navigationView15, "drawer_layout.nav_view");
                UnifiedNativeAdView nativeAdview11 = (UnifiedNativeAdView) navigationView15.findViewById(ViewIds.nativeAdview);
                Intrinsics.checkExpressionValueIsNotNull(nativeAdview11, "drawer_layout.nav_view.nativeAdview");
                Button btnAdCallToAction4 = (Button) nativeAdview11.findViewById(ViewIds.btnAdCallToAction);
                // nativeAdview10 and nativeAdview11 come from identical lookups, so the button is
                // registered on the ad view that contains it.
                nativeAdview10.setCallToActionView(btnAdCallToAction4);
            }
            DrawerLayout drawerLayout16 = (DrawerLayout) mainActivity.findCachedView(ViewIds.drawer_layout);
            Intrinsics.checkExpressionValueIsNotNull(drawerLayout16, "drawer_layout");
            NavigationView navigationView16 = (NavigationView) drawerLayout16.findViewById(ViewIds.nav_view);
            Intrinsics.checkExpressionValueIsNotNull(navigationView16, "drawer_layout.nav_view");
            ((UnifiedNativeAdView) navigationView16.findViewById(ViewIds.nativeAdview)).setNativeAd(nativeAd);
            DrawerLayout drawerLayout17 = (DrawerLayout) mainActivity.findCachedView(ViewIds.drawer_layout);
            Intrinsics.checkExpressionValueIsNotNull(drawerLayout17, "drawer_layout");
            NavigationView navigationView17 = (NavigationView) drawerLayout17.findViewById(ViewIds.nav_view);
            Intrinsics.checkExpressionValueIsNotNull(navigationView17, "drawer_layout.nav_view");
            UnifiedNativeAdView nativeAdview12 = (UnifiedNativeAdView) navigationView17.findViewById(ViewIds.nativeAdview);
            Intrinsics.checkExpressionValueIsNotNull(nativeAdview12, "drawer_layout.nav_view.nativeAdview");
            // The ad view becomes VISIBLE only after binding, and llTop, looked up under nav_view,
            // is then hidden. Neither change is reversed anywhere in this method.
            nativeAdview12.setVisibility(0);
            DrawerLayout drawerLayout18 = (DrawerLayout) mainActivity.findCachedView(ViewIds.drawer_layout);
            Intrinsics.checkExpressionValueIsNotNull(drawerLayout18, "drawer_layout");
            NavigationView navigationView18 = (NavigationView) drawerLayout18.findViewById(ViewIds.nav_view);
            Intrinsics.checkExpressionValueIsNotNull(navigationView18, "drawer_layout.nav_view");
            ConstraintLayout llTop = (ConstraintLayout) navigationView18.findViewById(ViewIds.llTop);
            Intrinsics.checkExpressionValueIsNotNull(llTop, "drawer_layout.nav_view.llTop");
            llTop.setVisibility(8);
        }
    }

    /**
     * Takes the holder directly. The activity is read from it each time an ad loads, not at
     * construction.
     */
    public MainAdLoadListener(MainActivity.NativeAdHolder loader) {
        this.holder = loader;
    }

    // The activity passes itself; it is kept in a loader holder.
    public MainAdLoadListener(MainActivity activity) {
        this(new MainActivity.NativeAdHolder(activity));
    }
}
