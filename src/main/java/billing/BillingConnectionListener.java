package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.ralretra.weathersunnypro.ui.splash.SplashActivity;

import java.util.List;

/**
 * SplashActivity's billing connection: once connected it asks for the user's purchases of both
 * kinds, stores whether there is any (the premium flag) and acknowledges those not yet
 * acknowledged. kind is the id the generated code passed; there is one kind.
 */
public final class BillingConnectionListener implements BillingClientStateListener {
    public final SplashActivity activity;
    public final int kind;

    public BillingConnectionListener(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        BillingClient client = activity.billingClient;
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), (inAppResult, inApp) ->
                client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), (subsResult, subs) -> {
                    boolean premium = !inApp.isEmpty() || !subs.isEmpty();
                    activity.getAppSharedPreferences().putValue(premium, "is_premium_user_key");
                    acknowledge(inApp);
                    acknowledge(subs);
                }));
    }

    private void acknowledge(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (!purchase.isAcknowledged()) {
                activity.acknowledgePurchase(purchase);
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
