/*
 * Updates the shop screen after billing events, with the mode choosing what to do. Mode 0 shows
 * the permanent product's one-time price. Mode 1 matches each loaded product against the weekly,
 * monthly and yearly ids and shows its price. Mode 2 and any other mode open a RetryDialog whose
 * retry action reconnects billing. Modes 0 and 1 depend on PurchasesResponseHandler having stored
 * the details first.
 */
package app.shop;

import com.android.billingclient.api.ProductDetails;
import com.ralretra.weathersunnypro.ui.shop.ShopActivity;

import timber.log.Timber;


import app.ui.dialog.RetryDialog;

import com.ralretra.weathersunnypro.databinding.ActivityShopBinding;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ShopRunnable implements Runnable {
    public final int mode;
    public final ShopActivity activity;

    public ShopRunnable(ShopActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        String formattedPrice;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Mode 0 runs after PurchasesResponseHandler stores this field; if it is still
                // null, the call throws the uninitialized-property exception.
                ProductDetails productDetails = this.activity.productDetailsPermanentPurchase;
                if (productDetails != null) {
                    ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
                    // If getOneTimePurchaseOfferDetails() returns null, formattedPrice stays null and
                    // setText(null) leaves the field empty.
                    formattedPrice = offerDetails != null ? offerDetails.getFormattedPrice() : null;
                    ShopActivity shopActivity = this.activity;
                    ActivityShopBinding binding = shopActivity.binding;
                    if (binding != null) {
                        binding.humidityText.setText(formattedPrice);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("productDetailsPermanentPurchase");
                throw null;
            case 1:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ArrayList products = this.activity.productDetailsList;
                Objects.toString(products);
                Object[] args = new Object[0];
                Timber.d("products", args);
                ShopActivity shopActivity2 = this.activity;
                // Example: a product whose id equals weeklyProductId goes to
                // ProductDetailsRunnable mode 0 and textFour, monthlyProductId goes to mode 1 and
                // tempText, and yearlyProductId goes to showYearlyPrice(). The checks are separate
                // ifs, so if two of the ids were equal, one product would be sent to more than one
                // view.
                for (ProductDetails details : (ArrayList<ProductDetails>) products) {
                    if (Intrinsics.areEqual(details.getProductId(), shopActivity2.weeklyProductId)) {
                        // This runnable is itself posted through runOnUiThread, so the nested
                        // runnable runs at once.
                        shopActivity2.runOnUiThread(new ProductDetailsRunnable(details, shopActivity2, 0));
                    }
                    if (Intrinsics.areEqual(details.getProductId(), shopActivity2.monthlyProductId)) {
                        shopActivity2.runOnUiThread(new ProductDetailsRunnable(details, shopActivity2, 1));
                    }
                    // The yearly price, which the Year option shows since its purchase branch was mended.
                    if (Intrinsics.areEqual(details.getProductId(), shopActivity2.yearlyProductId)) {
                        shopActivity2.showYearlyPrice(details);
                    }
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Retry runs ShopDialogAction 0, which reconnects billing.
                new RetryDialog(this.activity, "No Internet Connection.", new ShopDialogAction(this.activity, 0)).show();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Any mode other than 0, 1 and 2 shows the server message, and its retry, action
                // 1, also reconnects billing.
                new RetryDialog(this.activity, "Cannot Connect To Server.", new ShopDialogAction(this.activity, 1)).show();
                return;
        }
    }
}
