// Stand-in for Play Billing's com.android.billingclient.api.BillingClient (billing 4.x/5.x, the SkuDetails API).
// A device-side client that answers UNPAID: it connects, answers SKU details from its store catalog, owns no
// purchases, and a launched purchase flow ends as USER_CANCELED. Only tests may set `paid`, which makes a
// launched flow end as a PURCHASED purchase and makes queries return the purchases made.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** The store's products, sku -> Play SkuDetails JSON; read from the classpath file billing-catalog.json (a JSON array) when present. */
    public static final Map<String, String> catalog = new LinkedHashMap<>();
    /** Test-only switch: when true a launched flow completes as a purchase. */
    public static volatile boolean paid = false;
    /** Purchases the store has made (only ever filled while `paid` is set). */
    public static final List<Purchase> owned = new ArrayList<>();

    static {
        // A missing or malformed billing-catalog.json leaves the catalog empty or part-filled, so
        // SKU queries answer OK with fewer details or none, where the real client asks Google
        // Play.
        try (InputStream in = BillingClient.class.getClassLoader().getResourceAsStream("billing-catalog.json")) {
            if (in != null) {
                JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    catalog.put(o.getString("productId"), o.toString());
                }
            }
        } catch (Exception ignored) {
        }
    }

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Always reports OK on a later main-looper turn, so isReady stays false until then, and
     * onBillingServiceDisconnected is never called, while the real client binds to the Play Store
     * service and can fail or disconnect.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        SkuDetails sku = params.getSkuDetails();
        main.post(() -> {
            if (!paid) {
                listener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.USER_CANCELED, "user canceled"), null);
                return;
            }
            Purchase purchase = Purchase.make(context.getPackageName(), sku.getSku(), sku.getType(), UUID.randomUUID().toString());
            synchronized (owned) { owned.add(purchase); }
            List<Purchase> list = new ArrayList<>();
            list.add(purchase);
            listener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.OK, ""), list);
        });
        return BillingResult.of(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        List<Purchase> list = new ArrayList<>();
        synchronized (owned) {
            for (Purchase p : owned) if (skuType.equals(p.type)) list.add(p);
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK, ""), list));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> list = querySkuDetailsNow(params);
        main.post(() -> responseListener.onSkuDetailsResponse(BillingResult.of(BillingResponseCode.OK, ""), list));
    }

    List<SkuDetails> querySkuDetailsNow(SkuDetailsParams params) {
        List<SkuDetails> list = new ArrayList<>();
        for (String id : params.getSkusList()) {
            String json = catalog.get(id);
            if (json == null) continue;
            try {
                SkuDetails details = new SkuDetails(json);
                if (details.getType().equals(params.getSkuType())) list.add(details);
            } catch (org.json.JSONException ignored) {
            }
        }
        return list;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        BillingResult result = acknowledgeNow(params);
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    BillingResult acknowledgeNow(AcknowledgePurchaseParams params) {
        synchronized (owned) {
            for (Purchase p : owned) {
                if (p.getPurchaseToken().equals(params.getPurchaseToken())) {
                    p.acknowledged = true;
                    return BillingResult.of(BillingResponseCode.OK, "");
                }
            }
        }
        return BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, "unknown purchase token");
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing, and build does not require it, unlike billing 4.x/5.x, whose build throws
         * unless pending purchases are enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(context, listener);
        }
    }
}
