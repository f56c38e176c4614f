package unnamed;

import app.util.LogUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The app's background (on) and foreground (off) toggle, which only logs the change. */
public final class ToggleActions {
    /**
     * These are Function0 values so that Kotlin code can use them as () -> Unit lambdas.
     */
    public static final Function0<Unit> on = () -> {
        LogUtil.log("app: background");
        return Unit.INSTANCE;
    };
    public static final Function0<Unit> off = () -> {
        LogUtil.log("app: foreground");
        return Unit.INSTANCE;
    };

    private ToggleActions() {
    }
}
