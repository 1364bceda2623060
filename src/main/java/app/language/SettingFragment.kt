/*
 * Builds and drives the settings screen. onCreateView inflates fragment_setting, looks up each
 * required view by id and packs them into a HomeBinding, with a nested RateBinding for the rating
 * panel. onViewCreated fills the controls from appPreferences through updateSettingsUi, then
 * attaches numbered ClickAction and SettingsCheckListener handlers to the buttons and switches.
 * The bindings are shared state: settingBinding hands the same HomeBinding to other classes, and
 * both binding getters need onCreateView to have run first. onResume and a sticky RemoveAdsEvent
 * refresh the shown state, and hideWidgetLocationPanel slides the place picker away.
 */
package app.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.events.RemoveAdsEvent
import app.ui2.AnimationEndHandler
import binding.HomeBinding
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import binding.RateBinding
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.ui.main.MainActivity
import timber.log.Timber
import org.greenrobot.eventbus.Subscribe
import app.settings.SettingsPresenter
import ui.popup.BaseFragment
import util.setOnClickAction
import app.location.WidgetUpdater

class SettingFragment : BaseFragment(), PurchasesUpdatedListener {

    /**
     * Stays null until onCreateView assigns it, so every read through binding depends on that call
     * having run.
     */
    var _binding: HomeBinding? = null
    /**
     * Throws NullPointerException through !! whenever _binding is still null.
     */
    private val binding get() = _binding!!
    var _rateBinding: RateBinding? = null
    /**
     * Same rule as binding: non-null only after onCreateView has stored rateView in _rateBinding.
     */
    private val rateBinding get() = _rateBinding!!

    var utilHelper: WidgetUpdater? = null

    var presenter: SettingsPresenter? = null
    /**
     * Set in onCreate by casting the host activity, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainActivity: MainActivity
    /**
     * Starts at zero; no code in this class changes it.
     */
    var starRating = 0
    val items = ArrayList<Any>()

    /** The binding under the name ClickAction and AnimationEndHandler read (a field, for Java). */
    @JvmField
    var settingBinding: HomeBinding? = null

    /** The widget-place list shown by ClickAction 8. */
    var widgetPlaceAdapter: SettingsPresenter? = null

    /** Closes the widget-place panel once a place is chosen (CallbackDispatcher 6). */
    fun closePlaceSearch() = hideWidgetLocationPanel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the fragment is hosted by anything other than
        // MainActivity.
        mainActivity = (activity as MainActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_setting, container, false)

        // Finds a child view and fails like generated view binding when it is missing
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireChild(id: Int, parent: View): T {
            // findViewById returns null for an id not found under parent, and that null drives the
            // throw below.
            val child: View? = parent.findViewById(id)
            // The unchecked cast only fixes the static type, so a view of the wrong class surfaces
            // later as a ClassCastException where it is used.
            return child as T?
                ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
        }

