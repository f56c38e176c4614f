/*
 * Applies each received ad config: user_timeout goes to PopCountState.popCount, a load_Ad_By_Vpn
 * of 1 turns on loading ads through the VPN, and the entity is stored in ConfigHolder.
 */
package com.ralledor.green.vpn.module.splash

import android.util.Log
import androidx.lifecycle.Observer
import app.config.AppConfig
import app.ads.PopCountState
import app.ads.config.AdConfigEntity
import app.lifecycle.ConfigHolder
import com.common.ads.Constant

object AdConfigObserver : Observer<AdConfigEntity> {
    override fun onChanged(entity: AdConfigEntity?) {
        // A null config changes nothing.
        if (entity != null) {
            entity.user_timeout?.apply { PopCountState.popCount.value = this.toInt() }
            entity.vip_max_time?.toInt()
            entity.load_Ad_By_Vpn?.apply { Constant.INSTANCE.isLoadAdByVpn = this.toInt() == 1 }
            ConfigHolder.adConfig = entity
            if (AppConfig.debug) Log.e("T", entity.toString())
        }
    }
}
