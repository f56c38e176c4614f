/*
 * Stores the size of each purchase list from billing in the "vpn" preferences, and shows ads only
 * while that list is empty.
 */
package com.ralledor.green.vpn.module.main

import android.util.Log
import androidx.lifecycle.Observer
import com.common.ads.App
import com.common.ads.utils.SPUtils

object PurchaseObserver : Observer<List<*>> {
    override fun onChanged(t: List<*>) {
        Log.e("aaa", "initView: 购买成功的个数 ---- " + t.size)
        SPUtils.getInstance().put("vpn", "purchasesSize", t.size)
        App.isShowAd = t.size <= 0
    }
}