        val btCancelSelectWidgetLocation = requireChild<TextView>(R.id.bt_cancel_select_widget_location, view)
        val btCloseSetting = requireChild<ImageView>(R.id.bt_close_setting, view)
        val btGetPremium = requireChild<RelativeLayout>(R.id.bt_get_premium, view)
        val btLanguage = requireChild<ConstraintLayout>(R.id.bt_language, view)
        val btPrivacyPolicy = requireChild<ConstraintLayout>(R.id.bt_privacy_policy, view)
        val btRate = requireChild<ConstraintLayout>(R.id.bt_rate, view)
        // The result is dropped, so this call and the other unassigned lookups only make
        // onCreateView throw when that view is absent from the layout.
        requireChild<TextView>(R.id.bt_reset_purchase, view)
        val btSwitchLargeWidget = requireChild<SwitchCompat>(R.id.bt_switch_large_widget, view)
        val btSwitchTransparentWidget = requireChild<SwitchCompat>(R.id.bt_switch_transparent_widget, view)
        val btTerms = requireChild<ConstraintLayout>(R.id.bt_terms, view)
        val btWidget = requireChild<ConstraintLayout>(R.id.bt_widget, view)
        requireChild<ConstraintLayout>(R.id.cl_large_widget, view)
        // The inflated root must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        requireChild<ConstraintLayout>(R.id.cl_transparent_widget, view)
        val clWidgetLocation = requireChild<ConstraintLayout>(R.id.cl_widget_location, view)
        requireChild<ImageView>(R.id.imageView2, view)
        requireChild<ImageView>(R.id.imageView4, view)
        requireChild<ImageView>(R.id.imageView5, view)
        requireChild<ImageView>(R.id.imageView6, view)
        requireChild<ImageView>(R.id.imageView7, view)
        val includedRateView = requireChild<View>(R.id.included_rate_view, view)
        // The rating controls are searched under includedRateView rather than the whole layout, so
        // their ids only need to exist inside that included view.
        val btRateCancel = requireChild<LinearLayout>(R.id.bt_rate_cancel, includedRateView)
        val btRateOk = requireChild<LinearLayout>(R.id.bt_rate_ok, includedRateView)
        val clRateIcon = requireChild<ConstraintLayout>(R.id.cl_rate_icon, includedRateView)
        val clRateView = requireChild<ConstraintLayout>(R.id.cl_rate_view, includedRateView)
        val ivStar1 = requireChild<ImageView>(R.id.iv_star_1, includedRateView)
        val ivStar2 = requireChild<ImageView>(R.id.iv_star_2, includedRateView)
        val ivStar3 = requireChild<ImageView>(R.id.iv_star_3, includedRateView)
        val ivStar4 = requireChild<ImageView>(R.id.iv_star_4, includedRateView)
        val ivStar5 = requireChild<ImageView>(R.id.iv_star_5, includedRateView)
        // RateBinding takes its arguments by position, so this order must match its constructor;
        // includedRateView is also cast to ConstraintLayout here.
        val rateView = RateBinding(
            includedRateView as ConstraintLayout,
            btRateCancel, btRateOk, clRateIcon, clRateView,
            ivStar1, ivStar2, ivStar3, ivStar4, ivStar5
        )
        val ivLanguage = requireChild<ImageView>(R.id.iv_language, view)
        requireChild<ImageView>(R.id.iv_large_widget, view)
        val ivPremiumLargeWidget = requireChild<ImageView>(R.id.iv_premium_large_widget, view)
        requireChild<ImageView>(R.id.iv_privacy_policy, view)
        requireChild<ImageView>(R.id.iv_rate, view)
        requireChild<ImageView>(R.id.iv_terms, view)
        requireChild<ImageView>(R.id.iv_transparent_widget, view)
        requireChild<ImageView>(R.id.iv_widget, view)
        requireChild<RelativeLayout>(R.id.ln_top_view_setting, view)
        val rvWidgetPlace = requireChild<RecyclerView>(R.id.rv_widget_place, view)
        val separateLineSetting = requireChild<View>(R.id.separate_line_setting, view)
        requireChild<Guideline>(R.id.setting_guideline, view)
        val tabFragmentContainer = requireChild<FrameLayout>(R.id.tab_fragment_container, view)
        requireChild<TextView>(R.id.tv_contact, view)
        val tvCurrentWidgetLocation = requireChild<TextView>(R.id.tv_current_widget_location, view)
        requireChild<TextView>(R.id.tv_large_widget, view)
        requireChild<TextView>(R.id.tv_large_widget_description, view)
        requireChild<TextView>(R.id.tv_privacy_policy, view)
        requireChild<TextView>(R.id.tv_rate, view)
        requireChild<TextView>(R.id.tv_setting_title, view)
        requireChild<TextView>(R.id.tv_terms, view)
        requireChild<TextView>(R.id.tv_transparent_widget, view)
        requireChild<TextView>(R.id.tv_transparent_widget_description, view)
        requireChild<TextView>(R.id.tv_widget, view)
        val vLine2 = requireChild<View>(R.id.v_line_2, view)
        val vLine4 = requireChild<View>(R.id.v_line_4, view)
        val vLine5 = requireChild<View>(R.id.v_line_5, view)
        val vLine6 = requireChild<View>(R.id.v_line_6, view)
        val vLine7 = requireChild<View>(R.id.v_line_7, view)
        val vLine8 = requireChild<View>(R.id.v_line_8, view)
        val vLine9 = requireChild<View>(R.id.v_line_9, view)

