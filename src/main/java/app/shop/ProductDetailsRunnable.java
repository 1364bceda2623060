/*
 * Writes a subscription's price into one of two text views on the shop screen. It walks the
 * product's first offer down to its first pricing phase and takes that phase's formatted price. It
 * sets the price on textFour for mode 0 or on tempText for any other mode. ShopRunnable creates it
 * with mode 0 for the weekly product and mode 1 for the monthly one, and runs it through
 * runOnUiThread.
 */
package app.shop;

import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.ralretra.weathersunnypro.ui.shop.ShopActivity;

import com.ralretra.weathersunnypro.databinding.ActivityShopBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsRunnable implements Runnable {
    /**
     * Selects only the target view; both branches read the price the same way.
     */
    public final int mode;
    public final ProductDetails productDetails;
    public final ShopActivity activity;

    public ProductDetailsRunnable(ProductDetails productDetails, ShopActivity activity, int mode) {
        this.mode = mode;
        this.productDetails = productDetails;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Stays null when no pricing phase is found, and setText(null) then shows empty text.
        String price = null;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.productDetails, "$productDetails");
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // A null at offers, the first offer, phases or its list leaves pricingPhase null. An
                // empty list at either level throws from get(0) instead.
                List<ProductDetails.SubscriptionOfferDetails> offers = this.productDetails.getSubscriptionOfferDetails();
                ProductDetails.PricingPhase pricingPhase = null;
                if (offers != null) {
                    ProductDetails.SubscriptionOfferDetails offerDetails = offers.get(0);
                    if (offerDetails != null) {
                        ProductDetails.PricingPhases pricingPhases = offerDetails.getPricingPhases();
                        if (pricingPhases != null) {
                            List<ProductDetails.PricingPhase> phases = pricingPhases.getPricingPhaseList();
                            if (phases != null) {
                                // Only the first phase of the first offer is read, so later phases
                                // of that offer are never shown.
                                pricingPhase = phases.get(0);
                            }
                        }
                    }
                }
                // The price is looked up before binding is checked. An uninitialized binding
                // therefore throws only after the offer lookup, and after any get(0) exception
                // from an empty list.
                ActivityShopBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (pricingPhase != null) {
                    price = pricingPhase.getFormattedPrice();
                }
                ((TextView) binding.textFour).setText(price);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.productDetails, "$productDetails");
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Same lookup as mode 0, with the same null and empty-list behaviour, for the view
                // that every other mode uses.
                List<ProductDetails.SubscriptionOfferDetails> offers2 = this.productDetails.getSubscriptionOfferDetails();
                ProductDetails.PricingPhase pricingPhase2 = null;
                if (offers2 != null) {
                    ProductDetails.SubscriptionOfferDetails offerDetails2 = offers2.get(0);
                    if (offerDetails2 != null) {
                        ProductDetails.PricingPhases pricingPhases2 = offerDetails2.getPricingPhases();
                        if (pricingPhases2 != null) {
                            List<ProductDetails.PricingPhase> phases2 = pricingPhases2.getPricingPhaseList();
                            if (phases2 != null) {
                                pricingPhase2 = phases2.get(0);
                            }
                        }
                    }
                }
                ActivityShopBinding binding2 = this.activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (pricingPhase2 != null) {
                    price = pricingPhase2.getFormattedPrice();
                }
                binding2.tempText.setText(price);
                return;
        }
    }
}
