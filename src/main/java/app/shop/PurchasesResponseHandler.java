/*
 * Receives Play Billing product-detail results for the shop screen and stores them in the
 * activity. Mode 0 keeps the first product as the one-time permanent purchase and posts
 * ShopRunnable mode 0 to show its price. Any other mode replaces productDetailsList with every
 * returned product and posts ShopRunnable mode 1 to show the subscription prices. A failed or
 * empty result is passed to handleBillingError().
 */
package app.shop;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.ralretra.weathersunnypro.ui.shop.ShopActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasesResponseHandler implements ProductDetailsResponseListener {
    /**
     * 0 handles the permanent product query; every other value handles the subscription query.
     */
    public final int mode;
    public final ShopActivity activity;

    public PurchasesResponseHandler(ShopActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List products) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                ShopActivity shopActivity = this.activity;
                // A nonzero code or an empty list goes to handleBillingError, so an empty result
                // counts as a failure.
                if (billingResult.getResponseCode() == 0 && !products.isEmpty()) {
                    // Only the first returned product is kept, and checkNotNullExpressionValue
                    // throws if that element is null.
                    Object first = products.get(0);
                    Intrinsics.checkNotNullExpressionValue(first, "get(...)");
                    shopActivity.productDetailsPermanentPurchase = (ProductDetails) first;
                    // runOnUiThread runs the runnable at once when already on the UI thread and
                    // otherwise posts it there, so the views are touched only on that thread.
                    shopActivity.runOnUiThread(new ShopRunnable(shopActivity, 0));
                    break;
                } else {
                    shopActivity.handleBillingError(billingResult);
                    break;
                }
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                ShopActivity shopActivity2 = this.activity;
                if (billingResult.getResponseCode() == 0 && !products.isEmpty()) {
                    // Clearing before addAll replaces the previous result, so a repeated query
                    // leaves no duplicate products.
                    shopActivity2.productDetailsList.clear();
                    shopActivity2.productDetailsList.addAll(products);
                    shopActivity2.runOnUiThread(new ShopRunnable(shopActivity2, 1));
                    break;
                } else {
                    shopActivity2.handleBillingError(billingResult);
                    break;
                }
        }
    }
}
