/*
 * Gson TypeToken subclass keeping Entity<VpnInfoEntity> available at runtime for parsing.
 */
package app.network.api;

import com.google.gson.reflect.TypeToken;

import app.ads.config.Entity;
import app.ads.config.VpnInfoEntity;

public final class VpnInfoResponseType extends TypeToken<Entity<VpnInfoEntity>> {
}