        // Arguments are positional and must line up with HomeBinding's constructor; for example,
        // rateView sits between clWidgetLocation and ivLanguage.
        _binding = HomeBinding(
            root, btCancelSelectWidgetLocation, btCloseSetting, btGetPremium,
            btLanguage, btPrivacyPolicy, btRate, btSwitchLargeWidget,
            btSwitchTransparentWidget, btTerms, btWidget, clWidgetLocation,
            rateView, ivLanguage, ivPremiumLargeWidget, rvWidgetPlace,
            separateLineSetting, tabFragmentContainer, tvCurrentWidgetLocation, vLine2,
            vLine4, vLine5, vLine6, vLine7, vLine8,
            vLine9
        )
        _rateBinding = rateView
        // settingBinding and _binding point at the same HomeBinding instance, so other classes
        // reading settingBinding see the same views.
        settingBinding = _binding
        return root
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the saved place name on every resume, so a place chosen while the screen was
        // hidden shows on return.
        binding.tvCurrentWidgetLocation.text = (appPreferences().getWidgetPlaceName())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Switch states are restored before the listeners below are attached, so this first
        // restore does not reach SettingsCheckListener. Later calls from onRemoveAds run with the
        // listeners in place, so a state change there does reach them.
        updateSettingsUi()
        with(binding) {
            // Each control gets its own action code; ClickAction tells them apart by this
            // number.
            btCloseSetting.setOnClickAction(ClickAction(this@SettingFragment, 2))
            btGetPremium.setOnClickAction(ClickAction(this@SettingFragment, 3))
            btRate.setOnClickAction(ClickAction(this@SettingFragment, 4))
            btPrivacyPolicy.setOnClickAction(ClickAction(this@SettingFragment, 5))
            btTerms.setOnClickAction(ClickAction(this@SettingFragment, 6))
            btLanguage.setOnClickAction(ClickAction(this@SettingFragment, 7))
            btWidget.setOnClickAction(ClickAction(this@SettingFragment, 8))
            btCancelSelectWidgetLocation.setOnClickAction(ClickAction(this@SettingFragment, 9))
            clWidgetLocation.setOnClickAction(ClickAction(this@SettingFragment, 0))

            // Code 0 goes to the large-widget switch and code 1 to the transparent-widget switch.
            btSwitchLargeWidget.setOnCheckedChangeListener(SettingsCheckListener(this@SettingFragment, 0))
            btSwitchTransparentWidget.setOnCheckedChangeListener(SettingsCheckListener(this@SettingFragment, 1))
        }
    }

    override fun onRefreshState() {
        updateFlagIcon()
    }

    fun updateFlagIcon() {
        // Flag by language ordinal, English flag for all others
        when (appPreferences().getLanguage().ordinal) {
            4 -> binding.ivLanguage.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_flag_poland,
                    null
                )
            )
            5 -> binding.ivLanguage.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_flag_russia,
                    null
                )
            )
            6 -> binding.ivLanguage.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_flag_spain,
                    null
                )
            )
            else -> binding.ivLanguage.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_flag_united_kingdom,
                    null
                )
            )
        }
    }

    fun updateSettingsUi() {
        // Refreshes the flag first, then the purchase-dependent views, then the controls that
        // apply in every state.
        updateFlagIcon()
        // State 0 offers premium; state 1 hides the offer and restores the saved large widget switch
        when (appPreferences().purchaseState().ordinal) {
            0 -> {
                binding.apply {
                    btGetPremium.visibility = View.VISIBLE
                    ivPremiumLargeWidget.visibility = View.VISIBLE
                    // In state 0 the large-widget switch is forced off whatever value is saved.
                    btSwitchLargeWidget.isChecked = false
                }
            }
            1 -> {
                binding.apply {
                    btGetPremium.visibility = View.GONE
                    ivPremiumLargeWidget.visibility = View.GONE
                    btSwitchLargeWidget.isChecked =
                        appPreferences().prefs.getBoolean("widget_enable_large_widget_key", false)
                }
            }
        }
        // The transparent switch, the place name and the rate button are set the same way in every
        // purchase state.
        binding.btSwitchTransparentWidget.isChecked =
            appPreferences().prefs.getBoolean("widget_enable_transparent_widget_key", false)
        binding.tvCurrentWidgetLocation.text = (appPreferences().getWidgetPlaceName())

        // Once is_rate_key is saved as true, the rate entry stays hidden; it is shown while the
        // key is missing or false.
        if (appPreferences().prefs.getBoolean("is_rate_key", false)) {
            binding.btRate.visibility = View.GONE
        } else {
            binding.btRate.visibility = View.VISIBLE
        }
    }

    /**
     * Puts all five star icons back to the empty drawable; each star is cast to ImageView before
     * its image is set.
     */
    fun resetStars() {
        (rateBinding.ivStar1 as ImageView).setImageResource(R.drawable.ic_star_square_empty)
        (rateBinding.ivStar2 as ImageView).setImageResource(R.drawable.ic_star_square_empty)
        (rateBinding.ivStar3 as ImageView).setImageResource(R.drawable.ic_star_square_empty)
        (rateBinding.ivStar4 as ImageView).setImageResource(R.drawable.ic_star_square_empty)
        (rateBinding.ivStar5 as ImageView).setImageResource(R.drawable.ic_star_square_empty)
    }

    fun hideWidgetLocationPanel() {
        // Moves the panel down by its own current height over 300 ms. A panel not yet laid out has
        // height 0 and does not move.
        binding.clWidgetLocation.animate()
            .translationY(binding.clWidgetLocation.height.toFloat())
            .setDuration(300)
            .setListener(AnimationEndHandler(this, 10))
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        // Only logs; neither the billing result nor the purchase list is read.
        Timber.d("onPurchasesUpdated")
    }

    /**
     * Set to true for BaseFragment; onRemoveAds below is the EventBus subscriber in this class.
     */
    override val listensOnEventBus = true

    /**
     * Because the subscription is sticky, EventBus also delivers the last posted RemoveAdsEvent as
     * soon as the subscriber registers, not only events posted afterwards.
     */
    @Subscribe(sticky = true)
    @Suppress("UNUSED_PARAMETER")
    fun onRemoveAds(event: RemoveAdsEvent) {
        // The event's contents are ignored; the method simply reapplies updateSettingsUi so the
        // premium views follow the current purchase state.
        updateSettingsUi()
    }
    companion object{
        /**
         * A compile-time constant 0, reachable from other classes as SettingFragment.defaultValue.
         */
        const val defaultValue = 0

    }
}
