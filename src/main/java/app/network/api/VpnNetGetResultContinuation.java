package app.network.api;

import c0.q.g;
import c0.q.q.a.c;
import c0.q.q.a.e;

/**
 * Continuation state for the suspending getResult call, resumed at its single suspension point.
 */
@e(c = "com.ralledor.green.vpn.net.VpnNet", f = "VpnNet.kt", l = {79}, m = "getResult")
public final class VpnNetGetResultContinuation extends c {

    public Object result;
    public int label;
    public final VpnNet net ;

    public VpnNetGetResultContinuation(VpnNet net, g completion){
        super(completion);
        this.net = net;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so getResult reads the stored result instead of starting
        // over.
        this.label |= Integer.MIN_VALUE;
        return net.getResult(null, this);
    }
}
