package com.ralledor.green.vpn.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralledor.green.vpn.TestHost;

import java.net.ConnectException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainViewModelTest {
    @Test
    public void chosenServerArrivesAndUnreachableServerReportsError() throws Exception {
        TestHost.backend();
        MainViewModel model = new MainViewModel();
        model.changeId(3);
        TestHost.idleFor(1000);
        assertEquals("127.0.0.4", model.getVpnInfo().getValue().getIp());
        assertNull(model.getError().getValue());

        System.setProperty("app.backend.url", TestHost.unreachableUrl());
        try {
            model.changeId(1);
            TestHost.idleFor(1000);
        } finally {
            System.setProperty("app.backend.url", TestHost.backend().url());
        }
        assertNull(model.getVpnInfo().getValue());
        assertEquals(ConnectException.class, model.getError().getValue().getClass());
    }
}
