package app.network.api;

import c0.m;
import c0.q.g;
import c0.q.q.a.e;
import c0.q.q.a.h;
import c0.s.a.p;
import c0.s.b.j;

import d0.a.b0_2;

import e0.p0;
import e0.u0;
import e0.x0;

/**
 * Runs the request blocking on the calling coroutine's thread and returns the response body as a
 * string.
 */
@e(c = "com.ralledor.green.vpn.net.VpnNet$getResult$r$1", f = "VpnNet.kt", l = {}, m = "invokeSuspend")
public final class VpnNetGetResultLambda extends h implements p<b0_2, g<? super String>, Object> {
    public final p0 request;

    public VpnNetGetResultLambda( p0 request, g completion){
        super(2, completion);
        this.request = request;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        x.a.b.b.l.h.y0(result);
        VpnNet instance = VpnNet.INSTANCE;
        // The call executes synchronously, so this must run off the main thread.
        u0 response = ((e0.b1.g.j) VpnNet.client.a(request)).b();
        String body2;
        try {
            x0 body = response.j_2;
            // Fails when the response has no body.
            j.c(body);
            body2 = body.o();
        } catch (Throwable error) {
            // The response is closed on both paths; on failure the original error is passed along
            // and rethrown.
            try {
                throw error;
            } finally {
                x.a.b.b.l.h.q(response, error);
            }
        }
        x.a.b.b.l.h.q(response, null);
        return body2;
    }

    @Override
    public final g<m> create(Object scope, g<?> completion) {
        j.e(completion, "completion");
        return (g<m>) (g) new VpnNetGetResultLambda(request, completion);
    }


    @Override
    public final Object invoke(b0_2 scope, g<? super String> completion) {
        j.e(completion, "completion");
        // Builds a fresh instance per call, so the kept request is the only shared state.
        return new VpnNetGetResultLambda(request, completion).invokeSuspend(m.a);
    }
}
