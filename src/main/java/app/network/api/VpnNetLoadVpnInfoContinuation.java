package app.network.api;

import c0.q.g;
import c0.q.q.a.c;
import c0.q.q.a.e;

/**
 * Continuation state for the suspending loadVpnInfo call.
 */
@e(c = "com.ralledor.green.vpn.net.VpnNet", f = "VpnNet.kt", l = {36}, m = "loadVpnInfo")
public final class VpnNetLoadVpnInfoContinuation extends c {

    public Object result;
    public int label;
    public final VpnNet net;

    public VpnNetLoadVpnInfoContinuation(VpnNet net, g completion){
        super(completion);
        this.net = net;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume; the zero argument is not used then because state comes from
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return net.loadVpnInfo(0, this);
    }
}
