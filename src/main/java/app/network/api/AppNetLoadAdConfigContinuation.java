/*
 * Coroutine continuation for a suspended ad config load. On resume it stores the value, marks
 * label and calls net.fetchConfig again with itself.
 */
package app.network.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ralledor.green.vpn.net.AppNet", f = "AppNet.kt", l = {44}, m = "loadAdConfig")
public final class AppNetLoadAdConfigContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ApiClient net ;

    public AppNetLoadAdConfigContinuation(ApiClient net, Continuation completion){
        super(completion);
        this.net = net;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit changes: a label of 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return net.fetchConfig(this);
    }
}
