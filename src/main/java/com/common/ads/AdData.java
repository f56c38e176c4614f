/*
 * Immutable value object for one ad record: app id, uuid, channel, position code, request, show
 * and click counts, and a clear flag. The constructor checks the four strings for null, stores all
 * eight values, and each getter returns its field unchanged.
 */
package com.common.ads;

import kotlin.jvm.internal.Intrinsics;

public final class AdData {
    private final String appId;
    private final String uuid;
    private final String adChannel;
    private final int adRequestCount;
    private final int adShowCount;
    private final int adClickCount;
    private final boolean clear;
    private final String appPositionCode;

    /**
     * Intrinsics.checkNotNullParameter throws on a null string before any field is assigned, so no
     * half-built object can exist. The counts are not range-checked, so zero or negative values
     * are stored exactly as passed.
     */
    public AdData(String appId, String uuid, String adChannel, int adRequestCount, int adShowCount,
                  int adClickCount, boolean clear, String appPositionCode) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(adChannel, "adChannel");
        Intrinsics.checkNotNullParameter(appPositionCode, "appPositionCode");

        this.appId = appId;
        this.uuid = uuid;
        this.adChannel = adChannel;
        this.adRequestCount = adRequestCount;
        this.adShowCount = adShowCount;
        this.adClickCount = adClickCount;
        this.clear = clear;
        this.appPositionCode = appPositionCode;
    }


    public final String getAdChannel() {
        return adChannel;
    }

    public final int getAdClickCount() {
        return adClickCount;
    }

    public final int getAdRequestCount() {
        return adRequestCount;
    }

    public final int getAdShowCount() {
        return adShowCount;
    }

    public final String getAppId() {
        return appId;
    }

    public final String getAppPositionCode() {
        return appPositionCode;
    }

    public final boolean getClear() {
        return clear;
    }

    public final String getUuid() {
        return uuid;
    }

}
