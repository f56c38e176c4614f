/*
 * Runs as a coroutine body. It first launches ResolveGatewayCoroutine on the IO dispatcher to ping
 * the profile's gateway. It then loops with no exit condition, writing the time since
 * VpnState.lastUpdated into the duration view once a second. The loop ends only when the calling
 * scope is cancelled, because delay throws at that point.
 */
package app.connected

import app.vpn.ads.VpnState
import com.freetech.vpn.data.VpnProfile
import com.ralledor.green.vpn.databinding.ActivityConnectedBinding
import com.ralledor.green.vpn.module.connected.ConnectedActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Shows the time since the connection was made, once a second, and pings the gateway once. */
class DurationUpdateCoroutine(
    @JvmField val binding: ActivityConnectedBinding,
    private val activity: ConnectedActivity,
    private val profile: VpnProfile
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO, block = ResolveGatewayCoroutine(this, profile.gateway))
        while (true) {
            binding.during.text = activity.format(System.currentTimeMillis() - VpnState.lastUpdated)
            delay(1000)
        }
    }
}
