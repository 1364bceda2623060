package app.shop;

import com.android.billingclient.api.ProductDetails;
import com.ralretra.weathersunnypro.ui.shop.ShopActivity;

import app.events.EventBridge;

import app.logging.LogHolder;

import app.ui.dialog.RetryDialog;

import binding.MainScreenBinding;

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
                Intrinsics.h(this.activity, "this$0");
                ProductDetails productDetails = this.activity.productDetailsPermanentPurchase;
                if (productDetails != null) {
                    ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.a();
                    // If a() returns null, formattedPrice stays null and setText(null) leaves the
                    // field empty.
                    formattedPrice = offerDetails != null ? offerDetails.a : null;
                    ShopActivity shopActivity = this.activity;
                    MainScreenBinding mainScreenBinding = shopActivity.binding;
                    if (mainScreenBinding != null) {
                        mainScreenBinding.humidityText.setText(formattedPrice);
                        return;
                    }
                    Intrinsics.C("binding");
                    throw null;
                }
                // Missing permanent product details end in an exception, not a blank price.
                Intrinsics.C("productDetailsPermanentPurchase");
                throw null;
            case 1:
                int i2 = ShopActivity.classInitTrigger;
                Intrinsics.h(this.activity, "this$0");
                EventBridge logger = LogHolder.logger;
                ArrayList arrayList = this.activity.productDetailsList;
                Objects.toString(arrayList);
                Object[] args = new Object[0];
                logger.getClass();
                EventBridge.broadcastDebug(args);
                ShopActivity shopActivity2 = this.activity;
                // Each matching entry posts its own update, so a later match for the same id
                // overwrites the earlier text.
                for (ProductDetails productDetails2 : (ArrayList<ProductDetails>) arrayList) {
                    if (Intrinsics.c(productDetails2.c, shopActivity2.weeklyProductId)) {
                        // When reached from the mode-1 details callback this is already the UI
                        // thread, where runOnUiThread runs the task at once.
                        shopActivity2.runOnUiThread(new ProductDetailsRunnable(productDetails2, shopActivity2, 0));
                    }
                    if (Intrinsics.c(productDetails2.c, shopActivity2.monthlyProductId)) {
                        shopActivity2.runOnUiThread(new ProductDetailsRunnable(productDetails2, shopActivity2, 1));
                    }
                }
                return;
            case 2:
                int i3 = ShopActivity.classInitTrigger;
                Intrinsics.h(this.activity, "this$0");
                // Both dialogs retry through ShopDialogAction, whose modes 0 and 1 reconnect
                // billing.
                new RetryDialog(this.activity, "No Internet Connection.", new ShopDialogAction(this.activity, 0)).show();
                return;
            default:
                int i4 = ShopActivity.classInitTrigger;
                Intrinsics.h(this.activity, "this$0");
                new RetryDialog(this.activity, "Cannot Connect To Server.", new ShopDialogAction(this.activity, 1)).show();
                return;
        }
    }
}
