/*
 * Singleton entry point for uploading ad counters: sendData starts a new thread that runs
 * SendDataTask, which packs the values into an AdData and posts them as JSON. AdData is the
 * immutable record whose field names become the JSON keys.
 */
package com.common.ads.ad;

import kotlin.concurrent.ThreadsKt;

public final class DataSender {
    public static final DataSender INSTANCE = new DataSender();

    private DataSender() {
    }

    /**
     * Returns at once, and no result or error reaches the caller. Kotlin's thread() here starts a
     * non-daemon thread with the default name and priority (-1 leaves the priority unset). The
     * task's constructor takes requestCount second, unlike this method's parameter order.
     */
    public final void sendData(String appId, String uuid, String channel, int requestCount, int showCount, int clickCount, long date) {
        // runs the upload on a background thread
        ThreadsKt.thread(true, false, null, null, -1, new SendDataTask(appId, requestCount, uuid, channel, showCount, clickCount, date));
    }

    /**
     * Gson serialises these private fields by name, so renaming one changes the uploaded JSON.
     */
    public static final class AdData {
        private final String adChannel;
        private final int adClickCount;
        private final int adRequestCount;
        private final int adShowCount;
        private final String appId;
        private final long date;
        private final String uuid;

        public AdData(String appId, String uuid, String adChannel, int adRequestCount, int adShowCount, int adClickCount, long date) {
            this.appId = appId;
            this.uuid = uuid;
            this.adChannel = adChannel;
            this.adRequestCount = adRequestCount;
            this.adShowCount = adShowCount;
            this.adClickCount = adClickCount;
            this.date = date;
        }

        public final String getAdChannel() {
            return this.adChannel;
        }

        public final int getAdClickCount() {
            return this.adClickCount;
        }

        public final int getAdRequestCount() {
            return this.adRequestCount;
        }

        public final int getAdShowCount() {
            return this.adShowCount;
        }

        public final String getAppId() {
            return this.appId;
        }

        public final long getDate() {
            return this.date;
        }

        public final String getUuid() {
            return this.uuid;
        }
    }
}
