/*
 * Holds two server lists for the screen, each loaded once when the view model is created. Each
 * field's initializer starts a coroutine that fetches from VpnNet and publishes the result, or
 * null on any exception, so observers must accept a null list.
 */
package com.ralledor.green.vpn.module.evnenix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.config.ServerInfo
import app.network.api.VpnNet
import kotlinx.coroutines.launch

class EvneNixViewModel : ViewModel() {
    val vpnInfoList = MutableLiveData<List<ServerInfo>>().apply {
        loadVpnInfoList(this)
    }

    val vpnSpeedList = MutableLiveData<List<ServerInfo>>().apply {
        loadVpnSpeedList(this)
    }



    private fun loadVpnInfoList(liveData: MutableLiveData<List<ServerInfo>>) {
        // viewModelScope runs on the main dispatcher, so assigning value here is allowed, and the
        // fetch is cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
                liveData.value = VpnNet.fetchServerList()
            } catch (e: Exception) {
                e.printStackTrace()
                vpnInfoList.value = null
            }
        }
    }

    private fun loadVpnSpeedList(liveData: MutableLiveData<List<ServerInfo>>) {
        viewModelScope.launch {
            try {
                liveData.value = VpnNet.fetchVipList()
            } catch (e: Exception) {
                e.printStackTrace()
                vpnSpeedList.value = null
            }
        }
    }
}
