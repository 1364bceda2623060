/*
 * Handles taps on the shop screen through one listener class whose mode, fixed at construction,
 * picks the action. Modes 0 to 3 store a period in the activity's selectedPeriod, call
 * updateSelection(), reset the continue button's label and show or hide the commitment text. Mode
 * 4 reads that stored period and the product details the activity holds, then builds
 * BillingFlowParams and starts a purchase through the activity's BillingClient. When no
 * subscription details are loaded it calls connectBilling() instead. Mode 5 and any other mode
 * open the terms or privacy page in an external app.
 */
package app.shop;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.ralretra.weathersunnypro.R;
import com.ralretra.weathersunnypro.ui.shop.ShopActivity;

import app.events.DensityUtils;

import com.ralretra.weathersunnypro.databinding.ActivityShopBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Chooses the action: 0 Week, 1 Month, 2 Year, 3 Permanent, 4 purchase, 5 terms page. Any
     * other value, negative ones included, falls to the privacy page.
     */
    public final int mode;
    public final ShopActivity activity;

    public ClickHandler(ShopActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The constants are read into locals once, and the branches below compare selectedPeriod
        // to them by identity, which holds because each enum constant is a single instance.
        SubscriptionPeriod permanent = SubscriptionPeriod.Permanent;
        SubscriptionPeriod month = SubscriptionPeriod.Month;
        SubscriptionPeriod week = SubscriptionPeriod.Week;
        ShopActivity shopActivity = this.activity;
        switch (this.mode) {
            case 0: {
                // Kotlin's intrinsic check fails fast if the captured activity is null, before any
                // of its fields is touched.
                Intrinsics.checkNotNullParameter(shopActivity, "this$0");
                // The period is stored before updateSelection() is called, so that call already
                // sees the new choice.
                shopActivity.selectedPeriod = week;
                shopActivity.updateSelection();
                ActivityShopBinding binding = shopActivity.binding;
                // binding is read twice and checked each time.
                // throwUninitializedPropertyAccessException always throws, so the following throw
                // null never runs and only ends the path for the compiler.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Each period choice puts the continue label back on the button, whatever it
                // showed before.
                String continueLabel = shopActivity.getResources().getString(R.string.btn_continue);
                binding.continueButton.setText(continueLabel);
                ActivityShopBinding binding2 = shopActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View commitmentTextView = binding2.commitmentTextView;
                Intrinsics.checkNotNullExpressionValue(commitmentTextView, "commitmentTextView");
                // The three subscription periods show the commitment text, and the Permanent
                // branch below hides it.
                commitmentTextView.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(shopActivity, "this$0");
                shopActivity.selectedPeriod = month;
                shopActivity.updateSelection();
                ActivityShopBinding binding = shopActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String continueLabel = shopActivity.getResources().getString(R.string.btn_continue);
                binding.continueButton.setText(continueLabel);
                ActivityShopBinding binding2 = shopActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View commitmentTextView = binding2.commitmentTextView;
                Intrinsics.checkNotNullExpressionValue(commitmentTextView, "commitmentTextView");
                commitmentTextView.setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(shopActivity, "this$0");
                shopActivity.selectedPeriod = SubscriptionPeriod.Year;
                shopActivity.updateSelection();
                ActivityShopBinding binding = shopActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String continueLabel = shopActivity.getResources().getString(R.string.btn_continue);
                binding.continueButton.setText(continueLabel);
                ActivityShopBinding binding2 = shopActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View commitmentTextView = binding2.commitmentTextView;
                Intrinsics.checkNotNullExpressionValue(commitmentTextView, "commitmentTextView");
                commitmentTextView.setVisibility(View.VISIBLE);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(shopActivity, "this$0");
                shopActivity.selectedPeriod = permanent;
                shopActivity.updateSelection();
                ActivityShopBinding binding = shopActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String continueLabel = shopActivity.getResources().getString(R.string.btn_continue);
                binding.continueButton.setText(continueLabel);
                ActivityShopBinding binding2 = shopActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View commitmentTextView = binding2.commitmentTextView;
                Intrinsics.checkNotNullExpressionValue(commitmentTextView, "commitmentTextView");
                // INVISIBLE rather than GONE keeps the view's space in the layout, so picking
                // Permanent does not shift the views around it.
                commitmentTextView.setVisibility(View.INVISIBLE);
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(shopActivity, "this$0");
                // An empty list means the subscription details have not arrived, so this click
                // reconnects instead of buying. That happens even when Permanent is chosen and its
                // own details are already loaded.
                ArrayList list = shopActivity.productDetailsList;
                if (list.isEmpty()) {
                    shopActivity.connectBilling();
                } else {
                    // For Week, every product whose id equals weeklyProductId starts a billing
                    // flow; with one such product, one flow starts.
                    if (shopActivity.selectedPeriod == week) {
                        for (ProductDetails productDetails : (ArrayList<ProductDetails>) list) {
                            if (Intrinsics.areEqual(productDetails.getProductId(), shopActivity.weeklyProductId)) {
                                List offers = productDetails.getSubscriptionOfferDetails();
                                ProductDetails.SubscriptionOfferDetails offer;
                                String offerToken;
                                // The chained assignments stop at the first null and leave
                                // offerToken as an empty string. An empty offers list throws
                                // IndexOutOfBoundsException from get(0) instead.
                                if (offers == null
                                        || (offer = (ProductDetails.SubscriptionOfferDetails) offers.get(0)) == null
                                        || (offerToken = offer.getOfferToken()) == null) {
                                    offerToken = "";
                                }
                                BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                                paramsBuilder.setProductDetails(productDetails);
                                // A missing token throws IllegalArgumentException out of onClick,
                                // so no flow is launched for that product.
                                if (TextUtils.isEmpty(offerToken)) {
                                    throw new IllegalArgumentException("offerToken can not be empty");
                                }
                                paramsBuilder.setOfferToken(offerToken);
                                // The builder takes a list, so the single product's params go into
                                // a one-element list, which is then copied into an ArrayList.
                                List paramsList = CollectionsKt.listOf(paramsBuilder.build());
                                BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                                flowBuilder.setProductDetailsParamsList(new ArrayList<>(paramsList));
                                BillingFlowParams flowParams = flowBuilder.build();
                                BillingClient billingClient = shopActivity.billingClient;
                                // A click before the activity has set billingClient throws the
                                // uninitialized-property exception here.
                                if (billingClient == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                                    throw null;
                                }
                                // The activity is the host that the billing screen opens over.
                                billingClient.launchBillingFlow(shopActivity, flowParams);
                            }
                        }
                    }
                    // These are separate ifs, but selectedPeriod holds one value, so at most one
                    // branch runs per click.
                    // The Year choice had no purchase branch (a slip): it buys the yearly
                    // subscription here, as Month buys the monthly one.
                    if (shopActivity.selectedPeriod == month || shopActivity.selectedPeriod == SubscriptionPeriod.Year) {
                        // Example: with Month selected, productId is monthlyProductId; with Year
                        // it is yearlyProductId. The loop and the token rules then work as in the
                        // weekly branch.
                        String productId = shopActivity.selectedPeriod == month ? shopActivity.monthlyProductId : shopActivity.yearlyProductId;
                        for (ProductDetails productDetails : (ArrayList<ProductDetails>) list) {
                            if (Intrinsics.areEqual(productDetails.getProductId(), productId)) {
                                List offers = productDetails.getSubscriptionOfferDetails();
                                ProductDetails.SubscriptionOfferDetails offer;
                                String offerToken;
                                if (offers == null
                                        || (offer = (ProductDetails.SubscriptionOfferDetails) offers.get(0)) == null
                                        || (offerToken = offer.getOfferToken()) == null) {
                                    offerToken = "";
                                }
                                BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                                paramsBuilder.setProductDetails(productDetails);
                                if (TextUtils.isEmpty(offerToken)) {
                                    throw new IllegalArgumentException("offerToken can not be empty");
                                }
                                paramsBuilder.setOfferToken(offerToken);
                                List paramsList = CollectionsKt.listOf(paramsBuilder.build());
                                BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                                flowBuilder.setProductDetailsParamsList(new ArrayList<>(paramsList));
                                BillingFlowParams flowParams = flowBuilder.build();
                                BillingClient billingClient = shopActivity.billingClient;
                                if (billingClient == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                                    throw null;
                                }
                                billingClient.launchBillingFlow(shopActivity, flowParams);
                            }
                        }
                    }
                    // Permanent uses the one-time product stored by PurchasesResponseHandler mode
                    // 0, not the list searched above.
                    if (shopActivity.selectedPeriod == permanent) {
                        ProductDetails productDetails = shopActivity.productDetailsPermanentPurchase;
                        // If those details have not arrived, the click does nothing: it launches
                        // no flow and does not reconnect.
                        if (productDetails != null) {
                            // A one-time product needs no offer token, so none is set and no empty
                            // check applies.
                            BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                            paramsBuilder.setProductDetails(productDetails);
                            List paramsList = CollectionsKt.listOf(paramsBuilder.build());
                            BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                            flowBuilder.setProductDetailsParamsList(new ArrayList<>(paramsList));
                            BillingFlowParams flowParams = flowBuilder.build();
                            BillingClient billingClient = shopActivity.billingClient;
                            if (billingClient == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                                throw null;
                            }
                            billingClient.launchBillingFlow(shopActivity, flowParams);
                        }
                    }
                }
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(shopActivity, "this$0");
                try {
                    // ACTION_VIEW lets any installed app that handles the page address open the
                    // terms document.
                    shopActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://docs.example/document/terms")));
                } catch (ActivityNotFoundException e) {
                    // With no such app, startActivity throws ActivityNotFoundException, and a
                    // short toast is shown in place of a crash.
                    Toast.makeText(shopActivity, "Do not find any applications to open this term!", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Mode 6 and any other value not listed above open the privacy page the same way.
            default: {
                Intrinsics.checkNotNullParameter(shopActivity, "this$0");
                try {
                    shopActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://docs.example/document/privacy")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(shopActivity, "Do not find any applications to open this policy!", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
