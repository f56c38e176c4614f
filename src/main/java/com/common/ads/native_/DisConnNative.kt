package com.common.ads.native_

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import com.common.ads.Ad
import com.common.ads.Position
import com.common.ads.ad.NativeView
import com.common.ads.nativeview.TemplateView
import com.common.ads.nativeview.TemplateView2
import com.common.ads.statistic.Statistical
import com.common.util.log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

/**
 * Holds one native ad per network for a single placement. Call load first, then showAd once an ad
 * has arrived.
 */
object DisConnNative {

    private var nativeAd: com.google.android.gms.ads.nativead.NativeAd? = null

    private var fbNativeAd: com.facebook.ads.NativeAd? = null

    private lateinit var positionId: String

    // 0 shows the ad in a TemplateView, anything else in a TemplateView2
    private var type = 0

    private var nativeView: NativeView? = null

    private lateinit var ggAdId: String

    private lateinit var fbAdId: String

    private fun loadFbNative(adId: String, context: Context) {
        // Each call replaces the stored Facebook ad, so showAd uses whichever request ran last.
        fbNativeAd = com.facebook.ads.NativeAd(context, adId)
        fbNativeAd?.loadAd(
            fbNativeAd?.buildLoadAdConfig()?.withAdListener(object : com.facebook.ads.NativeAdListener {
                override fun onError(ad: com.facebook.ads.Ad?, adError: com.facebook.ads.AdError?) {
                    "FB -> native_ad: error: ${adError?.errorMessage}".log(true)
                }

                override fun onAdLoaded(ad: com.facebook.ads.Ad?) {
                    "FB -> native_ad: success: ".log(true)
                    Statistical.fBLoad(positionId)
                    // The unit id is recorded only on a successful load, and showAd reports
                    // statistics with it.
                    fbAdId = adId
                }

                override fun onAdClicked(ad: com.facebook.ads.Ad?) {
                    Statistical.fBClick(positionId, adId)
                    // Unlike the Google path, INVISIBLE keeps the layout space while hiding the ad
                    // after a click.
                    if (!Statistical.isAvailableByFBNative(positionId, adId)) {
                        nativeView?.visibility = View.INVISIBLE
                    }
                    Log.e("aa", "Native ad clicked!")
                }

                override fun onLoggingImpression(ad: com.facebook.ads.Ad?) {
                    Log.e("aa", "Native ad impression logged!")
                }

                override fun onMediaDownloaded(ad: com.facebook.ads.Ad?) {
                    "FB -> native_ad: onMediaDownloaded".log(true)
                }
            } )?.build()
        )
    }

    private fun loadGgNative(adId: String, context: Context) {
        Statistical.gGRequest(positionId)
        "native_ad: request".log(true)
        val builder = AdLoader.Builder(context, adId)
        // Keeps only the latest Google ad, and records the unit id that showAd reports with it.
        builder.forNativeAd { unifiedNativeAd ->
            nativeAd = unifiedNativeAd
            ggAdId = adId
        }
        builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(errorCode: LoadAdError?) {
                "native_ad: failed to load: ${errorCode?.message}, code: ${errorCode?.code}".log(true)
            }

            override fun onAdLoaded() {
                "native_ad: loaded".log(true)
                Statistical.gGLoad(positionId)
            }

            override fun onAdOpened() {

            }

            override fun onAdClicked() {
                Statistical.gGClick(positionId, adId)
                // After a click, the view collapses with GONE once this position and unit stop
                // being available.
                if (!Statistical.isAvailableByGGNative(positionId, adId)) {
                    nativeView?.visibility = View.GONE
                }
            }
        }).build()?.loadAd(AdRequest.Builder().build())
    }

    /**
     * Starts a request on every listed position whose adv is "FB" or "google". Other values are
     * skipped. Statistics are keyed by the first position's id.
     */
    fun load(positions: MutableList<Position>?, type: Int = 0, context: Context) {
        // The template type is stored before the list checks, so it changes even when nothing is
        // loaded.
        DisConnNative.type = type
        positions ?: return
        if (positions.isEmpty()) return
        positionId = positions[0].positionId
        val ps = Ad.filterNotAvailableAdNativeView(positions, positionId)
        // Nothing is requested when no position passes the availability filter.
        if (ps.isEmpty()) return
        Log.e("aaa", "load:  加载链接报告页原生广告")
        for (it in positions) {
            when(it.adv) {
                "FB" -> {
                    loadFbNative(it.pos_id, context)
                }

                "google"->{
                    loadGgNative(it.pos_id, context)
                }
            }
        }
    }

    fun showAd(activity: Activity, nativeView: NativeView) {
        "native_ad: show".log(true)
        // A Google ad takes priority, so the Facebook ad is shown only when no Google ad has been
        // stored.
        nativeAd?.let {
            Statistical.gGShow(positionId, ggAdId)
            // Clears any previous template so that only one ad view stays in the container.
            nativeView.removeAllViews()
            if (type == 0) {
                val template = TemplateView(activity)
                nativeView.addView(template)
                template.setNativeAd(it)
            } else {
                val template2 = TemplateView2(activity)
                nativeView.addView(template2)
                template2.setNativeAd(it)
            }
            nativeView.visibility = View.VISIBLE
        }?: run {
            fbNativeAd?.let {
                // The Facebook ad is inflated by NativeUtil rather than added to this container
                // directly.
                nativeView.removeAllViews()
                Statistical.fBShow(positionId, fbAdId)
                NativeUtil.inflateAd(activity, it)
                nativeView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * This overload does the same as the Activity one. The Facebook branch casts the context to
     * Activity.
     */
    fun showAd(context: Context, nativeView: NativeView) {
        "native_ad: show".log(true)
        nativeAd?.let {
            Statistical.gGShow(positionId, ggAdId)
            nativeView.removeAllViews()
            if (type == 0) {
                val template = TemplateView(context)
                nativeView.addView(template)
                template.setNativeAd(it)
            } else {
                val template2 = TemplateView2(context)
                nativeView.addView(template2)
                template2.setNativeAd(it)
            }
            nativeView.visibility = View.VISIBLE
        }?: run {
            fbNativeAd?.let {
                nativeView.removeAllViews()
                Statistical.fBShow(positionId, fbAdId)
                NativeUtil.inflateAd(context as Activity, it)
                nativeView.visibility = View.VISIBLE
            }
        }
    }

}
