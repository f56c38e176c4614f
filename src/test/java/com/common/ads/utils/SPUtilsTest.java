package com.common.ads.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralledor.green.vpn.App;
import com.ralledor.green.vpn.module.main.PurchaseObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {
    @Test
    public void eachFileKeepsItsOwnValueAndTheAdsFlagReadsTheVpnFile() {
        SPUtils sp = SPUtils.getInstance();
        sp.put("purchasesSize", 0);
        sp.put("vip", "purchasesSize", 7);
        PurchaseObserver.INSTANCE.onChanged(Collections.singletonList("order"));

        assertEquals(0, sp.getInt("purchasesSize", -1));
        assertEquals(7, sp.getInt("vip", "purchasesSize", -1));
        assertEquals(1, sp.getInt("vpn", "purchasesSize", -1));
        App app = (App) RuntimeEnvironment.getApplication();
        assertEquals(1, app.getSharedPreferences("vpn", 0).getInt("purchasesSize", -1));

        // The next start of the app reads the stored purchase: no ads.
        com.common.ads.App.INSTANCE.setShowAd(true);
        app.onCreate();
        assertFalse(com.common.ads.App.INSTANCE.isShowAd());
        PurchaseObserver.INSTANCE.onChanged(Collections.emptyList());
        app.onCreate();
        assertTrue(com.common.ads.App.INSTANCE.isShowAd());
    }
}
