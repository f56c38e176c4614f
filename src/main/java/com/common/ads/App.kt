/*
 * Keeps process-wide app state: fixed id and channel, a mutable ad flag, and lateinit context,
 * package name and version that throw if read before init.
 */
package com.common.ads

import android.app.Application
import android.content.Context

object App {
    val appId = "YOUR_APP_ID"
    val channel = "google"
    lateinit var version :String
    lateinit var pkName:String
    lateinit var context: Application

    /**
     * 是否显示广告
     */
     var isShowAd: Boolean = true

    fun init(context: Context) {
        this.context = context.applicationContext as Application
        this.pkName = context.packageName
        version = context.packageManager.getPackageInfo(this.pkName, 0).versionName

    }
}
