/*
 * Coroutine continuation for a suspended speed list load. On resume it stores the value, marks
 * label and calls net.fetchVipList again with itself.
 */
package app.network.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ralledor.green.vpn.net.VpnNet", f = "VpnNet.kt", l = {68}, m = "loadVpnSpeedList")
public final class VpnNetLoadVpnSpeedListContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final VpnNet net;

    public VpnNetLoadVpnSpeedListContinuation(VpnNet net, Continuation completion){
        super(completion);
        this.net = net;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit changes: a label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return net.fetchVipList(this);
    }
}
