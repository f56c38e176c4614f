// Stand-in for the billing library's client (4.x shape): connects at once, answers product details from
// skus.json beside it, owns nothing and ends every billing flow unpaid; no network, no store app.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private static final List<Purchase> PURCHASES = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;
    private boolean closed;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored, and build checks neither the listener nor enablePendingPurchases,
     * both of which the library's build requires.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Test hook: the only way to own something; later queryPurchases calls return it. */
    public static void addTestPurchase(Purchase purchase) {
        PURCHASES.add(purchase);
    }

    /** Test hook: ends what tests added, as the list outlives each test. */
    public static void clearTestPurchases() {
        PURCHASES.clear();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = !closed;
        BillingResult result = ready ? result(0, "") : result(-1, "Client was closed");
        main.post(() -> stateListener.onBillingSetupFinished(result));
    }

    public void endConnection() {
        ready = false;
        closed = true;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        if (!ready) {
            main.post(() -> detailsListener.onSkuDetailsResponse(result(-1, "Not connected"), null));
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        try (InputStream in = BillingClient.class.getResourceAsStream("skus.json")) {
            JSONArray all = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < all.length(); i++) {
                JSONObject sku = all.getJSONObject(i);
                if (params.type.equals(sku.optString("type")) && params.skus.contains(sku.optString("productId"))) {
                    found.add(new SkuDetails(sku.toString()));
                }
            }
        } catch (IOException | JSONException e) {
            main.post(() -> detailsListener.onSkuDetailsResponse(result(6, e.toString()), null));
            return;
        }
        main.post(() -> detailsListener.onSkuDetailsResponse(result(0, ""), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(-1, "Not connected");
        }
        // Every flow ends with code 1, user canceled, and no purchases; no purchase screen
        // appears.
        main.post(() -> listener.onPurchasesUpdated(result(1, "Billing flow ended without a purchase"), null));
        return result(0, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        // Ownership is checked only against the test purchases: an unknown token gives 8, item not
        // owned, and a match flips the flag in place.
        int code = ready ? 8 : -1;
        for (Purchase purchase : PURCHASES) {
            if (ready && purchase.getPurchaseToken().equals(params.token)) {
                purchase.acknowledged = true;
                code = 0;
            }
        }
        BillingResult result = result(code, "");
        main.post(() -> ackListener.onAcknowledgePurchaseResponse(result));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(ready ? new ArrayList<>(PURCHASES) : null);
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
