/*
 * Hostname check that returns false for a null host name or session and otherwise defers to
 * HttpsURLConnection's default verifier. The class holds no state, so the single INSTANCE can be
 * shared.
 */
package app.network.api;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Verifies host names with the platform's default verifier.
 */
public final class PlatformHostnameVerifier implements HostnameVerifier {
    public final static PlatformHostnameVerifier INSTANCE = new PlatformHostnameVerifier();
    @Override
    public final boolean verify(String ho, SSLSession session) {
        return ho != null && session != null
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(ho, session);
    }

}
