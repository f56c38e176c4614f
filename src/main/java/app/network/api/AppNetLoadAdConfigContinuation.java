package app.network.api;

import c0.q.g;
import c0.q.q.a.c;
import c0.q.q.a.e;

/**
 * Continuation state for the suspending loadAdConfig call.
 */
@e(c = "com.ralledor.green.vpn.net.AppNet", f = "AppNet.kt", l = {44}, m = "loadAdConfig")
public final class AppNetLoadAdConfigContinuation extends c {

    public Object result;
    public int label;
    public final AppNet net ;

    public AppNetLoadAdConfigContinuation(AppNet net, g completion){
        super(completion);
        this.net = net;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, letting fetchConfig continue from its stored result.
        this.label |= Integer.MIN_VALUE;
        return net.fetchConfig(this);
    }
}
