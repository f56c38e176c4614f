// Stand-in for Google Mobile Ads' AdapterStatus (one mediation adapter's state); no network.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
}
