/*
 * Loads a native ad for one home position from Google and Facebook at the same time and places the
 * chosen ad into the caller's NativeView. load stores the layout type and position id, then starts
 * one request for each usable entry. Each network's callbacks write the shared fields of this
 * singleton and decide whether to call showAd. A Google ad is shown as soon as it loads, while a
 * Facebook ad is shown only after Google has reported failure. showAd prefers the Google ad
 * whenever one is held, and nothing here resets this state between load calls.
 */
package com.common.ads.native_

import app.util.LogUtil
import android.content.Context
import android.util.Log
import android.view.View
import com.common.ads.Position
import com.common.ads.ad.NativeView
import com.common.ads.nativeview.TemplateView
import com.common.ads.nativeview.TemplateView2
import com.common.ads.statistic.Statistical
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

object HomeNative {
    private var fbNativeAd: NativeAd? = null
    private var nativeAd: com.google.android.gms.ads.nativead.NativeAd? = null
    /**
     * Set when Facebook loads and cleared on its error; the Google failure callback reads it to
     * decide whether to fall back to Facebook.
     */
    private var fbAdLoadSuccess = false
    /**
     * Set on Google failure and cleared on Google load; it lets a Facebook load that arrives later
     * show itself at once.
     */
    private var googleAdLoadError = false
    /**
     * Chooses the Google template in showAd: 0 uses TemplateView, and any other value uses
     * TemplateView2.
     */
    private var type = 0
    /**
     * Taken from the first list entry in load; the callbacks and showAd read it, so they must not
     * run before load has set it.
     */
    private lateinit var positionId: String
    private lateinit var ggAdId: String
    private lateinit var fbAdId: String
    fun load(list: List<Position>?, type: Int = 0, context: Context, nativeView: NativeView) {
        this.type = type
        list?.let {
            if (it.isNotEmpty()) {
                positionId = it[0].positionId
                // Stop when the filter leaves no usable entry for this position. Otherwise every
                // usable entry is requested at once, not one after another.
                val available = com.common.ads.Ad.filterNotAvailableAdNativeView(it, positionId)
                if (available.isEmpty()) return
                Log.e("aaa", "load:  加载首页原生广告")
                // Each entry starts its own request, and entries with any other adv value are
                // ignored. With one google and one FB entry, both requests run. If two google
                // entries load, the later one overwrites nativeAd.
                available.forEach { ad ->
                    when (ad.adv) {
                        "google" -> {
                            loadGgNative(ad.pos_id, context, nativeView)
                        }
                        "FB" -> {
                            loadFbNative(ad.pos_id, context, nativeView)
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }

    private fun loadFbNative(adId: String, context: Context, nativeView: NativeView) {
        // Replaces any Facebook ad already held by the object, so only the latest request's ad can
        // be shown.
        fbNativeAd = NativeAd(context, adId)
        fbNativeAd?.loadAd(fbNativeAd!!.buildLoadAdConfig().withAdListener(object : NativeAdListener {
            override fun onMediaDownloaded(ad: Ad?) {
                LogUtil.log("FB -> native_ad: onMediaDownloaded", true)
            }

            override fun onError(ad: Ad?, adError: AdError?) {
                val info = StringBuilder().apply {
                    append("FB -> native_ad: error: ")
                    append(adError?.errorMessage)
                }.toString()
                LogUtil.log(info, true)
                fbAdLoadSuccess = false
            }

            override fun onAdLoaded(ad: Ad?) {
                LogUtil.log("FB -> native_ad: success: ", true)
                Statistical.INSTANCE.fBLoad(positionId)
                fbAdId = adId
                fbAdLoadSuccess = true
                // Example: Facebook loads first while Google is still pending, so nothing is shown
                // here; the Google failure callback shows this ad later instead.
                if (googleAdLoadError) {
                    showAd(context, nativeView)
                }
            }

            override fun onAdClicked(ad: Ad?) {
                Statistical.INSTANCE.fBClick(positionId, adId)
                // After a click, if statistics report the slot as no longer available, the view is
                // hidden but keeps its layout space.
                if (!Statistical.INSTANCE.isAvailableByFBNative(positionId, adId)) {
                    nativeView?.visibility = View.INVISIBLE
                }
                Log.e("aa", "Native ad clicked!")
            }

            override fun onLoggingImpression(ad: Ad?) {
                Log.e("aa", "Native ad impression logged!")
            }

        }).build())
    }

    private fun loadGgNative(adId: String, context: Context, nativeView: NativeView) {
        Statistical.INSTANCE.gGRequest(positionId)
        LogUtil.log("native_ad: request", true)
        val builder = AdLoader.Builder(context, adId)
        builder.forNativeAd { unifiedNativeAd ->
            nativeAd = unifiedNativeAd
            LogUtil.log("native_ad: loaded 首页原生广告 forNativeAd ---- success", true)
        }
        builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                val info = StringBuilder().apply {
                    append("native_ad: failed to load: ")
                    append(loadAdError?.message)
                    append(", code: ")
                    append(loadAdError?.code)
                }.toString()
                LogUtil.log(info, true)
                googleAdLoadError = true
                // nativeAd is cleared so that showAd takes the Facebook branch, even if a Google
                // ad from an earlier load is still held.
                if (fbNativeAd != null && fbAdLoadSuccess) {
                    nativeAd = null
                    showAd(context, nativeView)
                }
            }

            override fun onAdLoaded() {
                ggAdId = adId
                Statistical.INSTANCE.gGLoad(positionId)
                googleAdLoadError = false
                showAd(context, nativeView)
                Log.e("aaa", "loadGgNative:  首页原生广告 success")
            }

            override fun onAdClicked() {
                Statistical.INSTANCE.gGClick(positionId, adId)
                // Uses GONE, unlike the Facebook click path, so the slot also gives up its layout
                // space.
                if (!Statistical.INSTANCE.isAvailableByGGNative(positionId, adId)) {
                    nativeView?.visibility = View.GONE
                }
            }

            override fun onAdOpened() {
            }
        })
        val adLoader = builder.build()
        adLoader?.loadAd(AdRequest.Builder().build())
    }


    fun hideAd(nativeView: NativeView) {
        nativeView.removeAllViews()
    }

    /**
     * Clears the container before adding the new view, so repeated calls leave one ad. The Google
     * ad wins whenever nativeAd is set. Otherwise the Facebook ad is shown if present, and with
     * neither ad nothing changes. fbAdId is only set by a Facebook load, so the Facebook branch
     * relies on that load having happened.
     */
    fun showAd(context: Context, nativeView: NativeView) {
        LogUtil.log("native_ad: show", true)
        if (nativeAd != null) {
            Statistical.INSTANCE.gGShow(positionId, ggAdId)
            nativeView.removeAllViews()
            if (type == 0) {
                val adView = TemplateView(context)
                nativeView.addView(adView)
                adView.setNativeAd(nativeAd)
            } else {
                val adView = TemplateView2(context)
                nativeView.addView(adView)
                adView.setNativeAd(nativeAd)
            }
            nativeView.visibility = View.VISIBLE
        } else if (fbNativeAd != null) {
            nativeView.removeAllViews()
            Statistical.INSTANCE.fBShow(positionId, fbAdId)
            NativeUtil.inflateAd(nativeView, fbNativeAd!!)
            nativeView.visibility = View.VISIBLE
        }
    }
}
