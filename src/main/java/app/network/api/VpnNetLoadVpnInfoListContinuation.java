package app.network.api;

import c0.q.g;
import c0.q.q.a.c;
import c0.q.q.a.e;

/**
 * Continuation state for the suspending loadVpnInfoList call.
 */
@e(c = "com.ralledor.green.vpn.net.VpnNet", f = "VpnNet.kt", l = {50}, m = "loadVpnInfoList")
public final class VpnNetLoadVpnInfoListContinuation extends c {

    public Object result;
    public int label;
    public final VpnNet net;

    public VpnNetLoadVpnInfoListContinuation(VpnNet net, g completion){
        super(completion);
        this.net = net;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, letting loadVpnInfoList continue from its stored result.
        this.label |= Integer.MIN_VALUE;
        return net.loadVpnInfoList( this);
    }
}
