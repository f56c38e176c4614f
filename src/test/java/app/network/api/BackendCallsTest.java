package app.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.ads.config.AdConfigEntity;
import app.ads.config.ServerInfo;
import app.ads.config.VpnInfoEntity;

import com.common.ads.AdHolderEntity;
import com.common.ads.ad.DataSender;
import com.freetech.vpn.data.VpnProfile;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralledor.green.vpn.TestHost;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackendCallsTest {
    @Before
    public void setUp() throws Exception {
        TestHost.backend();
    }

    @Test
    public void serverListsAndCredentialsArriveAsEntities() throws Exception {
        List<ServerInfo> free = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> VpnNet.INSTANCE.fetchServerList(c));
        List<ServerInfo> vip = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> VpnNet.INSTANCE.fetchVipList(c));
        VpnInfoEntity info = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> VpnNet.INSTANCE.fetchPnInfo(2, c));

        assertEquals(3, free.size());
        ServerInfo first = free.get(0);
        assertEquals(1, first.getId());
        assertEquals("New York", first.getCity());
        assertEquals(60, first.getSpeed());
        assertEquals("127.0.0.2", first.getIpAddr());
        assertEquals(2, vip.size());
        assertEquals(101, vip.get(0).getId());
        VpnProfile profile = info.toVpnInfo();
        assertEquals("Germany", profile.getName());
        assertEquals("127.0.0.3", profile.getGateway());
        assertEquals(2L, (long) profile.getId());
    }

    @Test
    public void adConfigAndPositionsArrive() throws Exception {
        AdConfigEntity config = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> ApiClient.instance.fetchConfig(c));
        AdHolderEntity holder = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> ApiClient.instance.fetchAdHolder(c));

        assertEquals(10, (int) config.getUser_timeout());
        assertEquals(0, (int) config.getLoad_Ad_By_Vpn());
        assertTrue(holder.getEnabled());
        assertEquals(9, holder.getPos().size());
        assertEquals("gg-300201", holder.getPos().get("300201").getGg().get(0).getPos_id());
    }

    @Test
    public void unreachableServerGivesNullListsAndConfig() throws Exception {
        System.setProperty("app.backend.url", TestHost.unreachableUrl());
        try {
            assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> VpnNet.INSTANCE.fetchServerList(c)));
            assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> VpnNet.INSTANCE.fetchVipList(c)));
            assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> ApiClient.instance.fetchConfig(c)));
        } finally {
            System.setProperty("app.backend.url", TestHost.backend().url());
        }
    }

    @Test
    public void dataSenderPostsCounts() throws Exception {
        DataSender.INSTANCE.sendData("app-count-test", "u-1", "google", 3, 2, 1, 1234L);
        JsonObject body = null;
        for (int i = 0; i < 100 && body == null; i++) {
            for (String posted : TestHost.backend().posted()) {
                if (posted.contains("app-count-test")) body = JsonParser.parseString(posted).getAsJsonObject();
            }
            Thread.sleep(50);
        }
        assertEquals(3, body.get("adRequestCount").getAsInt());
        assertEquals(2, body.get("adShowCount").getAsInt());
        assertEquals(1, body.get("adClickCount").getAsInt());
        assertEquals("google", body.get("adChannel").getAsString());
    }
}
