package com.common.ads.ad;

import android.util.Log;

import c0.m;
import c0.s.a.a;
import c0.s.b.k;

import com.google.gson.Gson;

import core.util.config.AppConfig;

import e0.b1.c;
import e0.i0;
import e0.j0;
import e0.l0;
import e0.o0;
import e0.q0;
import e0.u0;

import java.nio.charset.Charset;

import x.a.b.b.l.h;

/**
 * Task that builds the AdData, posts it as JSON and drains the response. Any exception is printed
 * and swallowed, and invoke always returns normally.
 */
public final class DataSender$sendData$1 extends k implements a<m> {
    public final String $appId;
    public final String $channel;
    public final int $clickCount;
    public final long $date;
    public final int $requestCount;
    public final int $showCount;
    public final String $uuid;

    public DataSender$sendData$1(String appId, int requestCount, String uuid, String channel, int showCount, int clickCount, long date) {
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
    public m invoke() {
        send();
        return m.a;
    }

    public final void send() {
        String json;
        u0 response;
        try {
            String message = "sendData: " + this.$appId + ",   " + this.$requestCount;
            if (AppConfig.debug) {
                Log.e("T", message);
            }
            DataSender.AdData adData = new DataSender.AdData(this.$appId, this.$uuid, this.$channel, this.$requestCount, this.$showCount, this.$clickCount, this.$date);
            json = new Gson().toJson(adData);
            j0 clientBuilder = new j0();
            l0 client = new l0(clientBuilder);
            o0 requestBuilder = new o0();
            // Plain HTTP endpoint for the count upload.
            requestBuilder.f("http://collector.example/v1/user/count");
            i0 mediaType = i0.c("application/json; charset=utf-8");
            Charset charset = c0.x.a.a;
            // If the media type names no charset, one is added and the default charset kept;
            // otherwise its charset is used to encode the JSON.
            if (mediaType != null) {
                Charset mediaCharset = mediaType.a(null);
                if (mediaCharset == null) {
                    mediaType = i0.c(mediaType + "; charset=utf-8");
                } else {
                    charset = mediaCharset;
                }
            }
            byte[] bytes = json.getBytes(charset);
            int length = bytes.length;
            // Bounds check of offset 0 and length against the byte array before wrapping it in the
            // request body.
            c.b(bytes.length, 0, length);
            requestBuilder.d(new q0(bytes, mediaType, length, 0));
            // Blocking call, so this must stay off the main thread.
            response = ((e0.b1.g.j) client.a(requestBuilder.a())).b();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The response is closed on both paths: with the failure when reading the body throws, and
        // with null after a good read.
        try {
            String body;
            try {
                body = response.j_2.o();
            } catch (Throwable t) {
                // close the response, then pass the failure on
                h.q(response, t);
                throw t;
            }
            h.q(response, null);
            String result = "\nupload :'" + json + "'\nback: " + body;
            if (AppConfig.debug) {
                Log.e("T", result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
