/*
 * Wraps the Google Play Billing client for the app's subscriptions and ties it to a lifecycle
 * owner. On ON_CREATE it builds the client with a purchase listener and connects. Once setup
 * reports OK, it queries the details of the SKUs in LIST_OF_SKUS and the subscriptions already
 * owned. Details are posted to skusWithSkuDetails keyed by SKU, and owned purchases to
 * purchaseUpdateEvent. Each purchased but unacknowledged purchase is acknowledged, and then owned
 * purchases are queried again. Every method except getInstance and the constructor reads
 * billingClient, so create must run before buy, destroy, handlePurchase or queryPurchases.
 */
package com.ralledor.green.vpn.buy;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * create and destroy run through their OnLifecycleEvent annotations once this object observes a
 * Lifecycle, at ON_CREATE and ON_DESTROY.
 */
public class BillingClientLifecycle implements LifecycleObserver {
    /**
     * Replaced as a whole map on each OK details response; postValue is used because the billing
     * callback delivers it.
     */
    public MutableLiveData<Map<String, SkuDetails>> skusWithSkuDetails = new MutableLiveData<>();
    /**
     * Holds the latest owned subscription list, posted only by queryPurchases when the list is
     * non-null.
     */
    public MutableLiveData<List<Purchase>> purchaseUpdateEvent = new MutableLiveData<>();
    /**
     * Volatile so the unlocked first check in getInstance sees a fully built instance.
     */
    private static volatile BillingClientLifecycle INSTANCE;
    private BillingClient billingClient;
    public String TAG = "aaa";
    /**
     * Static and shared by all instances; getInstance adds the two ids only when it creates the
     * instance, so through getInstance each id is added once.
     */
    public static List<String> LIST_OF_SKUS = new ArrayList<>();
    private Application app;

