/*
 * Background body for the counter upload: invoke calls send, which builds a DataSender.AdData from
 * the captured values, serialises it with Gson and POSTs it synchronously with OkHttp, then reads
 * and closes the response. Every failure is printed and swallowed, so a lost upload is never
 * retried or reported back.
 */
package com.common.ads.ad;

import android.util.Log;

import app.config.AppConfig;

import com.google.gson.Gson;

import java.nio.charset.Charset;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

public final class SendDataTask extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Values captured from DataSender.sendData; they are final, so one task uploads one fixed
     * snapshot.
     */
    public final String $appId;
    public final String $channel;
    public final int $clickCount;
    public final long $date;
    public final int $requestCount;
    public final int $showCount;
    public final String $uuid;

    public SendDataTask(String appId, int requestCount, String uuid, String channel, int showCount, int clickCount, long date) {
        // Arity 0 marks this as a no-argument Kotlin function, matching Function0.
        super(0);
        this.$appId = appId;
        this.$requestCount = requestCount;
        this.$uuid = uuid;
        this.$channel = channel;
        this.$showCount = showCount;
        this.$clickCount = clickCount;
        this.$date = date;
    }

    @Override
    public Unit invoke() {
        send();
        return Unit.INSTANCE;
    }

    public final void send() {
        String json;
        Response response;
        try {
            String message = "sendData: " + this.$appId + ",   " + this.$requestCount;
            if (AppConfig.debug) {
                Log.e("T", message);
            }
            DataSender.AdData adData = new DataSender.AdData(this.$appId, this.$uuid, this.$channel, this.$requestCount, this.$showCount, this.$clickCount, this.$date);
            json = new Gson().toJson(adData);
            // A new client is built for each upload, so no connection pool is shared between
            // calls.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            OkHttpClient client = clientBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            // Plain HTTP endpoint for the count upload; the app.collector.url property moves its host.
            requestBuilder.url(System.getProperty("app.collector.url", "http://collector.example") + "/v1/user/count");
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            Charset charset = Charsets.UTF_8;
            // With the literal above, parse yields a type whose charset is utf-8, so the else
            // branch runs and the JSON is encoded in UTF-8; the first branch only appends a
            // charset when the type string lacks one.
            if (mediaType != null) {
                Charset mediaCharset = mediaType.charset(null);
                if (mediaCharset == null) {
                    mediaType = MediaType.parse(mediaType + "; charset=utf-8");
                } else {
                    charset = mediaCharset;
                }
            }
            byte[] bytes = json.getBytes(charset);
            int length = bytes.length;
            // An offset of 0 and a count equal to the array length always pass this bounds check.
            Util.checkOffsetAndCount(bytes.length, 0, length);
            requestBuilder.post(RequestBody.create(bytes, mediaType, 0, length));
            // execute blocks this background thread until the server answers or the call throws;
            // on an exception the method returns before any response exists.
            response = client.newCall(requestBuilder.build()).execute();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            String body;
            try {
                body = response.body().string();
            } catch (Throwable t) {
                // close the response, then pass the failure on
                CloseableKt.closeFinally(response, t);
                throw t;
            }
            // The response is closed on the success path too, so the connection is released before
            // the debug log.
            CloseableKt.closeFinally(response, null);
            String result = "\nupload :'" + json + "'\nback: " + body;
            if (AppConfig.debug) {
                Log.e("T", result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
