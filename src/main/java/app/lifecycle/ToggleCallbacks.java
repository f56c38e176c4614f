/*
 * Pairs two callbacks. The first constructor argument becomes onBackground and the second becomes
 * onForeground, and both must be non-null.
 */
package app.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleCallbacks {
    public final Function0<Unit> onBackground;
    public final Function0<Unit> onForeground;

    public ToggleCallbacks(Function0<Unit> on_, Function0<Unit> off_) {
        Intrinsics.checkNotNullParameter(on_, "on_");
        Intrinsics.checkNotNullParameter(off_, "off_");
        this.onBackground = on_;
        this.onForeground = off_;
    }
}
