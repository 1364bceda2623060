/*
 * Stand-in for Play Billing's BillingClient (com.android.billingclient.api). The Play Store's
 * billing service cannot be had here, so this client: connects at once (OK, on the main thread),
 * lists no purchases, returns one ProductDetails for each product asked for, and answers every
 * purchase unpaid (USER_CANCELED, no purchases). Nothing in it can be set to "paid".
 * Every answer is posted to the main looper.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;

    /**
     * Unlike Play Billing's client, this stub ignores the context.
     */
    BillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Connects every time, and onBillingServiceDisconnected is never called. Play Billing binds to
     * the Play Store's service and can fail or drop.
     */
    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, "Connected to the billing stand-in."));
        });
    }

    /**
     * Builds details for every product id asked for. Play Billing returns details only for
     * products the store knows.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onProductDetailsResponse(disconnected(), Collections.emptyList()));
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    /**
     * Always lists no purchases, even for products that Play Billing would report as owned.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        BillingResult answer = ready ? result(BillingResponseCode.OK, "") : disconnected();
        mainHandler.post(() -> listener.onQueryPurchasesResponse(answer, Collections.emptyList()));
    }

    /** Every purchase stays unpaid: the listener hears USER_CANCELED with no purchases. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        // Play Billing returns OK once its purchase screen opens and sends the outcome only to the
        // purchases listener. This stub returns the refusal directly and also posts it.
        BillingResult canceled = result(BillingResponseCode.USER_CANCELED,
                "The billing stand-in answers every purchase unpaid.");
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(canceled, null));
        return canceled;
    }

    /** The stand-in sells nothing, so no token is owned. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        // Answers ITEM_NOT_OWNED for any token once connected.
        BillingResult answer = ready
                ? result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase is known for this token.")
                : disconnected();
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Call startConnection first.");
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private PendingPurchasesParams pendingPurchasesParams;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            this.pendingPurchasesParams = params;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (pendingPurchasesParams == null || !pendingPurchasesParams.oneTimeProducts) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return new BillingClient(context, listener);
        }
    }
}
