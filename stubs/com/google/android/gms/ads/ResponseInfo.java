// Stand-in for Google Mobile Ads' ResponseInfo: names a blank adapter; no network.
package com.google.android.gms.ads;

public final class ResponseInfo {
    public String getMediationAdapterClassName() {
        return "BlankAdapter";
    }
}
