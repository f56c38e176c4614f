/*
 * Gson TypeToken subclass that keeps the full type Entity<AdConfigEntityString> at runtime for
 * parsing.
 */
package app.network.api;

import com.google.gson.reflect.TypeToken;

import app.ads.config.AdConfigEntityString;
import app.ads.config.Entity;

public final class AdConfigResponseType extends TypeToken<Entity<AdConfigEntityString>> {
}
