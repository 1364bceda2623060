package com.android.billingclient.api

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Tests only: the billing stand-in as it would answer a user who has paid. With
 * `@Config(shadows = [PaidBilling::class])` every purchase query lists one acknowledged
 * purchase, so the splash's purchase check stores the premium flag as it does on a device. A
 * billing flow is paid at once: the product is noted in [launched] and the new, not yet
 * acknowledged purchase is listed by the next purchase queries; acknowledgements are noted in
 * [acknowledged]. It lies in the stand-in's package to build the stand-in's BillingResult.
 */
@Implements(BillingClient::class)
class PaidBilling {
    @RealObject
    private lateinit var real: BillingClient

    @Implementation
    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val purchase = Purchase("""{"purchaseToken":"paid-in-test","acknowledged":true}""", "")
        val purchases = if (bought.isEmpty()) listOf(purchase) else bought.toList()
        listener.onQueryPurchasesResponse(BillingResult(BillingClient.BillingResponseCode.OK, ""), purchases)
    }

    @Implementation
    fun launchBillingFlow(activity: android.app.Activity, params: BillingFlowParams): BillingResult {
        val productId = params.productDetailsParamsList[0].productDetails.productId
        launched += productId
        val purchase = Purchase("""{"purchaseToken":"$productId-token","acknowledged":false}""", "")
        bought += purchase
        val listener = BillingClient::class.java.getDeclaredField("purchasesUpdatedListener")
            .apply { isAccessible = true }.get(real) as PurchasesUpdatedListener
        val ok = BillingResult(BillingClient.BillingResponseCode.OK, "")
        listener.onPurchasesUpdated(ok, listOf(purchase))
        return ok
    }

    @Implementation
    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        acknowledged += params.purchaseToken
        listener.onAcknowledgePurchaseResponse(BillingResult(BillingClient.BillingResponseCode.OK, ""))
    }

    companion object {
        val launched = mutableListOf<String>()
        val acknowledged = mutableListOf<String>()
        private val bought = mutableListOf<Purchase>()

        fun reset() {
            launched.clear()
            acknowledged.clear()
            bought.clear()
        }
    }
}
