/*
 * Exercises the app's backend calls against the test host's loopback server. The server list, VIP
 * list and config fetches are run to completion with runBlocking, and each must yield null when
 * the backend URL points at a refused port. DataSender must post ad counts that the server then
 * records.
 */
package app.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.common.ads.ad.DataSender;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralledor.green.vpn.TestHost;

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
        // Starts the loopback backend once per run and sets the URL properties before any call
        // reads them.
        TestHost.backend();
    }

    @Test
    public void unreachableServerGivesNullListsAndConfig() throws Exception {
        // A just-freed loopback port refuses every connection. The finally block puts the live URL
        // back so later tests still reach the server.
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
        // Polls the server's recorded bodies up to 100 times, 50 ms apart (about 5 s), until one
        // contains the test's app key. If none does, body stays null and the next assertion
        // throws.
        for (int i = 0; i < 100 && body == null; i++) {
            for (String posted : TestHost.backend().posted()) {
                if (posted.contains("app-count-test")) body = JsonParser.parseString(posted).getAsJsonObject();
            }
            Thread.sleep(50);
        }
        // The 3, 2 and 1 passed to sendData must arrive as the request, show and click counts, in
        // that order.
        assertEquals(3, body.get("adRequestCount").getAsInt());
        assertEquals(2, body.get("adShowCount").getAsInt());
        assertEquals(1, body.get("adClickCount").getAsInt());
        assertEquals("google", body.get("adChannel").getAsString());
    }
}
