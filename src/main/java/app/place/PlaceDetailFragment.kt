/*
 * Shows a selected place's weather preview and lets the user add that place or go back.
 * onCreateView reads whether the screen was opened from the map, shares the activity-scoped
 * WeatherViewModel and builds the view binding by hand, and onViewCreated observes the selected
 * city and wires two views to PlaceDetailAction kinds 1 and 2. Adding checks the favorites count
 * against a limit for the current mode, then either shows a popup or shows the loader, schedules
 * AddPlaceRunnable and navigates back. EventBus registration spans onStart to onStop, and
 * interstitial-closed events received in that time may rerun the add check, depending on mode.
 */
package app.place

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MediatorLiveData

import binding.MainInfoBinding
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.vo.WorldCity

import app.di.ViewModelFactory

import app.events.DensityUtils

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import ui.popup.BaseFragment
import ui.popup.BasePopupActivity
import common.SearchMode
import app.events.InterstitialClosedAllEvent
import app.events.InterstitialClosedEvent
import com.ralretra.weathersunnypro.databinding.FragmentPlaceDetailBinding
import timber.log.Timber
import app.weather.bridge.CallbackDispatcher
import ui.popup.getSettings

class PlaceDetailFragment : BaseFragment() {
    var selectedCity:WorldCity? = null
    lateinit var placeViewModel: WeatherViewModel
    /**
     * Read from the arguments in onCreateView; PlaceDetailAction uses it to choose between the map
     * and main hosts.
     */
    var startFromMap = false
    /**
     * Stays null until onCreateView finds every required view; the !! reads in onViewCreated
     * depend on that.
     */
    @JvmField var binding: FragmentPlaceDetailBinding? = null
    @JvmField var includedWeatherBinding: MainInfoBinding? = null
    /**
     * Never reassigned, so both interstitial handlers take the same branch on every event.
     */
    val mode: SearchMode = SearchMode.None

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws IllegalStateException when there are no arguments; a missing key
        // reads as false.
        startFromMap = requireArguments().getBoolean("start_from_map_key")
        // Scoped to the activity, so every fragment of the same activity gets the same view model
        // instance.
        val placeViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(WeatherViewModel::class.java)
        this.placeViewModel = placeViewModel
        // A new MediatorLiveData is assigned on every view creation, so observers of the previous instance
        // stop getting its updates.
        placeViewModel.previewWeatherLiveData = MediatorLiveData()
        val view = layoutInflater.inflate(
            R.layout.fragment_place_detail,
            viewGroup,
            false
        )
        // id of the view looked up last, reported when it is missing
        var missingId = R.id.bt_add_place
        // Each lookup sets missingId before the next one, so the exception names the first view
        // not found; e.g., if bt_cancel_place is absent, the message names bt_cancel_place.
        val btAddPlace = findView(
            R.id.bt_add_place,
            view
        ) as TextView?
        if (btAddPlace != null) {
            missingId = R.id.bt_cancel_place
            val btCancelBelow = findView(
                R.id.bt_cancel_place,
                view
            ) as TextView?
            if (btCancelBelow != null) {
                missingId = R.id.layout_main_info_weather_included
                val includedView = findView(
                    R.id.layout_main_info_weather_included,
                    view
                )
                if (includedView != null) {
                    val includedBinding = MainInfoBinding.bind(includedView)
                    missingId = R.id.v_detail_background
                    val detailBackground = findView(
                        R.id.v_detail_background,
                        view
                    )
                    if (detailBackground != null) {
                        val detailBinding = FragmentPlaceDetailBinding(
                            view as ConstraintLayout,
                            btAddPlace,
                            btCancelBelow,
                            includedBinding,
                            detailBackground
                        )
                        this.binding = detailBinding
                        this.includedWeatherBinding = detailBinding.detail
                        return binding!!.root as ConstraintLayout
                    }
                }
            }
        }
        // Reached as soon as any of the four lookups returns null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(
                missingId
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop; EventBus throws if the same subscriber registers
        // twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Stops following the city and its weather.
        placeViewModel.previewWeatherLiveData.removeObservers(viewLifecycleOwner)
        placeViewModel.worldCityLiveData.removeObservers(viewLifecycleOwner)
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Tied to viewLifecycleOwner, and removed again in onStop together with the preview
        // observers.
        placeViewModel.worldCityLiveData.observe(
            viewLifecycleOwner,
            Observer { CallbackDispatcher(this, 5)(it) })
        val content = binding!!.content
        // One view triggers the add path (kind 1) and the other the back path (kind 2).
        DensityUtils.onClick(
            content as TextView,
            PlaceDetailAction(this, 1)
        )
        val container = binding!!.container
        DensityUtils.onClick(
            container as TextView,
            PlaceDetailAction(this, 2)
        )
    }

    fun setupViews() {
    }

    /**
     * Shows the loader if it is not already visible, schedules AddPlaceRunnable(this) on the
     * main thread 300 ms later, and then goes back at once. The runnable therefore runs after back
     * navigation has begun.
     */
    fun dismissWithLoading() {
        val basePopupActivity = requireActivity() as BasePopupActivity
        val loadingDialogHolder = basePopupActivity.loadingIndicator
        // Shown only if the dialog exists and is hidden, so repeated calls do not show it twice.
        val dialog = loadingDialogHolder.dialog
        if (dialog != null && !dialog.isShowing) {
            dialog.show()
        }
        Handler(Looper.getMainLooper()).postDelayed(
            AddPlaceRunnable(
                this,
            ), 300L
        )
        // Assumes a MainActivity host; the map case is routed elsewhere by PlaceDetailAction
        // before it reaches here.
        val mainActivity = activity as MainActivity
        mainActivity.onBackPressed()
    }

    /**
     * Ordinal 0 allows 2 favorites and offers an upgrade popup whose button opens the shop;
     * ordinal 1 allows 15 and shows only a notice. E.g., ordinal 0 with 2 favorites shows the
     * popup, and with 1 favorite it adds. Other ordinals return without action.
     */
    fun addPlaceOrUpgrade() {
        when (getSettings().getMode().ordinal) {
            0 -> {
                // favoritesLiveData must already hold a list; a null value throws at the !!.
                if ((placeViewModel.favoritesLiveData.value!! as ArrayList<*>).size
                    >= 2
                ) {
                    val mainActivity = activity as MainActivity
                    val view = requireView()

                    val title = getString(
                        R.string.popup_select_title_place_limit
                    )
                    val description = getString(
                        R.string.popup_select_description_place_limit
                    )
                    val negativeBtnText = getString(
                        R.string.popup_select_button_negative_upgrade
                    )
                    val positiveBtnText = getString(
                        R.string.popup_select_button_positive_upgrade
                    )
                    mainActivity.showPopupSelection(
                        view,
                        title,
                        description,
                        negativeBtnText,
                        positiveBtnText,
                        PlaceDetailAction(this, 0)
                    )
                } else {
                    dismissWithLoading()
                }
            }

            1 -> {
                if ((placeViewModel.favoritesLiveData.value!! as ArrayList<*>).size
                    >= 15
                ) {
                    val mainActivity = activity as MainActivity
                    val view = requireView()
                    val title = getString(
                        R.string.popup_select_title_place_limit
                    )
                    val description = getString(
                        R.string.popup_select_description_place_limit_premium
                    )
                    mainActivity.showPopupNotice(
                        view,
                        title,
                        description
                    )
                } else {
                    dismissWithLoading()
                }
            }

            else -> return
        }
    }


    /**
     * Ordinal 2 reruns the add check and ordinal 3 goes back; other ordinals are ignored.
     */
    @Subscribe
    fun onInterstitialClosed(event: InterstitialClosedEvent) {
        Timber.d("interstitial closed")
        when (mode.ordinal) {
            2 -> {
                addPlaceOrUpgrade()
                return
            }

            3 -> {
                val activity = activity as MainActivity
                activity.onBackPressed()
            }
        }
    }

    /**
     * Sticky, so an event posted before onStart registers is still delivered on registration.
     */
    @Subscribe(sticky = true)
    fun onInterstitialClosedAll(event: InterstitialClosedAllEvent) {
        Timber.d("interstitial closed")
        when (mode.ordinal) {
            2 -> {
                addPlaceOrUpgrade()
                return
            }

            3 -> {
                val activity = activity as MainActivity
                activity.onBackPressed()
            }

            else -> return
        }
    }

    /** The view with this id in the inflated layout, if there is one. */
    private fun findView(id: Int, view: View): View? = view.findViewById(id)

    companion object {
        const val REQUEST_CODE: Int = 0
    }
}
