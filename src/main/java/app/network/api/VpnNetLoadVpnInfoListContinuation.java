/*
 * Coroutine continuation for a suspended server list load. On resume it keeps the value in result,
 * marks label and calls net.fetchServerList again with itself.
 */
package app.network.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ralledor.green.vpn.net.VpnNet", f = "VpnNet.kt", l = {50}, m = "loadVpnInfoList")
public final class VpnNetLoadVpnInfoListContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final VpnNet net;

    public VpnNetLoadVpnInfoListContinuation(VpnNet net, Continuation completion){
        super(completion);
        this.net = net;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit while keeping the lower bits, so a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return net.fetchServerList( this);
    }
}
