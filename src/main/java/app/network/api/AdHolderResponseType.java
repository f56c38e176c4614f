/*
 * Gson TypeToken subclass keeping Entity<AdHolderEntity> available at runtime despite generic
 * erasure.
 */
package app.network.api;

import com.common.ads.AdHolderEntity;
import com.google.gson.reflect.TypeToken;

import app.ads.config.Entity;

public final class AdHolderResponseType extends TypeToken<Entity<AdHolderEntity>> {
}
