package app.shop;

import com.android.billingclient.api.ProductDetails;
import com.ralretra.weathersunnypro.ui.shop.ShopActivity;

import timber.log.Timber;


import app.ui.dialog.RetryDialog;

import com.ralretra.weathersunnypro.databinding.ActivityShopBinding;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * UI work for the shop. Mode 0 shows the permanent price, 1 fills the subscription prices, and 2
 * or any other value shows a retry dialog.
 */
public final class ShopRunnable implements Runnable {
    public final int mode;
    public final ShopActivity activity;

    public ShopRunnable(ShopActivity shopActivity, int i) {
        this.mode = i;
        this.activity = shopActivity;
    }

    @Override
    public final void run() {
        String formattedPrice;
        switch (this.mode) {
            case 0:
                int i = ShopActivity.classInitTrigger;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ProductDetails productDetails = this.activity.productDetailsPermanentPurchase;
                if (productDetails != null) {
                    ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
                    // If a() returns null, formattedPrice stays null and setText(null) leaves the
                    // field empty.
                    formattedPrice = offerDetails != null ? offerDetails.getFormattedPrice() : null;
                    ShopActivity shopActivity = this.activity;
                    ActivityShopBinding mainScreenBinding = shopActivity.binding;
                    if (mainScreenBinding != null) {
                        mainScreenBinding.humidityText.setText(formattedPrice);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Missing permanent product details end in an exception, not a blank price.
                Intrinsics.throwUninitializedPropertyAccessException("productDetailsPermanentPurchase");
                throw null;
            case 1:
                int i2 = ShopActivity.classInitTrigger;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ArrayList arrayList = this.activity.productDetailsList;
                Objects.toString(arrayList);
                Object[] args = new Object[0];
                Timber.d("products", args);
                ShopActivity shopActivity2 = this.activity;
                // Each matching entry posts its own update, so a later match for the same id
                // overwrites the earlier text.
                for (ProductDetails productDetails2 : (ArrayList<ProductDetails>) arrayList) {
                    if (Intrinsics.areEqual(productDetails2.getProductId(), shopActivity2.weeklyProductId)) {
                        // When reached from the mode-1 details callback this is already the UI
                        // thread, where runOnUiThread runs the task at once.
                        shopActivity2.runOnUiThread(new ProductDetailsRunnable(productDetails2, shopActivity2, 0));
                    }
                    if (Intrinsics.areEqual(productDetails2.getProductId(), shopActivity2.monthlyProductId)) {
                        shopActivity2.runOnUiThread(new ProductDetailsRunnable(productDetails2, shopActivity2, 1));
                    }
                    // The yearly price, which the Year option shows since its purchase branch was mended.
                    if (Intrinsics.areEqual(productDetails2.getProductId(), shopActivity2.yearlyProductId)) {
                        shopActivity2.showYearlyPrice(productDetails2);
                    }
                }
                return;
            case 2:
                int i3 = ShopActivity.classInitTrigger;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Both dialogs retry through ShopDialogAction, whose modes 0 and 1 reconnect
                // billing.
                new RetryDialog(this.activity, "No Internet Connection.", new ShopDialogAction(this.activity, 0)).show();
                return;
            default:
                int i4 = ShopActivity.classInitTrigger;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                new RetryDialog(this.activity, "Cannot Connect To Server.", new ShopDialogAction(this.activity, 1)).show();
                return;
        }
    }
}
