package com.android.billingclient.api

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Tests only: how Play Billing would answer a user who has paid, or a device that cannot reach
 * it. It shadows the billing stand-in in every test (robolectric.properties), so all tests share
 * one sandbox, and answers as the stand-in does (unpaid) until a test sets [paid] or
 * [unreachableCode]; AppProcess resets both after each test.
 * - paid: every purchase query lists one acknowledged purchase, so the splash's purchase check
 *   stores the premium flag as on a device; a billing flow is paid at once (the product is noted in
 *   [launched], and the new, unacknowledged purchase is listed by the next queries);
 *   acknowledgements are noted in [acknowledged].
 * - unreachable: each connection attempt is counted in [connections] and answered with the code.
 * It lies in the stand-in's package to build the stand-in's BillingResult.
 */
@Implements(BillingClient::class)
class TestBilling {
    @RealObject
    private lateinit var real: BillingClient

    @ForType(BillingClient::class)
    private interface StandIn {
        @Direct
        fun startConnection(listener: BillingClientStateListener)

        @Direct
        fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener)

        @Direct
        fun launchBillingFlow(activity: android.app.Activity, params: BillingFlowParams): BillingResult

        @Direct
        fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener)
    }

    private val standIn get() = reflector(StandIn::class.java, real)

    @Implementation
    fun startConnection(listener: BillingClientStateListener) {
        val code = unreachableCode ?: return standIn.startConnection(listener)
        connections++
        listener.onBillingSetupFinished(BillingResult(code, "billing is unreachable in this test"))
    }

    @Implementation
    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        if (!paid) return standIn.queryPurchasesAsync(params, listener)
        val purchase = Purchase("""{"purchaseToken":"paid-in-test","acknowledged":true}""", "")
        val purchases = if (bought.isEmpty()) listOf(purchase) else bought.toList()
        listener.onQueryPurchasesResponse(BillingResult(BillingClient.BillingResponseCode.OK, ""), purchases)
    }

    @Implementation
    fun launchBillingFlow(activity: android.app.Activity, params: BillingFlowParams): BillingResult {
        if (!paid) return standIn.launchBillingFlow(activity, params)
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
        if (!paid) return standIn.acknowledgePurchase(params, listener)
        acknowledged += params.purchaseToken
        listener.onAcknowledgePurchaseResponse(BillingResult(BillingClient.BillingResponseCode.OK, ""))
    }

    companion object {
        var paid = false
        var unreachableCode: Int? = null
        var connections = 0
        val launched = mutableListOf<String>()
        val acknowledged = mutableListOf<String>()
        private val bought = mutableListOf<Purchase>()

        fun reset() {
            paid = false
            unreachableCode = null
            connections = 0
            launched.clear()
            acknowledged.clear()
            bought.clear()
        }
    }
}
