/*
 * Coroutine continuation for a suspended VpnNet result fetch. On resume it stores the value, marks
 * label and re-enters net.execute with a null first argument and itself.
 */
package app.network.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ralledor.green.vpn.net.VpnNet", f = "VpnNet.kt", l = {79}, m = "getResult")
public final class VpnNetGetResultContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final VpnNet net ;

    public VpnNetGetResultContinuation(VpnNet net, Continuation completion){
        super(completion);
        this.net = net;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A label of 1 becomes -2147483647; only the top bit is added.
        this.label |= Integer.MIN_VALUE;
        return net.execute(null, this);
    }
}
