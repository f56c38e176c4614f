/*
 * Wraps a bound reference to MainActivity.con as a no-argument Kotlin function. Invoking it calls
 * con on the captured activity and returns Unit, and the name and signature strings describe the
 * reference.
 */
package app.main.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import com.ralledor.green.vpn.module.main.MainActivity;

public final class ConnectAction extends FunctionReferenceImpl implements Function0 {
    public ConnectAction(MainActivity mainActivity) {
        super(0, mainActivity, MainActivity.class, "con", "con()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        ((MainActivity) this.receiver).con();
        return Unit.INSTANCE;
    }
}
