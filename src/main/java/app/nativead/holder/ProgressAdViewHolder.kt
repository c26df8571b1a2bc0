/*
 * Shows a progress bar in a RecyclerView row until a native ad is bound, then swaps the bar for
 * the ad. bindAd registers and fills the ad's asset views, attaches the ad, starts a
 * fade-and-slide transition and calls showAd(true). showAd on its own switches between the spinner
 * and the ad container, so exactly one of them is visible after each call.
 */
package app.nativead.holder

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.obmetra.all.language.translator.easy.R
import callbacks.ResultListener

class ProgressAdViewHolder(@JvmField var rootView: View, resultListener: ResultListener) :
    RecyclerView.ViewHolder(rootView) {
    @JvmField
    var listener: ResultListener? = null

    /**
     * Both views are looked up once from itemView at construction, so the row layout must contain
     * these ids or construction throws.
     */
    val adContainer: RelativeLayout = itemView.findViewById(R.id.topRlNativeAd)

    val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)

    init {
        this.listener = resultListener
    }

    fun bindAd(ad: UnifiedNativeAd, adView: UnifiedNativeAdView) {
        val adHeadline: TextView = adView.findViewById(R.id.tvAdTitle)
        val adBody: TextView = adView.findViewById(R.id.tvAdBody)
        val adCallToAction: Button = adView.findViewById(R.id.btnAdCallToAction)
        val adIcon: ImageView = adView.findViewById(R.id.ivAdIcon)

        adView.headlineView = adHeadline
        adView.callToActionView = adCallToAction
        adView.iconView = adIcon

        (adView.headlineView as TextView).text = ad.headline

        // A missing call to action becomes INVISIBLE and keeps its space, while a missing icon or
        // body becomes GONE and collapses.
        if (ad.callToAction == null) {
            adView.callToActionView.visibility = View.INVISIBLE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = ad.callToAction
        }

        if (ad.icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(ad.icon.drawable)
            adView.iconView.visibility = View.VISIBLE
        }

        if (ad.body != null) {
            adBody.visibility = View.VISIBLE
            adBody.text = ad.body
        } else {
            adBody.visibility = View.GONE
        }
        adView.setNativeAd(ad)
        /*call a Transition*/
        val transition = TransitionSet()
        transition.addTransition(Fade(Fade.IN))
        transition.addTransition(Slide())
        // The transition must begin before showAd changes the visibilities, so that change is
        // captured and animated rather than applied at once.
        TransitionManager.beginDelayedTransition(
            adView.findViewById(R.id.topRlNativeAd),
            transition
        )
        showAd(true)
    }


    /**
     * For example, showAd(false) shows the progress bar and hides the container, and showAd(true)
     * does the reverse.
     */
    fun showAd(show: Boolean) {
        adContainer.visibility = if (show) View.VISIBLE else View.GONE
        progressBar.visibility =
            if (show) View.GONE else View.VISIBLE
    }


}
