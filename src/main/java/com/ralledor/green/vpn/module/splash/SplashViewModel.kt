/*
 * Exposes two LiveData values that each fetch ad data the first time they are read. Reading
 * adHolder or adConfig creates the MutableLiveData and, in its lazy initializer, launches a
 * viewModelScope coroutine that fetches the entity from ApiClient and stores it in that same
 * property. This means each fetch starts at most once per ViewModel instance.
 */
package com.ralledor.green.vpn.module.splash

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.config.AdConfigEntity
import app.network.api.ApiClient
import app.config.AppConfig
import com.common.ads.AdHolderEntity
import com.common.ads.App
import com.common.ads.utils.SPUtils
import com.google.gson.Gson
import kotlinx.coroutines.launch

class SplashViewModel : ViewModel() {


    val adHolder: MutableLiveData<AdHolderEntity> by lazy {
        MutableLiveData<AdHolderEntity>().also {
            loadAdHolder()
        }
    }

    val adConfig: MutableLiveData<AdConfigEntity> by lazy {
        MutableLiveData<AdConfigEntity>().also {
            loadAdConfig()
        }
    }

    private fun loadAdConfig() {
        viewModelScope.launch {
            val entity = ApiClient.instance.fetchConfig()
            if (AppConfig.debug) {
                Log.e("T", "loadAdConfig: $entity")
            }
            adConfig.value = entity
        }
    }

    private fun loadAdHolder() {
        viewModelScope.launch {
            // Ads are enabled only while the purchase count that VipActivity's PurchasesObserver
            // saves is zero or absent. The flag is set before the network call, so it does not
            // depend on the fetch.
            App.isShowAd = SPUtils.getInstance().getInt("vpn", "purchasesSize", 0) <= 0
            val entity = ApiClient.instance.fetchAdHolder()
            if (AppConfig.debug) {
                Log.e("T", "loadAdHolder: $entity")
            }
            Log.e("aaa", "loadAdHolder: ${Gson().toJson(entity)}")
            adHolder.value = entity
        }
    }
}
