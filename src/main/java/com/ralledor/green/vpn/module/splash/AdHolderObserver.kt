/*
 * Hands each ad holder's pos map to Ad.deal, or an empty map when either is null.
 */
package com.ralledor.green.vpn.module.splash

import androidx.lifecycle.Observer
import com.common.ads.Ad
import com.common.ads.AdHolderEntity

object AdHolderObserver:Observer<AdHolderEntity>{

    override fun onChanged(entity: AdHolderEntity?) {

        Ad.deal(entity?.pos?: emptyMap())

    }
}
