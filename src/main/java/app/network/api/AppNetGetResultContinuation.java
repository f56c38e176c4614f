/*
 * Coroutine continuation for a suspended result fetch. On resume it stores the value, marks label
 * and re-enters VpnNet.INSTANCE.execute with a null first argument and itself.
 */
package app.network.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ralledor.green.vpn.net.AppNet", f = "AppNet.kt", l = {54}, m = "getResult")
public final class AppNetGetResultContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ApiClient net ;

    public AppNetGetResultContinuation(ApiClient net, Continuation completion){
        super(completion);
        this.net = net;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is set and the rest of label is kept: a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return VpnNet.INSTANCE.execute(null, this);
    }
}
