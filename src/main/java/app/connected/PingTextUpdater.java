/*
 * Coroutine body that writes a ping result into the connected screen's ping TextView as the number
 * followed by "ms". create and invoke each build a fresh instance sharing the same owner and
 * IntRef. invoke then runs the body at once and returns Unit without suspending. The count is read
 * from the IntRef when the body runs, not when it is built, so later writes to pingResult show up.
 * Because it sets view text, it must run on Android's main thread.
 */
package app.connected;

import android.widget.TextView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;


@DebugMetadata(c = "com.ralledor.green.vpn.module.connected.ConnectedActivity$onCreate$3$1$1$1$1", f = "ConnectedActivity.kt", l = {}, m = "invokeSuspend")
public final class PingTextUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResolveGatewayCoroutine owner;
    public final Ref.IntRef pingResult;

    public PingTextUpdater(ResolveGatewayCoroutine owner, Ref.IntRef pingResult, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.pingResult = pingResult;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new PingTextUpdater(this.owner, this.pingResult, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(completion, "completion");
        PingTextUpdater updater = new PingTextUpdater(this.owner, this.pingResult, completion);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so calling it directly finishes the update before invoke
        // returns.
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failed Result, this rethrows that exception before
        // the view is touched.
        ResultKt.throwOnFailure(obj);
        TextView ping = this.owner.parent.binding.ping;
        Intrinsics.checkNotNullExpressionValue(ping, "ping");
        // For example, an element of 42 produces the text "42ms".
        ping.setText(this.pingResult.element + "ms");
        return Unit.INSTANCE;
    }
}
