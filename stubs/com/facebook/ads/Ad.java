// Stand-in for Facebook Audience Network's Ad: what the listeners receive; no network.
package com.facebook.ads;

public interface Ad {
}
