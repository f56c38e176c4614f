/*
 * A two-argument Kotlin function over a value and a CoroutineContext element, offered as two
 * shared instances; the element is never read, and a kind other than 0 or 1 throws a
 * NullPointerException.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContextPassthrough extends Lambda<Object> implements Function2<Object, CoroutineContext.Element, Object> {
    public static final ContextPassthrough instance = new ContextPassthrough(0);
    public static final ContextPassthrough instance2 = new ContextPassthrough(1);
    /**
     * kind only decides whether invoke returns or throws.
     */
    public final int kind;

    public ContextPassthrough(int i) {
        super(2);
        this.kind = i;
    }

    // Both kinds hand back the first argument unchanged.
    @Override
    public final Object invoke(Object value, CoroutineContext.Element element) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                throw null;
            }
            return value;
        }
        return value;
    }
}
