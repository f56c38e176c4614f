package unnamed;

import d0.a.e2.z_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A two-argument function that ignores its second argument; two shared instances cover kinds 0 and
 * 1.
 */
public final class ContextPassthrough extends Lambda implements Function2<z_2, c0.q.k, z_2> {
    public static final ContextPassthrough instance = new ContextPassthrough(0);
    public static final ContextPassthrough instance2 = new ContextPassthrough(1);
    public final int kind;

    public ContextPassthrough(int i) {
        super(2);
        this.kind = i;
    }

    // Both kinds hand back the first argument unchanged.
    @Override
    public final z_2 invoke(z_2 value, c0.q.k element) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                // Only kinds 0 and 1 are valid; others throw.
                throw null;
            }
            return value;
        }
        return value;
    }
}
