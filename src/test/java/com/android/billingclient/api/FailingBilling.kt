package com.android.billingclient.api

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Tests only: the billing stand-in when Play Billing cannot be reached. Each connection attempt
 * is counted in [connections] and answered with [code].
 */
@Implements(BillingClient::class)
class FailingBilling {
    @Implementation
    fun startConnection(listener: BillingClientStateListener) {
        connections++
        listener.onBillingSetupFinished(BillingResult(code, "billing is unreachable in this test"))
    }

    companion object {
        var code = BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE
        var connections = 0
    }
}
