/*
 * Wraps a bound reference to MainActivity.dis as a no-argument Kotlin function. Invoking it calls
 * dis on the captured activity and returns Unit, and the name and signature strings describe the
 * reference.
 */
package app.main.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import com.ralledor.green.vpn.module.main.MainActivity;

public final class DisconnectAction extends FunctionReferenceImpl implements Function0 {
    public DisconnectAction(MainActivity mainActivity) {
        super(0, mainActivity, MainActivity.class, "dis", "dis()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        ((MainActivity) this.receiver).dis();
        return Unit.INSTANCE;
    }
}
