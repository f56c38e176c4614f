/*
 * Coroutine continuation for a suspended server info load. On resume it stores the value, marks
 * label and calls net.fetchVpnInfo again with 0 and itself.
 */
package app.network.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ralledor.green.vpn.net.VpnNet", f = "VpnNet.kt", l = {36}, m = "loadVpnInfo")
public final class VpnNetLoadVpnInfoContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final VpnNet net;

    public VpnNetLoadVpnInfoContinuation(VpnNet net, Continuation completion){
        super(completion);
        this.net = net;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit changes: a label of 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return net.fetchVpnInfo(0, this);
    }
}
