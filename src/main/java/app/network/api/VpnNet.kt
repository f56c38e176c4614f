/*
 * Sends requests to the backend over HTTPS with one shared OkHttpClient that uses the platform
 * default trust store and OkHttp's default hostname verifier. execute runs a call on the IO
 * dispatcher and returns the body as text. The three fetch functions build empty-form POST
 * requests under baseUrl with fixed headers, pass them to execute, and unwrap the result field of
 * the Gson-parsed Entity. The two list fetches turn any failure into null, while fetchVpnInfo lets
 * network and parsing exceptions reach its caller.
 */
package app.network.api

import app.ads.config.Entity
import app.ads.config.ServerInfo
import app.ads.config.VpnInfoEntity
import app.lifecycle.ConfigHolder
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object VpnNet {
    // Backend host for this class and ApiClient; the app.backend.url system property overrides it.
    val baseUrl: String get() = System.getProperty("app.backend.url", "https://api.service.example")

    private val trustManagerFactory =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { this.init(null as KeyStore?) }

    /**
     * OkHttp needs this X509TrustManager alongside the socket factory; the cast throws during
     * object initialisation if the first manager is of another type.
     */
    private val trustManager = trustManagerFactory.trustManagers[0] as X509TrustManager

    /**
     * Taken from a fresh default client so the custom client keeps OkHttp's standard hostname
     * check.
     */
    private val hostnameVerifier: HostnameVerifier = OkHttpClient().hostnameVerifier

    val okHttpClient: OkHttpClient = run {
        val builder = OkHttpClient.Builder()
        val trustManagers = arrayOf<TrustManager>(trustManager)
        val sslContext = SSLContext.getInstance("SSL")
        sslContext.init(null, trustManagers, SecureRandom())
        builder
            .sslSocketFactory(sslContext.socketFactory, trustManager)
            .hostnameVerifier(hostnameVerifier)
            .build()
    }

    suspend fun execute(request: Request): String {
        return withContext(Dispatchers.IO) {
            // use closes the response. A missing body becomes an empty string, and the HTTP status
            // is not inspected, so error bodies are returned as text too.
            okHttpClient.newCall(request).execute().use { response ->
                response.body?.string() ?: ""
            }
        }
    }

    suspend fun fetchServerList(): List<ServerInfo>? {
        // The outer try covers request building and network errors, and the inner try covers
        // parsing; both fall through to return null.
        try {
            val request = Request.Builder()
                .url("$baseUrl/app/api/v1/c03/c0001")
                .addHeader("H001", "com.example.app")
                .addHeader("H002", "")
                .addHeader("H003", "uuid-123")
                .addHeader("H004", "imei-123")
                .addHeader("H005", "en-US")
                .post(FormBody.Builder().build())
                .build()
            val response = execute(request)
            // Gson yields null for an empty body, so reading result throws and the catch leads to
            // the null return.
            try {
                return Gson().fromJson<Entity<List<ServerInfo>>>(
                    response,
                    VpnInfoListResponseType().type
                ).result
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    suspend fun fetchVipList(): List<ServerInfo>? {
        try {
            val request = Request.Builder()
                .url("$baseUrl/app/api/v1/c03/vip")
                .addHeader("H001", "com.example.app")
                .addHeader("H002", "")
                .addHeader("H003", "uuid-123")
                .addHeader("H004", "imei-123")
                .addHeader("H005", "en-US")
                .post(FormBody.Builder().build())
                .build()
            val response = execute(request)
            try {
                // Same flow as fetchServerList, but on the vip path and parsed with the type from
                // VpnSpeedListResponseType.
                return Gson().fromJson<Entity<List<ServerInfo>>>(
                    response,
                    VpnSpeedListResponseType().type
                ).result
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    suspend fun fetchVpnInfo(id: Int): VpnInfoEntity? {
        // id is appended as a path segment to the endpoint that fetchServerList uses.
        val url = "$baseUrl/app/api/v1/c03/c0001/$id"
        // Same headers as the list fetches plus H006, whose value is read from ConfigHolder on
        // each call.
        val request = Request.Builder()
            .url(url)
            .addHeader("H001", "com.example.app")
            .addHeader("H002", "")
            .addHeader("H003", "uuid-123")
            .addHeader("H004", "imei-123")
            .addHeader("H005", "en-US")
            .addHeader("H006", ConfigHolder.headerValue())
            .post(FormBody.Builder().build())
            .build()
        val response: String? = execute(request)
        // Unlike the list fetches there is no try here: an empty body makes fromJson return null,
        // so reading result throws to the caller.
        return Gson().fromJson<Entity<VpnInfoEntity>>(
            response,
            VpnInfoResponseType().type
        ).result
    }
}
