/*
 * Keeps at most one loaded Google native ad and one Facebook native ad in this singleton and shows
 * one of them in a NativeView container. load() records the statistics position id and the
 * template type, then starts one request per position. The ad callbacks replace the stored ad and
 * log statistics. showAd() fills the container, using the Google ad whenever one is stored and the
 * Facebook ad otherwise. The click callbacks can then hide the container that was shown last, so
 * load must run before showAd for anything to appear.
 */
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
import app.util.LogUtil
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

object DisConnNative {

    /**
     * Set by the forNativeAd callback. It is not cleared by showAd, so later showAd calls keep
     * rendering the same ad until a newer one loads.
     */
    private var nativeAd: com.google.android.gms.ads.nativead.NativeAd? = null

    private var fbNativeAd: com.facebook.ads.NativeAd? = null

    /**
     * Assigned in load only after the null and empty checks pass. The callbacks and showAd read it
     * only once an ad request has started.
     */
    private lateinit var positionId: String

    // 0 shows the ad in a TemplateView, anything else in a TemplateView2
    private var type = 0

    /**
     * The container from the most recent showAd call, shared by both networks' click callbacks so
     * they can hide it.
     */
    private var nativeView: NativeView? = null

    /**
     * The ad unit id of the stored Google ad, passed with the show statistics.
     */
    private lateinit var ggAdId: String

    /**
     * The ad unit id of the stored Facebook ad, used the same way.
     */
    private lateinit var fbAdId: String

    private fun loadFbNative(adId: String, context: Context) {
        // Each call requests a new Facebook ad; it replaces the stored one only once it has loaded.
        val newAd = com.facebook.ads.NativeAd(context, adId)
        newAd.loadAd(
            newAd.buildLoadAdConfig()?.withAdListener(object : com.facebook.ads.NativeAdListener {
                override fun onError(ad: com.facebook.ads.Ad?, adError: com.facebook.ads.AdError?) {
                    LogUtil.log("FB -> native_ad: error: ${adError?.errorMessage}", true)
                }

                override fun onAdLoaded(ad: com.facebook.ads.Ad?) {
                    LogUtil.log("FB -> native_ad: success: ", true)
                    Statistical.INSTANCE.fBLoad(positionId)
                    fbAdId = adId
                    // Destroys the previous ad before replacing it. When several Facebook
                    // positions load, the one that finishes last is kept.
                    fbNativeAd?.destroy()
                    fbNativeAd = newAd
                }

                override fun onAdClicked(ad: com.facebook.ads.Ad?) {
                    Statistical.INSTANCE.fBClick(positionId, adId)
                    if (!Statistical.INSTANCE.isAvailableByFBNative(positionId, adId)) {
                        // A Facebook click leaves the container INVISIBLE, so it keeps its layout
                        // space. A Google click sets it to GONE.
                        nativeView?.visibility = View.INVISIBLE
                    }
                    Log.e("aa", "Native ad clicked!")
                }

                override fun onLoggingImpression(ad: com.facebook.ads.Ad?) {
                    Log.e("aa", "Native ad impression logged!")
                }

                override fun onMediaDownloaded(ad: com.facebook.ads.Ad?) {
                    LogUtil.log("FB -> native_ad: onMediaDownloaded", true)
                }
            } )?.build()
        )
    }

    private fun loadGgNative(adId: String, context: Context) {
        Statistical.INSTANCE.gGRequest(positionId)
        LogUtil.log("native_ad: request", true)
        val builder = AdLoader.Builder(context, adId)
        // The ad object arrives here, while onAdLoaded below only logs and records statistics. The
        // earlier ad is destroyed first, as on the Facebook path.
        builder.forNativeAd { unifiedNativeAd ->
            nativeAd?.destroy()
            nativeAd = unifiedNativeAd
            ggAdId = adId
        }
        builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                LogUtil.log("native_ad: failed to load: ${loadAdError?.message}, code: ${loadAdError?.code}", true)
            }

            override fun onAdLoaded() {
                LogUtil.log("native_ad: loaded", true)
                Statistical.INSTANCE.gGLoad(positionId)
            }

            override fun onAdOpened() {

            }

            override fun onAdClicked() {
                Statistical.INSTANCE.gGClick(positionId, adId)
                // After each click, statistics decide whether this position and unit may still be
                // shown.
                if (!Statistical.INSTANCE.isAvailableByGGNative(positionId, adId)) {
                    nativeView?.visibility = View.GONE
                }
            }
        }).build()?.loadAd(AdRequest.Builder().build())
    }

    /**
     * Starts a request on every available position whose adv is "FB" or "google". Other values are
     * skipped. Statistics are keyed by the first position's id.
     */
    fun load(positions: List<Position>?, type: Int = 0, context: Context) {
        // Set before the early returns. For example, load(null, 1, ctx) still makes the next
        // showAd use TemplateView2.
        DisConnNative.type = type
        positions ?: return
        if (positions.isEmpty()) return
        // Every request's statistics use this first position's id, even when later positions name
        // other units.
        positionId = positions[0].positionId
        val ps = Ad.filterNotAvailableAdNativeView(positions, positionId)
        if (ps.isEmpty()) return
        Log.e("aaa", "load:  加载链接报告页原生广告")
        for (it in ps) {
            // There is no else branch, so any other adv value starts no request.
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
        LogUtil.log("native_ad: show", true)
        DisConnNative.nativeView = nativeView
        // The Google ad takes priority. If neither ad is stored, the container's children and
        // visibility are left unchanged.
        nativeAd?.let {
            Statistical.INSTANCE.gGShow(positionId, ggAdId)
            // Clearing first stops repeated showAd calls from stacking templates in the container.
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
                // The Facebook ad is inflated into this container by NativeUtil.
                nativeView.removeAllViews()
                Statistical.INSTANCE.fBShow(positionId, fbAdId)
                NativeUtil.inflateAd(nativeView, it)
                nativeView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * This overload does the same as the Activity one.
     */
    fun showAd(context: Context, nativeView: NativeView) {
        LogUtil.log("native_ad: show", true)
        DisConnNative.nativeView = nativeView
        // Uses the same order and statistics as the Activity overload, but builds the template
        // from the given context.
        nativeAd?.let {
            Statistical.INSTANCE.gGShow(positionId, ggAdId)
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
                Statistical.INSTANCE.fBShow(positionId, fbAdId)
                NativeUtil.inflateAd(nativeView, it)
                nativeView.visibility = View.VISIBLE
            }
        }
    }

}
