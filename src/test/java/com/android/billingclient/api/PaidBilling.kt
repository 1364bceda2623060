package com.android.billingclient.api

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Tests only: the billing stand-in as it would answer a user who has paid. With
 * `@Config(shadows = [PaidBilling::class])` every purchase query lists one acknowledged
 * purchase, so the splash's purchase check stores the premium flag as it does on a device. It
 * lies in the stand-in's package to build the stand-in's BillingResult.
 */
@Implements(BillingClient::class)
class PaidBilling {
    @Implementation
    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val purchase = Purchase("""{"purchaseToken":"paid-in-test","acknowledged":true}""", "")
        listener.onQueryPurchasesResponse(BillingResult(BillingClient.BillingResponseCode.OK, ""), listOf(purchase))
    }
}
