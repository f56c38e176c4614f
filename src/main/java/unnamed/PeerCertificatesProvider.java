/*
 * Yields a list of certificates. Kind 0 returns the list it was built with. Kind 1 calls the
 * Function0 it was built with, and returns an empty list when that call throws
 * SSLPeerUnverifiedException, as when the peer was not verified.
 */
package unnamed;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PeerCertificatesProvider extends Lambda<List<? extends Certificate>> implements Function0<List<? extends Certificate>> {
    public final int kind;
    public final Object source;

    public PeerCertificatesProvider(int i, Object obj) {
        super(0);
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final List<? extends Certificate> invoke() {
        // Built before the dispatch but used only as kind 1's fallback.
        List<?> empty = kotlin.collections.CollectionsKt.emptyList();
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                try {
                    // lets the checked exception thrown by the Kotlin function be caught here
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    return (List) ((Function0) this.source).invoke();
                } catch (SSLPeerUnverifiedException unused) {
                    return (List) empty;
                }
            }
            throw null;
        }
        return (List) this.source;
    }
}