    public BillingClientLifecycle(Application application) {
        app = application;
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two racing threads from
     * both adding the ids and creating instances. Once an instance exists, the application passed
     * on later calls is ignored.
     */
    public static BillingClientLifecycle getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (BillingClientLifecycle.class) {
                if (INSTANCE == null) {
                    LIST_OF_SKUS.add("greenvpn");
                    LIST_OF_SKUS.add("greenvpnyear");
                    INSTANCE = new BillingClientLifecycle(application);
                }
            }
        }
        return INSTANCE;
    }


    private void querySkuDetails() {
        // Snapshot of the id list handed to the request.
        List<String> skuList = new ArrayList<>(LIST_OF_SKUS);
        Log.i(TAG, "querySkuDetailsAsync");
        BillingClient client = billingClient;
        SkuDetailsResponseListener skuDetailsListener = new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult,@Nullable List<SkuDetails> skuDetailsList) {
                // Drops the response when no client is set.
                if (billingClient==null){
                    return;
                }
                int responseCode = billingResult.getResponseCode();
                String debugMessage = billingResult.getDebugMessage();
                switch (responseCode) {
                    // In the billing library these codes are failures (-1 service disconnected
                    // through 6 error), all logged as errors; 1 is user canceled and is logged at
                    // info.
                    case -1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        Log.e(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                        break;
                    case 1:
                        Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                        break;
                    // Code 0 is OK. Details are keyed by getSku, so a repeated SKU keeps the last
                    // entry.
                    case 0:
                        Log.e(TAG, "onSkuDetailsResponse: 获取到的商品详情个数 " + skuDetailsList.size());
                        Map<String, SkuDetails> newSkusDetailList = new HashMap<>();
                        for (SkuDetails skuDetails : skuDetailsList) {
                            Log.e(TAG, "onSkuDetailsResponse: " + skuDetails.getOriginalJson());
                            newSkusDetailList.put(skuDetails.getSku(), skuDetails);
                        }
                        skusWithSkuDetails.postValue(newSkusDetailList);
                        // Despite its name, this is the number of SKUs that got details. For
                        // example, with both ids found it is 2, which equals the list size and
                        // gives the info log; with one found, 1 differs from 2 and gives the error
                        // log.
                        int skuNotFoundNumber = newSkusDetailList.size();
                        if (skuNotFoundNumber == LIST_OF_SKUS.size()) {
                            Log.i(TAG, "onSkuDetailsResponse: Found " + skuNotFoundNumber + " SkuDetails");
                        } else {
                            Log.e(TAG, "onSkuDetailsResponse:  要查询的个数-" + LIST_OF_SKUS.size() + "得到了详情的个数：- " + skuNotFoundNumber);
                        }
                        break;
                    default:
                        Log.e(TAG, "onSkuDetailsResponse: " + responseCode + "--------->" + debugMessage);
                }
            }};

        // Query the subscription details of every SKU
        client.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setType("subs").setSkusList(skuList).build(), skuDetailsListener);
    }

    /**
     * A null details object makes this a no-op. Only the launch result is seen here; the purchase
     * outcome arrives later in the listener built in create.
     */
    public void buy(Activity activity, SkuDetails skuDetailsParams) {
        if (skuDetailsParams == null) {
            return;
        }
        BillingResult billingResult;
        // Build the billing flow params and launch the purchase flow
        BillingFlowParams mBillingFlowParam = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsParams).build();
        billingResult = billingClient.launchBillingFlow(activity, mBillingFlowParam);
        if (billingResult.getResponseCode() == 0) {
            Log.e(TAG, " buy --------------: OK");
        }
    }

    /**
     * Builds the client with the purchase listener before connecting; the setup callback then
     * starts both queries.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {

                if (billingClient==null){
                    return;
                }
                int responseCode = billingResult.getResponseCode();
                String debugMessage = billingResult.getDebugMessage();
                switch (responseCode) {
                    // 1 is user canceled, 0 is OK, 5 is developer error and 7 is item already
                    // owned; any other code is ignored. On OK, each purchase goes to
                    // handlePurchase, and a null list is passed on as null, which handlePurchase
                    // ignores.
                    case 1:
                        Log.i(TAG, "onPurchasesUpdated: 用户取消购买");
                        break;
                    case 0:
                        if (purchases == null) {
                            Log.d(TAG, "onPurchasesUpdated: 没有购买商品的列表");
                            handlePurchase(null);
                            break;
                        }
                        for (Purchase purchase : purchases) {
                            handlePurchase(purchase);
                        }
                        break;
                    case 5:
                        Log.e(TAG, "onPurchasesUpdated: " + debugMessage);
                        break;
                    case 7:
                        Log.i(TAG, "onPurchasesUpdated: 用户已经拥有该条目");
                        break;
                }
            }
        };

        // app comes from the constructor, so this checks it before it is given to the builder.
        if (app == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        billingClient = BillingClient.newBuilder(app).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
        if (!billingClient.isReady()) {
            BillingClientStateListener billingClientStateListener = new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    Log.e(TAG, "onBillingSetupFinished: 响应码 " + billingResult.getResponseCode() + " ---------- 错误信息 " + billingResult.getDebugMessage());
                    // Queries run only after a successful setup. The disconnect callback is empty,
                    // so nothing here reconnects after a drop.
                    if (billingResult.getResponseCode() == 0) {
                        querySkuDetails();
                        queryPurchases();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            };

            BillingClient client = billingClient;

            // Start the connection to the billing service
            client.startConnection(billingClientStateListener);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        // Ends the connection only while the client reports ready.
        if (billingClient.isReady()) {
            billingClient.endConnection();
        }
    }

    /**
     * Acts only on purchases in the PURCHASED state that are not yet acknowledged. Pending or
     * already acknowledged purchases and null are skipped.
     */
    public void handlePurchase(Purchase purchase) {
        if (purchase == null) {
            return;
        }
        boolean isPurchased = purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
        if (isPurchased) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams paramsBuilder = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                AcknowledgePurchaseResponseListener listener = new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                        // On an OK acknowledgement, it refetches owned purchases so
                        // purchaseUpdateEvent carries the new state; a failed acknowledgement is
                        // not retried here.
                        if (billingResult.getResponseCode() == 0) {
                            Log.e(TAG, " 确认购买交易: OK");
                            queryPurchases();
                        }
                    }

                };
                BillingClient client = billingClient;
                client.acknowledgePurchase(paramsBuilder, listener);
            }
        }
    }

    /**
     * Uses the client's synchronous queryPurchases for subscriptions and does nothing at all when
     * the client is not ready. The list is posted first, then each purchase is passed through
     * handlePurchase.
     */
    public void queryPurchases() {
        if (billingClient.isReady()) {
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases("subs");

            if (purchasesResult == null) {
                handlePurchase(null);
            } else if (purchasesResult.getPurchasesList() == null) {
                Log.e(TAG, "queryPurchases: null purchase list");
                handlePurchase(null);
            } else {
                purchaseUpdateEvent.postValue(purchasesResult.getPurchasesList());
                for (Purchase purchase : purchasesResult.getPurchasesList()) {
                    handlePurchase(purchase);
                }
            }
        }
    }


}
