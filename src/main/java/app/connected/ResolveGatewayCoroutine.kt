/*
 * Calls Ping.ping on whatever dispatcher it was launched with, which is IO when
 * DurationUpdateCoroutine starts it. It then switches to the main dispatcher to run
 * PingTextUpdater, passing the result through an IntRef.
 */
package app.connected

import app.net.ping.Ping
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/** Pings the gateway off the main thread and shows the result through PingTextUpdater. */
class ResolveGatewayCoroutine(
    @JvmField val parent: DurationUpdateCoroutine,
    private val gateway: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pingResult = Ref.IntRef()
        pingResult.element = Ping.ping(gateway)
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, PingTextUpdater(this, pingResult, null) as suspend CoroutineScope.() -> Unit)
    }
}
