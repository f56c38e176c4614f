/*
 * Wraps one Facebook native ad for a placement behind the BaseNativeAd load and show pair. load
 * starts the request, and its listener records load and click statistics. show counts the show,
 * stores the container and builds the ad's views inside it. The click handler hides that stored
 * container when Statistical reports the placement unavailable, so a click before any show hides
 * nothing. The ad object is created with the wrapper and reused for every load and show.
 */
package com.common.ads.ad.facebook

import android.content.Context
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.config.AppConfig
import com.common.ads.R
import com.common.ads.ad.base.BaseNativeAd
import com.common.ads.statistic.Statistical
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener

class NativeAdFB(
    val context: Context,
    val adId: String,
    var positionId: String
) :
    BaseNativeAd() {
    /**
     * Created once per instance, so repeated load calls reuse this object, and the listeners
     * compare each callback's ad against it.
     */
    private val nativeAd: NativeAd = NativeAd(context, adId)

    /**
     * Null until show runs; the click listener uses a safe call, so without a shown container no
     * view is hidden.
     */
    private var container: ViewGroup? = null

    override fun load() {
        nativeAd.loadAd(
            nativeAd.buildLoadAdConfig()
                .withAdListener(object : NativeAdListener {
                    override fun onError(ad: Ad, error: AdError) {
                        // Callbacks for any other Ad object are ignored; the same check guards
                        // every callback here except onLoggingImpression, which only logs.
                        if (nativeAd != ad) return
                        val msg = "FB -> native_ad: error: " + error.errorMessage
                        if (AppConfig.debug) {
                            Log.e("T", "log: $msg")
                            if (Looper.getMainLooper() == Looper.myLooper()) {
                                Toast.makeText(AppConfig.app, msg, Toast.LENGTH_LONG).show()
                            }
                        }
                    }

                    override fun onAdLoaded(ad: Ad) {
                        if (nativeAd != ad) return
                        // Only a load of this instance's ad is counted, under this instance's
                        // positionId.
                        Statistical.INSTANCE.fBLoad(positionId)
                        if (AppConfig.debug) {
                            Log.e("T", "log: FB -> native_ad: loaded")
                            if (Looper.getMainLooper() == Looper.myLooper()) {
                                Toast.makeText(AppConfig.app, "FB -> native_ad: loaded", Toast.LENGTH_LONG).show()
                            }
                        }
                    }

                    override fun onAdClicked(ad: Ad) {
                        if (nativeAd != ad) return
                        if (AppConfig.debug) {
                            Log.e("T", "log: Native ad clicked!")
                            if (Looper.getMainLooper() == Looper.myLooper()) {
                                Toast.makeText(AppConfig.app, "Native ad clicked!", Toast.LENGTH_LONG).show()
                            }
                        }
                        Statistical.INSTANCE.fBClick(positionId, adId)
                        // After the click is recorded, Statistical decides whether the placement
                        // still takes ads; if not, the whole container leaves the layout, not just
                        // the ad view.
                        if (!Statistical.INSTANCE.isAvailableByFBNative(positionId, adId)) {
                            container?.visibility = View.GONE
                        }
                    }

                    override fun onLoggingImpression(ad: Ad) {
                        if (AppConfig.debug) {
                            Log.e("T", "log: Native ad impression logged!")
                            if (Looper.getMainLooper() == Looper.myLooper()) {
                                Toast.makeText(AppConfig.app, "Native ad impression logged!", Toast.LENGTH_LONG).show()
                            }
                        }
                    }

                    override fun onMediaDownloaded(ad: Ad) {
                        if (nativeAd != ad) return
                        if (AppConfig.debug) {
                            Log.e("T", "log: FB -> native_ad: onMediaDownloaded")
                            if (Looper.getMainLooper() == Looper.myLooper()) {
                                Toast.makeText(AppConfig.app, "FB -> native_ad: onMediaDownloaded", Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                }).build()
        )
    }

    /**
     * Counts the show, makes the container visible and empties it so the new ad view is its only
     * child, then hands the layout work to inflateAd.
     */
    override fun show(container: ViewGroup) {
        Statistical.INSTANCE.fBShow(positionId, adId)
        this.container = container
        container.visibility = View.VISIBLE
        container.removeAllViews()
        inflateAd(container, nativeAd)
    }

    /**
     * Populates a [LinearLayout] with the data from the provided [NativeAd].
     */
    private fun inflateAd(container: ViewGroup, nativeAd: NativeAd) {
        if (AppConfig.debug) {
            Log.e("T", "log: FB -> native_ad: show")
            if (Looper.getMainLooper() == Looper.myLooper()) {
                Toast.makeText(AppConfig.app, "FB -> native_ad: show", Toast.LENGTH_LONG).show()
            }
        }
        // Unregistering first drops click tracking from views built by an earlier show, because
        // registerViewForInteraction below binds this ad to the newly inflated views.
        nativeAd.unregisterView()

        val adChoicesContainer: LinearLayout
        val adOptionsView: AdOptionsView
        val adUiContainer: LinearLayout
        val nativeAdIcon: MediaView
        val nativeAdTitle: TextView
        val nativeAdMedia: MediaView
        val nativeAdSocialContext: TextView
        val nativeAdBody: TextView
        val sponsoredLabel: TextView
        val nativeAdCallToAction: Button

        // The ad's views are wrapped in a NativeAdLayout, which is also passed to the
        // AdOptionsView below.
        val adView = NativeAdLayout(container.context).also { container.addView(it) }

        val inflater = LayoutInflater.from(container.context)
        // Passing adView as parent with attachToRoot false gives the inflated root layout params
        // for adView, and the explicit addView then attaches it once.
        adUiContainer = inflater.inflate(R.layout.ad_native_fb, adView, false) as LinearLayout
        adView.addView(adUiContainer)

        adChoicesContainer = adUiContainer.findViewById<View>(R.id.ad_choices_container) as LinearLayout
        adOptionsView = AdOptionsView(container.context, nativeAd, adView)
        // The choices container is cleared first, so the AdOptionsView ends up as its only child,
        // at index 0.
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        nativeAdIcon = adUiContainer.findViewById<View>(R.id.native_ad_icon) as MediaView
        nativeAdTitle = adUiContainer.findViewById<View>(R.id.native_ad_title) as TextView
        nativeAdMedia = adUiContainer.findViewById<View>(R.id.native_ad_media) as MediaView
        nativeAdSocialContext = adUiContainer.findViewById<View>(R.id.native_ad_social_context) as TextView
        nativeAdBody = adUiContainer.findViewById<View>(R.id.native_ad_body) as TextView
        sponsoredLabel = adUiContainer.findViewById<View>(R.id.native_ad_sponsored_label) as TextView
        nativeAdCallToAction = adUiContainer.findViewById<View>(R.id.native_ad_call_to_action) as Button

        // Setting the Text
        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.visibility =
            if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation

        // Create a list of clickable views
        val clickableViews: MutableList<View> = ArrayList()
        // Only the title and the call-to-action are clickable; the media and icon views go to
        // registerViewForInteraction separately as the ad's media slots.
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(adUiContainer, nativeAdMedia, nativeAdIcon, clickableViews)
    }
}
