/*
 * Shows a bottom sheet that holds a native ad and a button that dismisses the sheet and finishes
 * the host activity. onCreateView inflates the layout and fills the ad's headline, icon, body and
 * call to action, but only when the host's view model returns an ad. onViewCreated wires the exit
 * button and the back key. onStart expands the sheet and registers ExitSheetCallback, which forces
 * it back to expanded whenever a drag starts.
 */
package app.ads.ui

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obmetra.all.language.translator.easy.R
import com.obmetra.all.language.translator.easy.view.activity.MainActivity
import de.hdodenhof.circleimageview.CircleImageView
import com.obmetra.all.language.translator.easy.resources.ViewIds
import app.chat.saved.CenterInsideImageListener
class ExitDialogFragment : BottomSheetDialogFragment() {
    // One callback: the behavior adds the same instance only once, however often onStart runs
    private val sheetCallback by lazy { ExitSheetCallback(dialog as BottomSheetDialog) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentView = inflater.inflate(R.layout.exit_bottom_sheet, container, false)

        val sheetLayout =
            contentView.findViewById<RelativeLayout>(R.id.rlExitBottomSheet)
        val adView: UnifiedNativeAdView =
            sheetLayout.findViewById(R.id.uniform_above_bottom)

        // The host must be MainActivity, because the cast throws otherwise; when the ad is null,
        // all binding is skipped and the sheet opens without it.
        val nativeAd = (activity as MainActivity).getViewModel().getNativeAd()
        if (nativeAd != null) {
            // Any exception during binding is only logged. The line that makes the ad view visible
            // is then skipped, but the sheet still opens.
            try {

                // The media view is registered before setNativeAd runs, so the ad view can place
                // the ad's media into it.
                adView.setMediaView(adView.findViewById(ViewIds.ad_media_bottom));
                adView.getMediaView()
                    .setOnHierarchyChangeListener(CenterInsideImageListener());


                var headline: TextView = adView.findViewById(ViewIds.ad_headline_bottom)
                headline.setText(nativeAd.getHeadline())

                // Missing optional assets are set to GONE so their space collapses; for example,
                // an ad with a body but no icon shows its text with no empty icon slot.
                if (nativeAd.icon == null) {
                    adView.findViewById<CircleImageView>(ViewIds.ad_app_icon_bottom)
                        .visibility = View.GONE
                } else {
                    adView.findViewById<CircleImageView>(ViewIds.ad_app_icon_bottom)
                        .visibility = View.VISIBLE
                    (adView.findViewById<View>(ViewIds.ad_app_icon_bottom) as CircleImageView).setImageDrawable(
                        nativeAd.icon.drawable
                    )
                }



                if (nativeAd.body == null) {
                    ((adView.findViewById(ViewIds.ad_body_bottom)) as TextView).visibility =
                        View.GONE

                } else {
                    ((adView.findViewById(ViewIds.ad_body_bottom)) as TextView).setText(nativeAd.body)
                }

                // Only a call to action that is present is registered as callToActionView, so a
                // missing one leaves no click target for that slot.
                if (nativeAd.callToAction == null) {
                    ((adView.findViewById(ViewIds.ad_call_to_action_bottom)) as Button).visibility =
                        View.GONE
                } else {
                    ((adView.findViewById(ViewIds.ad_call_to_action_bottom)) as Button).visibility =
                        View.VISIBLE
                    ((adView.findViewById(ViewIds.ad_call_to_action_bottom)) as Button).setText(
                        nativeAd.callToAction
                    )
                    adView.callToActionView =
                        (adView.findViewById(ViewIds.ad_call_to_action_bottom)) as Button
                }

                // setNativeAd runs after every asset view is filled, and the ad view is made
                // visible only once binding reaches this point.
                adView.setNativeAd(nativeAd)
                adView.visibility = View.VISIBLE


            } catch (e: java.lang.Exception) {
                Log.e("ExitDialogFragment", "" + e.toString())
            }

        }


        return contentView
    }

    override fun onStart() {
        // The dialog exists by the time onStart runs, so its behavior can be read here; the state
        // is set before super.onStart shows the dialog.
        val d = dialog as BottomSheetDialog

        d.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        d.behavior.addBottomSheetCallback(sheetCallback)

        super.onStart();
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The sheet is dismissed first, and the host is then finished unless it is already
        // finishing, so finish is not requested twice.
        view.findViewById<TextView>(ViewIds.btnExit).setOnClickListener {
            dismiss()
            val hostActivity = activity as Activity
            if (!hostActivity.isFinishing) hostActivity.finish()
        }

        (dialog as BottomSheetDialog).setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
            }
            // Returning false leaves the key event unconsumed, so the dialog's own back handling
            // still runs after dismiss.
            false
        }


    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Keeps the sheet expanded: a drag snaps it back instead of collapsing it.
    class ExitSheetCallback(d: BottomSheetDialog) :
        BottomSheetBehavior.BottomSheetCallback() {
        private val d: BottomSheetDialog = d

        override fun onStateChanged(bottomSheet: View, newState: Int) {

            // Only the start of a drag is intercepted, and every other state change passes through
            // untouched.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                d.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }


}
