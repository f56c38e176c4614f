package app.network.api;

import c0.q.g;
import c0.q.q.a.c;
import c0.q.q.a.e;

/**
 * Continuation state for the suspending getResult call, resumed at its single suspension point.
 */
@e(c = "com.ralledor.green.vpn.net.AppNet", f = "AppNet.kt", l = {54}, m = "getResult")
public final class AppNetGetResultContinuation extends c{

    public Object result;
    public int label;
    public final AppNet net ;

    public AppNetGetResultContinuation(AppNet net, g completion){
        super(completion);
        this.net = net;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this frame as resuming, so getResult reads the stored result
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return net.getResult(null, this);
    }
}
