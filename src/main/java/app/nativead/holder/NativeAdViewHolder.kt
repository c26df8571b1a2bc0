/*
 * Binds a native ad into a RecyclerView row and reveals it with a short animation. bind takes the
 * ad already held for a position. When there is none, it hides the ad view, asks NativeAdLoader
 * for an ad, hands the loaded ad and the position to the ResultListener and then binds it.
 * bindAdView fills the headline, call to action, icon and body, attaches the ad, and posts a
 * reveal 300 ms later. revealHandler is shared by every bind of this holder, and bind clears it
 * first so that a reveal queued for the row's previous position does not fire.
 */
package app.nativead.holder

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.obmetra.all.language.translator.easy.R
import com.obmetra.all.language.translator.easy.resources.ViewIds
import app.ads.ui.NativeAdLoader
import callbacks.ResultListener
import com.google.android.gms.ads.AdListener

class NativeAdViewHolder(rootView: View, nativeAdId: String, resultListener: ResultListener) :
    RecyclerView.ViewHolder(rootView) {
    /**
     * Found once in init and reused by every bind; the !! uses expect the row layout to contain
     * nativeAdview.
     */
    private var adView: UnifiedNativeAdView? = null
    private var listener: ResultListener? = null
    private var nativeAd: UnifiedNativeAd? = null
    private var nativeAdId: String
    private var rootView: View? = null
    // Runs the delayed reveal; a new bind cancels the reveal still pending from the last one
    private val revealHandler = Handler()

    init {
        this.rootView = rootView
        adView = rootView.findViewById(R.id.nativeAdview)
        this.nativeAdId = nativeAdId
        listener = resultListener
    }

    /**
     * Asset views are registered again on each call because the same holder view is rebound to
     * different ads as rows recycle.
     */
    fun bindAdView(nativeAd: UnifiedNativeAd, nativeAdView: UnifiedNativeAdView) {
        nativeAdView.headlineView =
            nativeAdView.findViewById<TextView>(R.id.tvAdTitle)
        nativeAdView.callToActionView = nativeAdView.findViewById(R.id.btnAdCallToAction)
        nativeAdView.iconView =
            nativeAdView.findViewById<ImageView>(R.id.ivAdIcon)
        (nativeAdView.headlineView as TextView).text = nativeAd.headline
        // A missing call to action becomes INVISIBLE and keeps its space in the layout, while a
        // missing icon or body becomes GONE and collapses.
        if (nativeAd.callToAction == null) {
            nativeAdView.callToActionView
                .visibility = View.INVISIBLE
        } else {
            nativeAdView.callToActionView.visibility = View.VISIBLE
            (nativeAdView.callToActionView as Button).text =
                nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            nativeAdView.iconView.visibility = View.GONE
        } else {
            (nativeAdView.iconView as ImageView).setImageDrawable(
                nativeAd.icon.drawable
            )
            nativeAdView.iconView.visibility = View.VISIBLE
        }
        if (nativeAd.body != null) {
            nativeAdView.findViewById<TextView>(ViewIds.tvAdBody).visibility = View.VISIBLE
            nativeAdView.findViewById<TextView>(ViewIds.tvAdBody).text = nativeAd.body
        } else {
            nativeAdView.findViewById<TextView>(ViewIds.tvAdBody).visibility = View.GONE
        }
        // The ad is attached only after every asset is filled, and the view stays hidden until the
        // delayed reveal runs.
        nativeAdView.setNativeAd(nativeAd)

        // After 300 ms the transition starts on rlRootNativeAd before the visibility change, so
        // the change from GONE to VISIBLE is animated as a fade with a slide.
        revealHandler.postDelayed(object : Runnable {
            override fun run() {
                /*call a Transition*/


                val transition = TransitionSet()
                transition.addTransition(Fade(Fade.IN))
                transition.addTransition(Slide())
                TransitionManager.beginDelayedTransition(
                    itemView.findViewById(R.id.rlRootNativeAd),
                    transition
                )
                adView!!.visibility = View.VISIBLE
            }
        }, 300)

    }

    fun bind(nativeAd: UnifiedNativeAd?, index: Int) {
        // Passing a null token removes every pending runnable on this handler, which includes any
        // reveal posted by an earlier bind.
        revealHandler.removeCallbacksAndMessages(null)
        // With no ad for this position, the slot stays hidden while one loads; the index captured
        // here is the one reported with the result.
        if (nativeAd == null) {
            adView!!.visibility = View.GONE
            val context: Context = itemView.context
            NativeAdLoader.loadNativeAdWithListener(
                context,
                1,
                nativeAdId,
                object : AdListener() {
                    override fun onAdClicked() {
                        listener!!.onError(index)
                    }
                },
                object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                    override fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd) {
                        // The loaded ad is kept in the field, reported, and then bound straight
                        // into this holder's ad view.
                        this@NativeAdViewHolder.nativeAd = ad
                        listener!!.onResult(ad, index)
                        bindAdView(this@NativeAdViewHolder.nativeAd!!, adView!!)
                    }
                })
        } else {
            // Hiding the view first lets the delayed reveal animate the ad in, even when the row
            // was already showing an earlier ad.
            adView!!.visibility = View.GONE
            bindAdView(nativeAd, adView!!)
        }
    }


}

/**
 * Builds the row for the Kotlin adapters, whose ad-unit id is typed String?: like the constructor,
 * it throws on a null id.
 */
fun NativeAdViewHolder(rootView: View, nativeAdId: String?, resultListener: ResultListener): NativeAdViewHolder =
    NativeAdViewHolder(rootView, nativeAdId!!, resultListener)
