package app.network.api;

import com.google.gson.reflect.TypeToken;

import app.ads.config.AdConfigStringEntity;
import app.ads.config.ApiResult;

/**
 * Keeps the generic type for Gson, which erasure would otherwise lose.
 */
public final class AdConfigResponseType extends TypeToken<ApiResult<AdConfigStringEntity>> {
}
