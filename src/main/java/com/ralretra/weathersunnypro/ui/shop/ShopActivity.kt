package com.ralretra.weathersunnypro.ui.shop

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import app.events.RemoveAdsEvent
import app.shop.ClickHandler
import app.shop.DampedSineInterpolator
import app.shop.PurchaseCountdownTimer
import app.shop.PurchasesResponseHandler
import app.shop.ShopDialogAction
import app.shop.ShopRunnable
import app.shop.SubscriptionPeriod
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.databinding.ActivityShopBinding
import com.ralretra.weathersunnypro.ui.splash.SplashActivity
import org.greenrobot.eventbus.EventBus
import ui.popup.BasePopupActivity

/**
 * The shop: a weekly, monthly or yearly subscription, or a permanent purchase, through Play
 * Billing. The prices come from the product details; "Continue" starts the billing flow of the
 * chosen one (ClickHandler 4). A connection or server error offers a retry (RetryDialog). After a
 * purchase the app starts again from the splash, whose purchase check stores the premium state
 * and acknowledges the purchase, and the screens with ads hear RemoveAdsEvent.
 */
class ShopActivity : BasePopupActivity(), PurchasesUpdatedListener {
    lateinit var binding: ActivityShopBinding
    lateinit var billingClient: BillingClient

    @JvmField var productDetailsPermanentPurchase: ProductDetails? = null
    @JvmField val productDetailsList = ArrayList<ProductDetails>()
    @JvmField val weeklyProductId = "weather_premium_week"
    @JvmField val monthlyProductId = "weather_premium_month"
    @JvmField val yearlyProductId = "weather_premium_year"
    private val permanentProductId = "weather_premium_permanent"

    @JvmField var selectedPeriod = SubscriptionPeriod.Week

    /** Replays the purchase button's pulse every three seconds while the shop is open. */
    @JvmField var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShopBinding.bind(layoutInflater.inflate(R.layout.activity_shop, null, false))
        setContentView(binding.root)
        binding.btWeek.setOnClickListener(ClickHandler(this, 0))
        binding.btMonth.setOnClickListener(ClickHandler(this, 1))
        binding.btYear.setOnClickListener(ClickHandler(this, 2))
        binding.btPermanent.setOnClickListener(ClickHandler(this, 3))
        binding.locationLayout.setOnClickListener(ClickHandler(this, 4))
        binding.btTerms.setOnClickListener(ClickHandler(this, 5))
        binding.btPrivacy.setOnClickListener(ClickHandler(this, 6))
        binding.btClose.setOnClickListener { ShopDialogAction(this, 2)() }
        updateSelection()

        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .setListener(this)
            .build()
        connectBilling()

        val pulse = ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        pulse.duration = 1000L
        pulse.interpolator = DampedSineInterpolator().apply {
            decay = 0.2
            frequency = 20.0
        }
        timer = PurchaseCountdownTimer(this, pulse).also { it.start() }
    }

    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    /** Marks the chosen option. */
    fun updateSelection() {
        binding.btWeek.isSelected = selectedPeriod == SubscriptionPeriod.Week
        binding.btMonth.isSelected = selectedPeriod == SubscriptionPeriod.Month
        binding.btYear.isSelected = selectedPeriod == SubscriptionPeriod.Year
        binding.btPermanent.isSelected = selectedPeriod == SubscriptionPeriod.Permanent
    }

    /** Connects to Play Billing, then asks for the permanent product and the subscriptions. */
    fun connectBilling() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryProducts()
                } else {
                    handleBillingError(billingResult)
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    private fun queryProducts() {
        billingClient.queryProductDetailsAsync(
            productQuery(listOf(permanentProductId), BillingClient.ProductType.INAPP),
            PurchasesResponseHandler(this, 0)
        )
        billingClient.queryProductDetailsAsync(
            productQuery(listOf(weeklyProductId, monthlyProductId, yearlyProductId), BillingClient.ProductType.SUBS),
            PurchasesResponseHandler(this, 1)
        )
    }

    private fun productQuery(ids: List<String>, type: String): QueryProductDetailsParams =
        QueryProductDetailsParams.newBuilder().setProductList(ids.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
        }).build()

    /** A lost connection offers "No Internet Connection.", any other error "Cannot Connect To Server.". */
    fun handleBillingError(billingResult: BillingResult) {
        val noConnection = billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED ||
            billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE ||
            billingResult.responseCode == BillingClient.BillingResponseCode.NETWORK_ERROR
        runOnUiThread(ShopRunnable(this, if (noConnection) 2 else 3))
    }

    /** The yearly price, read as ProductDetailsRunnable reads the others. */
    fun showYearlyPrice(productDetails: ProductDetails) {
        val phase = productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)
        binding.yearPriceText.text = phase?.formattedPrice
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> if (!purchases.isNullOrEmpty()) {
                EventBus.getDefault().postSticky(RemoveAdsEvent())
                startActivity(Intent(this, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                finish()
            }
            // The user left the billing flow: nothing is bought and the shop stays open.
            BillingClient.BillingResponseCode.USER_CANCELED -> {}
            else -> handleBillingError(billingResult)
        }
    }
}
