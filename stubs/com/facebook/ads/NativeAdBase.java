// Stand-in for Facebook Audience Network's NativeAdBase: the type AdOptionsView takes; no network.
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {
}
