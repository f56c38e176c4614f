package app.connected;

import android.widget.TextView;

import c0.m;
import c0.q.g;
import c0.q.q.a.e;
import c0.q.q.a.h;
import c0.s.a.p;
import c0.s.b.j;

import d0.a.b0_2;

@e(c = "com.ralledor.green.vpn.module.connected.ConnectedActivity$onCreate$3$1$1$1$1", f = "ConnectedActivity.kt", l = {}, m = "invokeSuspend")
public final class PingTextUpdater extends h implements p<b0_2, g<? super m>, Object> {
    public final ResolveGatewayCoroutine owner;
    public final c0.s.b.m pingResult;

    public PingTextUpdater(ResolveGatewayCoroutine owner, c0.s.b.m pingResult, g completion) {
        super(2, completion);
        this.owner = owner;
        this.pingResult = pingResult;
    }

    @Override
    public final g<m> create(Object obj, g<?> completion) {
        j.e(completion, "completion");
        return (g<m>) (g) new PingTextUpdater(this.owner, this.pingResult, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        g completion = (g) obj2;
        j.e(completion, "completion");
        PingTextUpdater updater = new PingTextUpdater(this.owner, this.pingResult, completion);
        m unit = m.a;
        // The work runs straight away with the unit value instead of being scheduled, and unit is
        // always returned.
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This rethrows if obj carries a failure result, before the view is touched.
        x.a.b.b.l.h.y0(obj);
        TextView ping = this.owner.parent.binding.ping;
        j.d(ping, "ping");
        // The value is shown as whole milliseconds, so 42 appears as "42ms".
        ping.setText(this.pingResult.d + "ms");
        return m.a;
    }
}
