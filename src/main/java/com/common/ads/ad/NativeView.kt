/*
 * Displays one native ad in this frame by asking both Google and Facebook for an ad and preferring
 * the Google one. loadGgNative and loadFbNative run on their own, and their callbacks share the
 * googleAdLoadError and fbAdLoadSuccess flags. Whichever of the Google failure and the Facebook
 * success arrives second triggers a Facebook fallback, while a Google load shows its ad at once.
 * showAd picks what to render by which ad object is non-null, so the callbacks clear ggNativeAd
 * before they need the Facebook branch. The ad ids and positionId feed Statistical for request,
 * load, show and click counts.
 */
package com.common.ads.ad

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import app.config.AppConfig
import com.common.ads.native_.NativeUtil
import com.common.ads.nativeview.TemplateView
import com.common.ads.nativeview.TemplateView2
import com.common.ads.statistic.Statistical
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener

class NativeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Set only when Google delivers an ad; while it is non-null, showAd renders the Google
     * templates instead of the Facebook layout.
     */
    private var ggNativeAd: com.google.android.gms.ads.nativead.NativeAd? = null
    /**
     * Created at the start of each loadFbNative call, before that ad has loaded; showAd's Facebook
     * branch checks only that this is non-null.
     */
    private var fbNativeAd: com.facebook.ads.NativeAd? = null

    /**
     * 0 shows the Google ad in a [TemplateView], any other value in a [TemplateView2]
     * */
    private var type = 0
    /**
     * True after the latest Google request failed and reset when a Google ad loads; the Facebook
     * success callback reads it to decide whether to show its own ad.
     */
    private var googleAdLoadError = false
    /**
     * True only from a Facebook onAdLoaded until the next Facebook error or destroy; the Google
     * failure callback needs it before falling back.
     */
    private var fbAdLoadSuccess = false

    // 统计使用
    private var ggAdId = ""
    /**
     * Both ids are copied from the load arguments only on success, so showAd reports the id of the
     * ad that actually loaded.
     */
    private var fbAdId = ""

    /**
     * Clearing both flags means a callback arriving after this call cannot find the other
     * network's earlier state and trigger a fallback.
     */
    fun destroy() {
        googleAdLoadError = false
        fbAdLoadSuccess = false

        fbNativeAd?.destroy()
        ggNativeAd?.destroy()
    }

    fun loadFbNative(adId: String, positionId: String) {
        // A new ad object is made on each call, and the listener below captures this call's adId
        // and positionId for its statistics.
        fbNativeAd = com.facebook.ads.NativeAd(context, adId)
        fbNativeAd?.loadAd(
            fbNativeAd?.buildLoadAdConfig()?.withAdListener(object : NativeAdListener {
                override fun onMediaDownloaded(ad: Ad?) {
                    if (AppConfig.debug) {
                        Log.e("T", "log: FB -> native_ad: onMediaDownloaded")
                        if (Looper.getMainLooper() == Looper.myLooper()) {
                            Toast.makeText(AppConfig.app, "FB -> native_ad: onMediaDownloaded", Toast.LENGTH_LONG).show()
                        }
                    }
                }

                override fun onError(ad: Ad?, error: AdError?) {
                    var msg = "FB -> native_ad: error: "
                    msg = msg + error?.errorMessage
                    if (AppConfig.debug) {
                        Log.e("T", "log: $msg")
                        if (Looper.getMainLooper() == Looper.myLooper()) {
                            Toast.makeText(AppConfig.app, msg, Toast.LENGTH_LONG).show()
                        }
                    }
                    // With the flag cleared, a later Google failure finds no loaded Facebook ad
                    // and leaves the view unchanged.
                    fbAdLoadSuccess = false
                }

                override fun onAdLoaded(ad: Ad?) {
                    if (AppConfig.debug) {
                        Log.e("T", "log: FB -> native_ad: success: ")
                        if (Looper.getMainLooper() == Looper.myLooper()) {
                            Toast.makeText(AppConfig.app, "FB -> native_ad: success: ", Toast.LENGTH_LONG).show()
                        }
                    }
                    Statistical.INSTANCE.fBLoad(positionId)
                    fbAdId = adId
                    fbAdLoadSuccess = true

                    // Example: Google fails first (googleAdLoadError becomes true while
                    // fbAdLoadSuccess is still false, so nothing is shown), then this callback
                    // sees the flag and shows the Facebook ad; ggNativeAd is nulled so showAd
                    // takes the Facebook branch.
                    if (googleAdLoadError) {
                        ggNativeAd = null
                        showAd(positionId)
                    }
                }

                override fun onAdClicked(ad: Ad?) {
                    Statistical.INSTANCE.fBClick(positionId, adId)
                    // When Statistical reports the placement unavailable after this click, the
                    // view is hidden but keeps its layout space, unlike the Google handler, which
                    // uses GONE.
                    if (!Statistical.INSTANCE.isAvailableByFBNative(positionId, adId)) {
                        visibility = View.INVISIBLE
                    }
                    Log.e("aa", "Native ad clicked!")
                }

                override fun onLoggingImpression(ad: Ad?) {
                    Log.e("aa", "Native ad impression logged!")
                }

            })?.build()
        )
    }

    /**
     * @param type 0 shows the ad in a [TemplateView], any other value in a [TemplateView2]
     * */
    fun loadGgNative(adId: String, positionId: String, type: Int) {
        // Counted on every call, before the loader is built.
        Statistical.INSTANCE.gGRequest(positionId)

        // Kept as a field because showAd runs later from callbacks and reads it to choose the
        // template class.
        this.type = type
        if (AppConfig.debug) {
            Log.e("T", "log: native_ad: request")
            if (Looper.getMainLooper() == Looper.myLooper()) {
                Toast.makeText(AppConfig.app, "native_ad: request", Toast.LENGTH_LONG).show()
            }
        }
        val builder = AdLoader.Builder(context, adId)

        builder.forNativeAd(object : OnNativeAdLoadedListener {
            /** Called when native ad is loaded.  */
            override fun onNativeAdLoaded(mNativeAd: com.google.android.gms.ads.nativead.NativeAd) {
                // The previous Google ad is destroyed before it is replaced, so reusing this view
                // for another request releases the old one.
                ggNativeAd?.destroy()
                ggNativeAd = mNativeAd
                ggAdId = adId
            }
        })
        val adLoader: AdLoader = builder.withAdListener(object : AdListener() {
            /** Called when an ad is clicked.  */
            override fun onAdClicked() {
                Statistical.INSTANCE.gGClick(positionId, adId)
                if (!Statistical.INSTANCE.isAvailableByGGNative(positionId, adId)) {
                    // The Google ad view is taken out of the layout entirely when Statistical
                    // reports the placement unavailable after this click.
                    visibility = View.GONE
                }
            }

            /** Called when an ad request fails. The error code is passed to this method.  */
            override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                var msg = "native_ad: failed to load: "
                msg = msg + loadAdError?.message
                msg = msg + ", code: "
                msg = msg + loadAdError?.code
                if (AppConfig.debug) {
                    Log.e("T", "log: $msg")
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        Toast.makeText(AppConfig.app, msg, Toast.LENGTH_LONG).show()
                    }
                }
                googleAdLoadError = true
                // Example: Facebook loaded first (fbAdLoadSuccess is true, but googleAdLoadError
                // was false, so its callback showed nothing); this failure now shows the Facebook
                // ad instead. Nulling ggNativeAd stops a Google ad kept from an earlier request
                // from winning in showAd.
                if (fbNativeAd != null && fbAdLoadSuccess) {
                    ggNativeAd = null
                    showAd(positionId)
                }
            }

            /** Called when an ad request loaded an ad.  */
            override fun onAdLoaded() {
                if (AppConfig.debug) {
                    Log.e("T", "log: native_ad: loaded")
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        Toast.makeText(AppConfig.app, "native_ad: loaded", Toast.LENGTH_LONG).show()
                    }
                }
                Statistical.INSTANCE.gGLoad(positionId)
                // Resetting the flag keeps a Facebook success that arrives later from replacing
                // the Google ad.
                googleAdLoadError = false
                // showAd uses whatever onNativeAdLoaded stored; if ggNativeAd is null here, it
                // falls through to any Facebook ad object.
                showAd(positionId)
            }

            /** Called when an ad opens an overlay that covers the screen.  */
            override fun onAdOpened() {
            }
        }).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Public so that callbacks from either network can render. removeAllViews in each branch
     * leaves only one ad view, and if both ad references are null nothing changes apart from the
     * debug log.
     */
    fun showAd(positionId: String) {
        if (AppConfig.debug) {
            Log.e("T", "log: native_ad: show")
            if (Looper.getMainLooper() == Looper.myLooper()) {
                Toast.makeText(AppConfig.app, "native_ad: show", Toast.LENGTH_LONG).show()
            }
        }
        if (ggNativeAd != null) {
            Statistical.INSTANCE.gGShow(positionId,ggAdId)
            removeAllViews()
            // Both templates receive the same Google ad; type only picks the layout class.
            if (type == 0) {
                val mTemplateView: TemplateView = TemplateView(context)
                addView(mTemplateView)
                mTemplateView.setNativeAd(ggNativeAd!!)
            } else {
                val mTemplateView: TemplateView2 = TemplateView2(context)
                addView(mTemplateView)
                mTemplateView.setNativeAd(ggNativeAd!!)
            }
            visibility = View.VISIBLE
        } else if (fbNativeAd != null) {
            removeAllViews()
            Statistical.INSTANCE.fBShow(positionId,fbAdId)
            NativeUtil.inflateAd(this, fbNativeAd!!)
            visibility = View.VISIBLE
        }
    }
}
