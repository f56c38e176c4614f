/*
 * Picks which VPN server to use and loads its details into LiveData for the screen. changeId and
 * reload start loadVpnInfo in viewModelScope; when no id is set, findIdByPing fetches the server
 * list, pings every server through PingAllTask and keeps the fastest. The chosen id is kept and
 * reused by later loads. reload needs vpnInfo, and only changeId sets it.
 */
package com.ralledor.green.vpn.module.main

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.AppConfig
import app.ads.config.VpnInfoEntity
import app.network.api.VpnNet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel : ViewModel() {

    /**
     * Set only by changeId; reading it or calling reload before that throws, because it is
     * lateinit.
     */
    lateinit var vpnInfo: MutableLiveData<VpnInfoEntity>
    var error = MutableLiveData<Exception>()
    private var id: Int = 0
    private fun loadVpnInfo(target: MutableLiveData<VpnInfoEntity>) {
        viewModelScope.launch {
            try {
                // An id of 0 or below means none has been chosen yet, so pinging decides.
                val serverId = if (id > 0) id else findIdByPing()
                val info = VpnNet.fetchVpnInfo(serverId)
                    ?: throw IllegalStateException("no server $serverId")
                if (AppConfig.debug) Log.e("T", "loadVpnInfo: $info")
                target.value = info
            } catch (e: Exception) {
                e.printStackTrace()
                error.value = e
                target.value = null
            }
        }
    }

    fun changeId(id: Int) {
        this.id = id
        // A new error LiveData is made on each call, so observers must attach to the new instance
        // to see later failures.
        error = MutableLiveData<Exception>()
        val target = MutableLiveData<VpnInfoEntity>();
        loadVpnInfo(target)
        vpnInfo = target
    }

    suspend fun findIdByPing(): Int {
        val list = VpnNet.fetchServerList()
        val time = System.currentTimeMillis()
        withContext(Dispatchers.IO) {
            PingAllTask(list).run()
        }
        Log.e("TAG", "onLoadCompleted: consume: ${System.currentTimeMillis() - time}")
        // Fastest reachable server first, otherwise any random one
        val server = list?.filter { it.speed > 0 }?.sortedBy { it.speed }?.firstOrNull()
            ?: list?.random()
        // An empty or null server list leaves id at 0, and the next load pings again.
        // An id that changeId set during the ping stays.
        val found = server?.id ?: 0
        if (id <= 0) id = found
        return found
    }

    fun reload() {
        error = MutableLiveData<Exception>()
        loadVpnInfo(vpnInfo)
    }
}
