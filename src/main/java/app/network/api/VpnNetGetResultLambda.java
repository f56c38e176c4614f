/*
 * Suspend lambda that executes one prepared request through VpnNet's OkHttp client and returns the
 * full body text. The call blocks the thread that runs invokeSuspend and never suspends. Both
 * create and invoke make a fresh instance with the same request, and invoke runs it straight away
 * with Unit as input.
 */
package app.network.api;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

@DebugMetadata(c = "com.ralledor.green.vpn.net.VpnNet$getResult$r$1", f = "VpnNet.kt", l = {}, m = "invokeSuspend")
public final class VpnNetGetResultLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public final Request request;

    public VpnNetGetResultLambda( Request request, Continuation completion){
        super(2, completion);
        this.request = request;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed kotlin.Result passed in is rethrown here, before any request is sent.
        ResultKt.throwOnFailure(result);
        // If execute itself throws, no response exists yet, so the exception leaves unchanged
        // without any closing.
        Response response = ((RealCall) VpnNet.INSTANCE.getOkHttpClient().newCall(request)).execute();
        String body2;
        try {
            ResponseBody body = response.body();
            Intrinsics.checkNotNull(body);
            body2 = body.string();
        } catch (Throwable error) {
            try {
                // A read error, or a null body rejected by checkNotNull, leaves as a
                // RuntimeException. The finally block still closes the response, adding any close
                // error to the original as suppressed.
                throw new RuntimeException(error);
            } finally {
                CloseableKt.closeFinally(response, error);
            }
        }
        CloseableKt.closeFinally(response, null);
        return body2;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new VpnNetGetResultLambda(request, completion);
    }


    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super String> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return new VpnNetGetResultLambda(request, completion).invokeSuspend(Unit.INSTANCE);
    }
}
