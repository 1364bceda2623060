/*
 * Stand-in for Play Billing's PendingPurchasesParams (com.android.billingclient.api), passed to
 * BillingClient.Builder.enablePendingPurchases. The stand-in only keeps the flag.
 */
package com.android.billingclient.api;

/**
 * Keeps a single flag, whether pending one-time purchases were enabled, in an immutable params
 * object.
 */
public final class PendingPurchasesParams {
    final boolean oneTimeProducts;

    private PendingPurchasesParams(boolean oneTimeProducts) {
        this.oneTimeProducts = oneTimeProducts;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean oneTimeProducts;

        private Builder() {
        }

        public Builder enableOneTimeProducts() {
            oneTimeProducts = true;
            return this;
        }

        public PendingPurchasesParams build() {
            return new PendingPurchasesParams(oneTimeProducts);
        }
    }
}
