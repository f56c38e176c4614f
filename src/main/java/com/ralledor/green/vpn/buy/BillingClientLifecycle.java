package com.ralledor.green.vpn.buy;

import a0.b.a.a.a0_2;
import a0.b.a.a.n;
import a0.b.a.a.o;
import a0.b.a.a.p;
import a0.b.a.a.q;
import a0.b.a.a.r;
import a0.b.a.a.s;
import a0.b.a.a.t;
import a0.b.a.a.u;
import a0.b.a.a.v;
import a0.b.a.a.x_2;
import a0.b.a.a.z_2;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.internal.play_billing.zza;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingClientLifecycle implements LifecycleObserver {
    public MutableLiveData<Map<String, SkuDetails>> skusWithSkuDetails = new MutableLiveData<>();
    public MutableLiveData<List<Purchase>> purchaseUpdateEvent = new MutableLiveData<>();
    private static volatile BillingClientLifecycle INSTANCE;
    private BillingClient billingClient;
    public String TAG = "aaa";
    public static List<String> LIST_OF_SKUS = new ArrayList<>();
    private Application app;

    public BillingClientLifecycle(Application application) {
        app = application;
    }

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
        List<String> skuList = new ArrayList<>(LIST_OF_SKUS);
        Log.i(TAG, "querySkuDetailsAsync");
        BillingClient client = billingClient;
        SkuDetailsResponseListener skuDetailsListener = new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult,@Nullable List<SkuDetails> skuDetailsList) {
                if (billingClient==null){
                    return;
                }
                int responseCode = billingResult.a;
                String debugMessage = billingResult.b;
                switch (responseCode) {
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
                    case 0:
                        Log.e(TAG, "onSkuDetailsResponse: 获取到的商品详情个数 " + skuDetailsList.size());
                        Map<String, SkuDetails> newSkusDetailList = new HashMap<>();
                        for (SkuDetails skuDetails : skuDetailsList) {
                            Log.e(TAG, "onSkuDetailsResponse: " + skuDetails.a);
                            newSkusDetailList.put(skuDetails.getSku(), skuDetails);
                        }
                        skusWithSkuDetails.postValue(newSkusDetailList);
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
        BillingClientImpl billingClientImpl = (BillingClientImpl) client;
        if (!billingClientImpl.isReady()) {
            skuDetailsListener.onSkuDetailsResponse(o.l, null);
            return;
        }
        if (TextUtils.isEmpty("subs")) {
            zza.zzk("BillingClient", "Please fix the input params. SKU type can't be empty.");
            skuDetailsListener.onSkuDetailsResponse(o.f, null);
            return;
        }
        ArrayList<p> skuDetailsParamsList = new ArrayList<>();
        for (String str : skuList) {
            if (TextUtils.isEmpty(str)) {
                throw new IllegalArgumentException("SKU must be set.");
            }
            skuDetailsParamsList.add(new p(str));
        }
        if (billingClientImpl.e(new v(billingClientImpl, "subs", skuDetailsParamsList, skuDetailsListener), 30000L, new x_2(skuDetailsListener), billingClientImpl.b()) == null) {
            skuDetailsListener.onSkuDetailsResponse(billingClientImpl.d(), null);
        }
    }

    public void buy(Activity activity, SkuDetails skuDetailsParams) {
        if (skuDetailsParams == null) {
            return;
        }
        BillingResult billingResult;
        ArrayList<SkuDetails> SkuDetailsList = new ArrayList<>();
        SkuDetailsList.add(skuDetailsParams);
        if (SkuDetailsList.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        }
        int skuDetailsCount = SkuDetailsList.size();
        for (int i = 0; i < skuDetailsCount; i++) {
            if (SkuDetailsList.get(i) == null) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
        }
        if (SkuDetailsList.size() > 1) {
            SkuDetails oldSkuDetails = SkuDetailsList.get(0);
            String oldType = oldSkuDetails.getType();
            int size = SkuDetailsList.size();
            for (int i = 0; i < size; i++) {
                SkuDetails skuDetails = SkuDetailsList.get(i);
                if (!oldType.equals("play_pass_subs") && !skuDetails.getType().equals("play_pass_subs") && !oldType.equals(skuDetails.getType())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }

            String oldPackageName = oldSkuDetails.d();
            int size2 = SkuDetailsList.size();
            for (int i = 0; i < size2; i++) {
                SkuDetails skuDetails = SkuDetailsList.get(i);
                if (!oldType.equals("play_pass_subs") && !skuDetails.getType().equals("play_pass_subs") && !oldPackageName.equals(skuDetails.d())) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }
        // Build the billing flow params and launch the purchase flow
        BillingFlowParams mBillingFlowParam = new BillingFlowParams();
        mBillingFlowParam.a = !SkuDetailsList.get(0).d().isEmpty();
        mBillingFlowParam.b = null;
        mBillingFlowParam.d = null;
        mBillingFlowParam.c = null;
        mBillingFlowParam.e = 0;
        mBillingFlowParam.f = SkuDetailsList;
        mBillingFlowParam.g = false;
        BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
        if (!billingClientImpl.isReady()) {
            billingResult = o.l;
            billingClientImpl.c(billingResult);
        } else {
            ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
            skuDetailsList.addAll(mBillingFlowParam.f);
            SkuDetails skuDetailsParamsList = skuDetailsList.get(0);
            String sku = skuDetailsParamsList.getType();
            if (sku.equals("subs") && !billingClientImpl.h) {
                zza.zzk("BillingClient", "Current client doesn't support subscriptions.");
                billingResult = o.n;
                billingClientImpl.c(billingResult);
            } else {
                boolean containsExtraParams = mBillingFlowParam.g || mBillingFlowParam.b != null || mBillingFlowParam.d != null || mBillingFlowParam.e != 0 || mBillingFlowParam.a;
                if (containsExtraParams && !billingClientImpl.j) {
                    zza.zzk("BillingClient", "Current client doesn't support extra params for buy intent.");
                    billingResult = o.g;
                    billingClientImpl.c(billingResult);
                } else if (skuDetailsList.size() > 1 && !billingClientImpl.o_2) {
                    zza.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
                    billingResult = o.o;
                    billingClientImpl.c(billingResult);
                } else {
                    String paramsBuilder = "";
                    for (int i = 0; i < skuDetailsList.size(); i++) {
                        paramsBuilder = String.valueOf(paramsBuilder).concat(String.valueOf(skuDetailsList.get(i)));
                        if (i < skuDetailsList.size() - 1) {
                            paramsBuilder = String.valueOf(paramsBuilder).concat(", ");
                        }
                    }
                    zza.zzj("BillingClient", "Constructing buy intent for " + paramsBuilder + ", item type: " + sku);

                    Future future;
                    if (billingClientImpl.j) {
                        Bundle extraParams = zza.zze(mBillingFlowParam, billingClientImpl.k, billingClientImpl.p, billingClientImpl.b);
                        ArrayList<String> XbillingVersionFields = new ArrayList<>();
                        ArrayList<String> skuToken = new ArrayList<>();
                        ArrayList<String> skuOfferId = new ArrayList<>();
                        ArrayList<Integer> skuOfferType = new ArrayList<>();
                        ArrayList<String> serializedDocids = new ArrayList<>();
                        int skuToken2 = skuDetailsList.size();
                        boolean hasOfferId = false;
                        boolean hasOfferTokens = false;
                        boolean hasOfferType = false;
                        boolean hasSerializedDocid = false;
                        for (int i = 0; i < skuToken2; i++) {
                            SkuDetails details = skuDetailsList.get(i);
                            if (!details
                                    .b.optString("skuDetailsToken")
                                    .isEmpty()) {
                                XbillingVersionFields.add(
                                        details.b.optString("skuDetailsToken"));
                            }


                            String skuOfferId2 = "";
                            try {
                                skuOfferId2 = new JSONObject(details.a)
                                        .optString("offer_id_token");
                            } catch (JSONException ignored) {
                            }


                            String offerId = details.b.optString("offer_id");
                            int offerType = details.b.optInt("offer_type");
                            String serializedDocid =
                                    details.b.optString("serializedDocid");
                            skuToken.add(skuOfferId2);
                            hasOfferId |= !TextUtils.isEmpty(skuOfferId2);


                            skuOfferId.add(offerId);
                            hasOfferTokens |= !TextUtils.isEmpty(offerId);


                            skuOfferType.add(offerType);
                            hasOfferType |= offerType != 0;
                            hasSerializedDocid |=
                                    !TextUtils.isEmpty(serializedDocid);
                            serializedDocids.add(serializedDocid);
                        }
                        if (!XbillingVersionFields.isEmpty()) {
                            extraParams.putStringArrayList("skuDetailsTokens",
                                    XbillingVersionFields);
                        }
                        if (hasOfferId) {
                            if (!billingClientImpl.m) {
                                billingResult = o.h;
                                billingClientImpl.c(billingResult);
                                return;
                            }
                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST",
                                    skuToken);
                        }
                        if (hasOfferTokens) {
                            extraParams.putStringArrayList("SKU_OFFER_ID_LIST",
                                    skuOfferId);
                        }
                        if (hasOfferType) {
                            extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST",
                                    skuOfferType);
                        }
                        if (hasSerializedDocid) {
                            extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST",
                                    serializedDocids);
                        }
                        boolean hasSkuPackageName;
                        if (!TextUtils.isEmpty(skuDetailsParamsList.d())) {
                            extraParams.putString("skuPackageName", skuDetailsParamsList.d());
                            hasSkuPackageName = true;
                        } else {
                            hasSkuPackageName = false;
                        }
                        if (!TextUtils.isEmpty((String) null)) {
                            extraParams.putString("accountName",
                                    (String) null);
                        }
                        if (skuDetailsList.size() > 1) {
                            ArrayList<String> skusToPurchaseLater = new ArrayList<>(skuDetailsList.size() - 1);
                            ArrayList<String> TmailSkuss = new ArrayList<>(skuDetailsList.size() - 1);
                            for (int i = 1; i < skuDetailsList.size(); i++) {
                                skusToPurchaseLater.add(skuDetailsList.get(i).getSku());
                                TmailSkuss.add(skuDetailsList.get(i).getType());
                            }
                            extraParams.putStringArrayList("additionalSkus", skusToPurchaseLater);
                            extraParams.putStringArrayList("additionalSkuTypes", TmailSkuss);
                        }
                        if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                            String shug = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                            extraParams.putString("proxyPackage", shug);
                            try {
                                extraParams.putString("proxyPackageVersion", billingClientImpl.e.getPackageManager().getPackageInfo(shug, 0).versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                extraParams.putString("proxyPackageVersion", "package not found");
                            }
                        }


                        int feature;
                        if (billingClientImpl.n && hasSkuPackageName) {
                            feature = 15;
                        } else {
                            if (billingClientImpl.k) {
                                feature = 9;
                            } else {
                                feature = mBillingFlowParam
                                        .g ? 7 : 6;
                            }
                        }
                        future = billingClientImpl.e(new z_2(billingClientImpl, feature, skuDetailsParamsList, sku, mBillingFlowParam, extraParams), 5000L, null, billingClientImpl.c);
                    } else {
                        future = billingClientImpl.e(new u(billingClientImpl, skuDetailsParamsList, sku), 5000L, null, billingClientImpl.c);
                    }

                    try {
                        Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                        int responseCode = zza.zza(buyIntentBundle, "BillingClient");
                        String debugMessage = zza.zzh(buyIntentBundle, "BillingClient");
                        if (responseCode != 0) {
                            zza.zzk("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                            BillingResult result = new BillingResult();
                            result.a = responseCode;
                            result.b = debugMessage;
                            billingClientImpl.c(result);
                            return;
                        }
                        Intent intent = new Intent(activity, ProxyBillingActivity.class);
                        intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                        activity.startActivity(intent);
                        billingResult = o.k;
                    } catch (TimeoutException | CancellationException e) {
                        zza.zzk("BillingClient", "Time out while launching billing flow: ; for sku: " + paramsBuilder + "; try to reconnect");
                        BillingResult result = o.m;
                        billingClientImpl.c(result);
                        return;
                    } catch (Exception e) {
                        zza.zzk("BillingClient", "Exception while launching billing flow: ; for sku: " + paramsBuilder + "; try to reconnect");
                        BillingResult result = o.l;
                        billingClientImpl.c(result);
                        return;
                    }
                }
            }
        }
        if (billingResult.a == 0) {
            Log.e(TAG, " buy --------------: OK");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {

                if (billingClient==null){
                    return;
                }
                int responseCode = billingResult.a;
                String debugMessage = billingResult.b;
                switch (responseCode) {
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

        if (app == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        billingClient = new BillingClientImpl(null, true, app, purchasesUpdatedListener);
        if (!billingClient.isReady()) {
            BillingClientStateListener billingClientStateListener = new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    Log.e(TAG, "onBillingSetupFinished: 响应码 " + billingResult.a + " ---------- 错误信息 " + billingResult.b);
                    if (billingResult.a == 0) {
                        querySkuDetails();
                        queryPurchases();
                    }
                }
            };

            BillingClient client = billingClient;

            // Start the connection to the billing service
            BillingClientImpl billingClientImpl = (BillingClientImpl) client;
            if (billingClientImpl.isReady()) {
                zza.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
                billingClientStateListener.onBillingSetupFinished(o.k);
                return;
            }
            if (billingClientImpl.a == 1) {
                zza.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
                billingClientStateListener.onBillingSetupFinished(o.d);
                return;
            }
            if (billingClientImpl.a == 3) {
                zza.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                billingClientStateListener.onBillingSetupFinished(o.l);
                return;
            }
            billingClientImpl.a = 1;
            r mBroadcastManager = billingClientImpl.d;
            q mPurchasesUpdatedReceiver = mBroadcastManager.b;
            Context context = mBroadcastManager.a;
            IntentFilter completeFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            if (!mPurchasesUpdatedReceiver.b) {
                context.registerReceiver(mPurchasesUpdatedReceiver
                        .c.b, completeFilter);
                mPurchasesUpdatedReceiver.b = true;
            }
            zza.zzj("BillingClient", "Starting in-app billing setup.");
            billingClientImpl.g = new n(billingClientImpl, billingClientStateListener);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            List<ResolveInfo> intentServices = billingClientImpl.e.getPackageManager().queryIntentServices(intent, 0);
            if (intentServices != null && !intentServices.isEmpty()) {
                ServiceInfo serviceInfo = intentServices.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String className = serviceInfo.name;
                    if ("com.android.vending".equals(packageName) && className != null) {
                        ComponentName component = new ComponentName(packageName, className);
                        Intent explicitServiceIntent = new Intent(intent);
                        explicitServiceIntent.setComponent(component);
                        explicitServiceIntent.putExtra("playBillingLibraryVersion", billingClientImpl.b);
                        if (billingClientImpl.e.bindService(explicitServiceIntent, billingClientImpl.g, 1)) {
                            zza.zzj("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        zza.zzk("BillingClient", "Connection to Billing service is blocked.");
                    } else {
                        zza.zzk("BillingClient", "The device doesn't have valid Play Store.");
                    }
                }
            }

            billingClientImpl.a = 0;
            zza.zzj("BillingClient", "Billing service unavailable on device.");
            billingClientStateListener.onBillingSetupFinished(o.c);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        if (billingClient.isReady()) {
            BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
            Objects.requireNonNull(billingClientImpl);
            try {
                billingClientImpl.d.a();
                if (billingClientImpl.g != null) {
                    n connection = billingClientImpl.g;
                    synchronized (connection.d) {
                        connection.f = null;
                        connection.e = true;
                    }
                }
                if (billingClientImpl.g != null && billingClientImpl.f != null) {
                    zza.zzj("BillingClient", "Unbinding from service.");
                    billingClientImpl.e.unbindService(billingClientImpl.g);
                    billingClientImpl.g = null;
                }
                billingClientImpl.f = null;
                ExecutorService executorService = billingClientImpl.q;
                if (executorService != null) {
                    executorService.shutdownNow();
                    billingClientImpl.q = null;
                }
            } catch (Exception e) {
                zza.zzk("BillingClient", "There was an exception while ending connection: " + e);
            } finally {
                billingClientImpl.a = 3;
            }
        }
    }

    public void handlePurchase(Purchase purchase) {
        if (purchase == null) {
            return;
        }
        int purchaseState = purchase.c.optInt("purchaseState", 1);
        boolean isPurchased = purchaseState != 4;
        if (isPurchased) {
            if (!purchase.c.optBoolean("acknowledged", true)) {
                JSONObject object = purchase.c;
                String token = object.optString("token", object.optString("purchaseToken"));
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgePurchaseParams paramsBuilder = new AcknowledgePurchaseParams();
                paramsBuilder.a = token;
                AcknowledgePurchaseResponseListener listener = new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                        if (billingResult.a == 0) {
                            Log.e(TAG, " 确认购买交易: OK");
                            queryPurchases();
                        }
                    }

                };
                BillingClient client = billingClient;
                BillingClientImpl billingClientImpl = (BillingClientImpl) client;
                if (!billingClientImpl.isReady()) {
                    listener.onAcknowledgePurchaseResponse(o.l);
                } else if (TextUtils.isEmpty(paramsBuilder.a)) {
                    zza.zzk("BillingClient", "Please provide a valid purchase token.");
                    listener.onAcknowledgePurchaseResponse(o.i);
                } else if (!billingClientImpl.k) {
                    listener.onAcknowledgePurchaseResponse(o.b);
                } else if (billingClientImpl.e(new t(billingClientImpl, paramsBuilder, listener), 30000L, new s(listener), billingClientImpl.b()) == null) {
                    listener.onAcknowledgePurchaseResponse(billingClientImpl.d());
                }
            }
        }
    }

    public void queryPurchases() {
        if (billingClient.isReady()) {
            BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
            Purchase.PurchasesResult purchasesResult;
            if (!billingClientImpl.isReady()) {
                purchasesResult = new Purchase.PurchasesResult(o.l, null);
            } else if (TextUtils.isEmpty("subs")) {
                zza.zzk("BillingClient", "Please provide a valid SKU type.");
                purchasesResult = new Purchase.PurchasesResult(o.f, null);
            } else {
                Future future = billingClientImpl.e(new a0_2(billingClientImpl, "subs"), 5000L, null, billingClientImpl.c);
                try {
                    purchasesResult = (Purchase.PurchasesResult) future.get(5000L, TimeUnit.MILLISECONDS);
                } catch (TimeoutException | CancellationException e) {
                    purchasesResult = new Purchase.PurchasesResult(o.m, null);
                } catch (Exception e) {
                    purchasesResult = new Purchase.PurchasesResult(o.j, null);
                }
            }

            if (purchasesResult == null) {
                handlePurchase(null);
            } else if (purchasesResult.a == null) {
                Log.e(TAG, "queryPurchases: null purchase list");
                handlePurchase(null);
            } else {
                purchaseUpdateEvent.postValue(purchasesResult.a);
                for (Purchase purchase : purchasesResult.a) {
                    handlePurchase(purchase);
                }
            }
        }
    }


}
