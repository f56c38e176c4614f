/*
 * Tests VIP purchases with BillingClient's test-purchase hooks. Opening the VIP screen from the
 * main screen shows month and year prices, and buying without a test purchase leaves ads on with
 * purchasesSize at 0. An owned plan present at start turns ads off, stores one purchase and
 * acknowledges it. end clears test purchases and destroys every controller started through start.
 */
package com.ralledor.green.vpn.module.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;


import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.common.ads.App;
import com.common.ads.utils.SPUtils;
import com.ralledor.green.vpn.TestHost;
import com.ralledor.green.vpn.databinding.ActivityChargeBinding;
import com.ralledor.green.vpn.module.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VipPurchaseTest {
    /**
     * Newest first, since start inserts at index 0, so later screens are destroyed before the ones
     * that opened them.
     */
    private final List<ActivityController<?>> open = new ArrayList<>();

    @After
    public void end() {
        BillingClient.clearTestPurchases();
        for (ActivityController<?> c : open) c.destroy();
    }

    /**
     * Idles the main looper after setup so work posted during creation finishes before the
     * activity is returned.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        open.add(0, c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    private MainActivity main() throws Exception {
        TestHost.backend();
        TestHost.vpnService();
        return start(MainActivity.class, null);
    }

    @Test
    public void vipScreenShowsPricesAndUnpaidBuyKeepsAds() throws Exception {
        MainActivity main = main();
        main.getBinding().subVip.performClick();
        VipActivity vip = start(VipActivity.class, shadowOf(main).getNextStartedActivity());
        ActivityChargeBinding b = vip.getMBinding();
        assertEquals("4.99", b.monthPrice.getText().toString());
        assertEquals("39.99", b.yearPrice.getText().toString());

        // Choosing the month plan sets the buy label to "1Month: $4.99".
        b.month.performClick();
        assertEquals("1Month: $4.99", b.vipButton.getText().toString());
        // With no test purchase added, buying leaves ads on and no stored purchases.
        b.vipButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(App.INSTANCE.isShowAd());
        assertEquals(0, SPUtils.getInstance().getInt("vpn", "purchasesSize", 0));
    }

    @Test
    public void ownedPlanTurnsAdsOff() throws Exception {
        // An unacknowledged purchase of product "greenvpn" that exists before the main screen
        // starts.
        Purchase owned = new Purchase("{\"productId\":\"greenvpn\",\"purchaseToken\":\"t1\",\"acknowledged\":false}", "");
        BillingClient.addTestPurchase(owned);
        main();
        // Starting the main screen finds that purchase, turns ads off, stores a purchasesSize of 1
        // and acknowledges the purchase.
        assertFalse(App.INSTANCE.isShowAd());
        assertEquals(1, SPUtils.getInstance().getInt("vpn", "purchasesSize", 0));
        assertTrue(owned.isAcknowledged());
    }
}
