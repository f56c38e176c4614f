// Stand-in for Facebook Audience Network's AdOptionsView: an empty LinearLayout for the ad choices corner; no network.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        super(context);
    }
}
