/*
 * Posts an empty form to two paths under VpnNet.baseUrl with fixed headers, then reads each JSON
 * reply with Gson into an Entity wrapper. Each fetch wraps the whole round trip in try, so any
 * exception from the network or the parse ends in a printed stack trace and null. A reply whose
 * result is null also gives null, and fetchConfig converts the string form of its result with
 * toInt. Callers reach the single instance through instance.
 */
package app.network.api

import app.ads.config.AdConfigEntity
import app.ads.config.AdConfigEntityString
import app.ads.config.Entity
import com.common.ads.AdHolderEntity
import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.Request

/**
 * Fetches the ad config and the ad positions. Any failure gives null, since the callers have no
 * catch.
 */
class ApiClient private constructor() {

    suspend fun fetchConfig(): AdConfigEntity? = try {
        Gson().fromJson<Entity<AdConfigEntityString?>>(
            VpnNet.execute(request("ad/config")),
            AdConfigResponseType().type
        ).result?.toInt()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    suspend fun fetchAdHolder(): AdHolderEntity? = try {
        Gson().fromJson<Entity<AdHolderEntity?>>(
            VpnNet.execute(request("ad/holder")),
            AdHolderResponseType().type
        ).result
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    private fun request(path: String) = Request.Builder()
        .url("${VpnNet.baseUrl}/app/api/v1/$path")
        .addHeader("H001", "com.example.app")
        .addHeader("H002", "")
        .addHeader("H003", "uuid-123")
        .addHeader("H004", "imei-123")
        .addHeader("H005", "en-US")
        .post(FormBody.Builder().build())
        .build()

    companion object {
        @JvmField
        val instance = ApiClient()
    }
}
