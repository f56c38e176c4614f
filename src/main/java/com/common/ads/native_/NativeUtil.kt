/*
 * Builds the view for a Facebook native ad. It appends a NativeAdLayout to the container and
 * inflates the ad_native_fb layout into it. It then fills the text fields from the ad and adds the
 * AdChoices options view. Last, it registers the views with the ad to handle media, icon and
 * clicks. It does not clear the container; HomeNative.showAd removes earlier views before calling
 * it.
 */
package com.common.ads.native_

import app.util.LogUtil
import android.view.ViewGroup
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.common.ads.R
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import java.util.ArrayList

object NativeUtil {
    /**
     * Renders the ad into a new NativeAdLayout added to the given container.
     */
    fun inflateAd(container: ViewGroup, nativeAd: NativeAd) {
        LogUtil.log("FB -> native_ad: show", true)
        // Detaches the ad from any views registered by an earlier call, so it can be bound to this
        // new layout.
        nativeAd.unregisterView()
        val nativeAdLayout = NativeAdLayout(container.context).also { container.addView(it) }
        val inflater = LayoutInflater.from(container.context)
        // attachToRoot is false, so the inflated view gets the layout's params without being
        // attached; the next line adds it once.
        val adView = inflater.inflate(R.layout.ad_native_fb, nativeAdLayout, false) as LinearLayout
        nativeAdLayout.addView(adView)
        val adChoicesContainer = adView.findViewById<LinearLayout>(R.id.ad_choices_container)
        val adOptionsView = AdOptionsView(container.context, nativeAd, nativeAdLayout)
        // Cleared first so the options view is the only child, at index 0.
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)


        val nativeAdIcon: MediaView = adView.findViewById(R.id.native_ad_icon)
        val nativeAdTitle: TextView = adView.findViewById(R.id.native_ad_title)
        val nativeAdMedia: MediaView = adView.findViewById(R.id.native_ad_media)
        val nativeAdSocialContext: TextView = adView.findViewById(R.id.native_ad_social_context)
        val nativeAdBody: TextView = adView.findViewById(R.id.native_ad_body)
        val sponsoredLabel: TextView = adView.findViewById(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction: Button = adView.findViewById(R.id.native_ad_call_to_action)

        // Set the Text.
        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        // INVISIBLE keeps the button's space, so the layout does not shift when the ad has no call
        // to action.
        nativeAdCallToAction.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation

        // Create a list of clickable views
        val clickableViews: MutableList<View> = ArrayList()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
            adView, nativeAdMedia, nativeAdIcon, clickableViews
        )
    }
}
