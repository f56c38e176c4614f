/*
 * Keeps at most one Google and one Facebook native ad for a placement in this singleton, then
 * draws one of them into a NativeView the caller supplies. load filters the positions and starts a
 * request for each usable entry. The network callbacks then write the ad and its id into shared
 * fields, which showAd reads later. showAd prefers the Google ad and remembers the view, so that a
 * click callback can hide it once Statistical reports the placement as no longer available.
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
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.LoadAdError
import app.util.LogUtil

object SuccessNative {
    /**
     * Set from the first position that load receives and used as the key for every Statistical
     * call. It is lateinit, so it is only readable after load gets past the empty-list check.
     */
    private lateinit var positionId: String


    /**
     * Each of these ids is written together with its ad in that network's load callback, so that
     * showAd reports the id that matches the ad it shows.
     */
    private lateinit var fbAdId: String
    private lateinit var ggAdId: String


    private var fbNativeAd: NativeAd? = null
    private var nativeAd: com.google.android.gms.ads.nativead.NativeAd? = null

    // Container hidden by the click handlers once the placement is no longer available
    private var nativeView: NativeView? = null
    /**
     * Picks the Google template in showAd: 0 gives TemplateView, and any other value gives
     * TemplateView2.
     */
    private var type: Int= 0


    /**
     * Every usable position loads in order, so a later Google or Facebook load replaces the stored
     * ad of the same network. An empty or null list skips loading but still records type.
     */
    fun load(p: List<Position>?, type: Int = 0, context: Context) {
        SuccessNative.type = type
        if (p.isNullOrEmpty()) {
            return
        }
        // The first entry's positionId stands for the whole list, even when later entries carry
        // other values.
        positionId = p[0].positionId
        // Only positions that pass this filter are requested, and the result may be empty.
        val available = Ad.filterNotAvailableAdNativeView(p, positionId)
        if (available.isEmpty()) {
            return
        }
        Log.e("aaa", "load:  \u52a0\u8f7d\u94fe\u63a5\u5b8c\u6210\u9875\u9762\u539f\u751f\u5e7f\u544a")
        for (pp in available) {
            // Matching is exact and case-sensitive, and any other adv value is skipped without a
            // request.
            when (pp.adv) {
                "FB" -> {
                    loadFbNative(pp.pos_id, context)
                }
                "google" -> {
                    loadGgNative(pp.pos_id, context)
                }
                else -> {
                }
            }
        }
    }

    private fun loadFbNative(id: String, context: Context) {
        // The listener captures newAd, so that onAdLoaded can store this exact instance.
        val newAd = NativeAd(context, id)
        newAd.let { ad ->
            ad.loadAd(
                ad.buildLoadAdConfig().withAdListener(object : NativeAdListener {
                    override fun onMediaDownloaded(ad: com.facebook.ads.Ad?) {
                        LogUtil.log("FB -> native_ad: onMediaDownloaded", true)
                    }

                    override fun onError(ad: com.facebook.ads.Ad?, adError: com.facebook.ads.AdError?) {
                        LogUtil.log("FB -> native_ad: error: ${adError?.errorMessage}", true)
                    }

                    override fun onAdLoaded(ad: com.facebook.ads.Ad?) {
                        LogUtil.log("FB -> native_ad: success: ", true)
                        // The positionId field is read when the callback runs, so a load with
                        // another list made in the meantime changes the key this result is counted
                        // under.
                        Statistical.INSTANCE.fBLoad(positionId)
                        fbAdId = id
                        // The ad is stored only on success, so an error leaves any ad loaded
                        // earlier in place.
                        fbNativeAd = newAd

                    }

                    override fun onAdClicked(ad: com.facebook.ads.Ad?) {
                        Statistical.INSTANCE.fBClick(positionId, id)
                        if (!Statistical.INSTANCE.isAvailableByFBNative(positionId, id)){
                            // INVISIBLE hides the view but keeps the space it takes in the layout.
                            nativeView?.visibility = View.INVISIBLE
                        }
                        Log.e("aa", "Native ad clicked!")
                    }

                    override fun onLoggingImpression(ad: com.facebook.ads.Ad?) {
                        Log.e("aa", "Native ad impression logged!")
                    }
                }).build()
            )
        }
    }

    private fun loadGgNative(id: String, context: Context) {
        // Only Google requests are counted, and the count is made before the load starts.
        Statistical.INSTANCE.gGRequest(positionId)
        LogUtil.log("native_ad: request", true)
        val adLoader =
            com.google.android.gms.ads.AdLoader.Builder(context, id).forNativeAd { ad ->
                nativeAd = ad
                ggAdId = id
            }.withAdListener(object : com.google.android.gms.ads.AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError?) {
                    LogUtil.log("native_ad: failed to load: ${adError?.message}, code: ${adError?.code}", true)
                }

                override fun onAdLoaded() {
                    LogUtil.log("native_ad: loaded", true)
                    Statistical.INSTANCE.gGLoad(positionId)
                }

                override fun onAdOpened() {
                }

                override fun onAdClicked() {
                    Statistical.INSTANCE.gGClick(positionId, id)
                    if (!Statistical.INSTANCE.isAvailableByGGNative(positionId, id)){
                        // GONE hides the view and also frees the space it took in the layout.
                        nativeView?.visibility = View.GONE
                    }
                }
            }).build()

        adLoader.loadAd(com.google.android.gms.ads.AdRequest.Builder().build())
    }

    /**
     * Needs a load that succeeded. When neither ad is stored, it only records nativeView and
     * leaves the view as it was.
     */
    fun showAd(activity: Activity, nativeView: NativeView) {
        LogUtil.log("native_ad: show", true)
        SuccessNative.nativeView = nativeView
        // When both ads are stored, Google wins, and the return skips the Facebook branch.
        nativeAd?.let {
            Statistical.INSTANCE.gGShow(positionId, ggAdId)
            if (type == 0) {
                val templateView = TemplateView(activity)
                // Removing the old children stops repeated showAd calls from stacking templates in
                // the view.
                nativeView.removeAllViews()
                nativeView.addView(templateView)
                templateView.setNativeAd(it)
            } else {
                val templateView = TemplateView2(activity)
                nativeView.removeAllViews()
                nativeView.addView(templateView)
                templateView.setNativeAd(it)
            }
            nativeView.visibility = View.VISIBLE
            return
        }
        fbNativeAd?.let {
            nativeView.removeAllViews()
            Statistical.INSTANCE.fBShow(positionId, fbAdId)
            // NativeUtil.inflateAd builds the Facebook ad layout inside nativeView.
            NativeUtil.inflateAd(
                nativeView,
                it
            )
            nativeView.visibility = View.VISIBLE
        }
    }


}
