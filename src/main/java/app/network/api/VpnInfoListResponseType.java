/*
 * Gson TypeToken subclass that keeps Entity<List<? extends ServerInfo>> at runtime, for parsing a
 * server list.
 */
package app.network.api;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.ads.config.Entity;
import app.ads.config.ServerInfo;

public final class VpnInfoListResponseType extends TypeToken<Entity<List<? extends ServerInfo>>> {

}
