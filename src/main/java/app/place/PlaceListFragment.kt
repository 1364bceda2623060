/*
 * Shows the user's saved places with their weather, lets them switch to an editable, draggable
 * copy of that list, runs a city search, and drives a popup menu of unit settings. onCreateView
 * builds the view binding by hand and gets the activity-scoped WeatherViewModel, and onViewCreated
 * then wires adapters, observers, the popup and its checkmarks, so it needs both to have run. The
 * read-only and editable row adapters share the one placesWithWeather list, so each change to it
 * is followed by notifying both. Stored favorites flow from the repository into favoritesLiveData,
 * whose observer calls observePlace to add a row and attach that place's weather and forecast
 * observers. EventBus handlers react to unit changes, interstitials, edit-mode adds and places
 * added from the map.
 */
package app.place

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralretra.weathersunnypro.databinding.FragmentPlaceListBinding
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.vo.Place
import com.ralretra.weathersunnypro.vo.WorldCity
import com.ralretra.weathersunnypro.vo.CurrentWeather
import com.ralretra.weathersunnypro.vo.ForecastWeather
import app.airpollution.MainActivityAction
import app.data.resource.ResultState
import app.data.resource.Status
import com.ralretra.weathersunnypro.vo.uimodel.PlaceWithWeather
import app.di.ViewModelFactory
import app.events.AddPlaceFromMapEvent
import app.events.AddPlaceInEditModeEvent
import app.events.InterstitialClosedAllEvent
import app.events.InterstitialClosedEvent
import app.events.TemperatureUnitChangedEvent
import app.ext.setClickListener
import app.location.WidgetUpdater
import app.placeedit.SearchResultAdapter
import app.placeedit.PlaceEditRowAdapter
import app.placeedit.PlaceRowAdapter
import binding.PopupMenuBinding
import drag.DragListener
import drag.ItemDragCallback
import javax.inject.Inject
import kotlinx.coroutines.launch
import common.SearchMode
import units.TemperatureUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ui.popup.BaseFragment
import ui.popup.BasePopupActivity

/**
 * Implements DragListener and is handed to the editable row adapter; onStartDrag forwards to
 * itemTouchHelper, which exists only after onViewCreated has run.
 */
class PlaceListFragment : BaseFragment(), DragListener {
    private val searchMode = SearchMode.None

    /**
     * These lateinit adapters, the touch helper and the popup are assigned in onViewCreated, and
     * reading any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var placeEditableAdapter: PlaceEditRowAdapter
    lateinit var placeWithWeatherAdapter: PlaceRowAdapter
    lateinit var searchResultAdapter: SearchResultAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper
    lateinit var popupWindow: PopupWindow
    private lateinit var popupView: View
    /**
     * True in normal mode; the edit-list menu item sets it false and Done sets it true again.
     */
    private var isEditEnabled = true
    private var widgetUpdater: WidgetUpdater? = null
    /**
     * SearchResultAdapter is given this very list, so it shows whatever this list holds.
     */
    val searchResults = ArrayList<WorldCity>()
    /**
     * One row per observed place, shared by both row adapters; the favorites observer checks it by
     * place id so a place gets only one row.
     */
    @JvmField val placesWithWeather = ArrayList<PlaceWithWeather>()
    // The stored favorites that this fragment feeds into the activity's model while its view lives.
    private val favoritesSource by lazy { placeViewModel.placeRepo.observeFavorites() }
    private val pendingPlaces = ArrayList<Place>()

    lateinit var placeViewModel: WeatherViewModel

    /**
     * Set in onCreateView; every binding!! below relies on that having run.
     */
    @JvmField var binding: FragmentPlaceListBinding? = null
    /**
     * Set in onViewCreated from the inflated popup view.
     */
    var menuBinding: PopupMenuBinding? = null

    /** The places the list shows, in order (PlaceListCallback 1), and a search waiting for its list. */
    val placeList = ArrayList<Place>()
    var pendingSearch = false

    /**
     * Each requireChild throws a NullPointerException naming the resource if the layout lacks that
     * id, e.g. a layout without bt_done fails here, not later at a click.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keyed to the activity, so this fragment shares one WeatherViewModel instance with the
        // activity and its other fragments, and the model outlives this view.
        placeViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(WeatherViewModel::class.java)
        val view = inflater.inflate(R.layout.fragment_place_list, container, false)
        val btBack = view.requireChild<ImageView>(R.id.bt_back)
        val btCancelSearch = view.requireChild<TextView>(R.id.bt_cancel_search)
        val btClearTextBox = view.requireChild<ImageView>(R.id.bt_clear_text_box)
        val btDone = view.requireChild<TextView>(R.id.bt_done)
        val btMap = view.requireChild<ImageView>(R.id.bt_map)
        val btMenu = view.requireChild<ImageView>(R.id.bt_menu)
        val etSearch = view.requireChild<EditText>(R.id.et_search)
        val ivIcSearch = view.requireChild<ImageView>(R.id.iv_ic_search)
        val lnSearchBox = view.requireChild<ConstraintLayout>(R.id.ln_search_box)
        val rvPlaces = view.requireChild<RecyclerView>(R.id.rv_places)
        val rvPlacesEdit = view.requireChild<RecyclerView>(R.id.rv_places_edit)
        val rvSearchResult = view.requireChild<RecyclerView>(R.id.rv_search_result)
        val viewNoResult = view.requireChild<ConstraintLayout>(R.id.view_no_result)
        // The layout's root must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        binding = FragmentPlaceListBinding(
            root, btBack, btCancelSearch, btClearTextBox, btDone, btMap, btMenu, etSearch,
            ivIcSearch, lnSearchBox, rvPlaces, rvPlacesEdit, rvSearchResult, viewNoResult
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding!!.etSearch as EditText).addTextChangedListener(SearchWatcher(this))


        // region Search result
        (binding!!.rvSearchResult as RecyclerView).layoutManager = LinearLayoutManager(context)
        // The callback is built with code 3; results emitted by the model below go through a new
        // callback built with code 4 on each emission.
        this.searchResultAdapter = SearchResultAdapter(searchResults, PlaceListCallback(this, 3))
        (binding!!.rvSearchResult as RecyclerView).adapter = searchResultAdapter
        // Observed with viewLifecycleOwner, so updates stop when this view is destroyed and a new
        // view attaches its own observer.
        placeViewModel.searchResultsLiveData.observe(viewLifecycleOwner, {
            PlaceListCallback(this, 4)(it)
        })
        // endregion

        // region Place with weather
        placeWithWeatherAdapter = PlaceRowAdapter(placesWithWeather, PlaceReorderLambda(this, 1))

        (binding!!.rvPlaces as RecyclerView).adapter = placeWithWeatherAdapter
        (binding!!.rvPlaces as RecyclerView).itemAnimator = null
        (binding!!.rvPlaces as RecyclerView).layoutManager = LinearLayoutManager(requireContext())

        // region Place Editable
        placeEditableAdapter = PlaceEditRowAdapter(placesWithWeather, this, PlaceListCallback(this, 2), PlaceReorderLambda(this, 0))

        (binding!!.rvPlacesEdit as RecyclerView).adapter = placeEditableAdapter
        (binding!!.rvPlacesEdit as RecyclerView).layoutManager = LinearLayoutManager(requireContext())

        // region Item dragger
        itemTouchHelper =
            ItemTouchHelper(ItemDragCallback().apply {
                swipeFlags = -1
                adapter = placeEditableAdapter
            })

        // Attached only to the edit list, so dragging works only in edit mode.
        itemTouchHelper.attachToRecyclerView(binding!!.rvPlacesEdit as RecyclerView)
        // endregion

        // endregion

        // endregion

        placeViewModel.favoritesLiveData.observe(viewLifecycleOwner, { places ->
            places.forEach { place ->
                if (placesWithWeather.none { it.place.id == place.id }) {
                    // Only places with no row yet are observed. Example: favorites [A, B] with a
                    // row for A adds only B, at the end of the list; an emission with new Place
                    // objects of known ids adds nothing.
                    observePlace(place)
                }
            }
        })

        // favoritesLiveData is a MediatorLiveData here. Setting its value first lets the observer
        // above add rows for new favorites before the refresh pass; the copy keeps the model's
        // list apart from the one the repository emitted. A second addSource of the same source
        // with another observer would throw, which is why onDestroyView removes it.
        placeViewModel.favoritesLiveData.addSource(favoritesSource, { places ->
            placeViewModel.favoritesLiveData.value = ArrayList(places)
            // Only the places the rows observe (a new order makes other Place keys, unknown to the maps).
            places.filter { placeViewModel.placeCurrentWeatherMap.containsKey(it) }.forEach {
                // Each place already in the map gets a fresh weather request on every favorites
                // change.
                placeViewModel.refreshPlaceWeather(it)
            }
        })

        // Inflated with no parent, so the popup content takes its own size (WRAP_CONTENT below).
        popupView = (context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.menu_list, null)
        popupWindow =
            PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        // The requireChild calls whose result is dropped still check that those views exist,
        // throwing if any is missing; only the fifteen kept views go into PopupMenuBinding.
        menuBinding = popupView.run {
            val btCelsius = requireChild<ConstraintLayout>(R.id.bt_celsius)
            val btEditList = requireChild<ConstraintLayout>(R.id.bt_edit_list)
            val btFahrenheit = requireChild<ConstraintLayout>(R.id.bt_fahrenheit)
            val btHpa = requireChild<ConstraintLayout>(R.id.bt_hpa)
            val btKmh = requireChild<ConstraintLayout>(R.id.bt_kmh)
            val btMmhg = requireChild<ConstraintLayout>(R.id.bt_mmhg)
            val btMph = requireChild<ConstraintLayout>(R.id.bt_mph)
            val btMs = requireChild<ConstraintLayout>(R.id.bt_ms)
            requireChild<ConstraintLayout>(R.id.bt_notifications)
            requireChild<ImageView>(R.id.imageView)
            requireChild<ImageView>(R.id.iv_celsius)
            val ivCheckCelsius = requireChild<ImageView>(R.id.iv_check_celsius)
            requireChild<ImageView>(R.id.iv_check_edit)
            val ivCheckFahrenheit = requireChild<ImageView>(R.id.iv_check_fahrenheit)
            val ivCheckHpa = requireChild<ImageView>(R.id.iv_check_hpa)
            val ivCheckKmh = requireChild<ImageView>(R.id.iv_check_kmh)
            val ivCheckMmhg = requireChild<ImageView>(R.id.iv_check_mmhg)
            val ivCheckMph = requireChild<ImageView>(R.id.iv_check_mph)
            val ivCheckMs = requireChild<ImageView>(R.id.iv_check_ms)
            requireChild<ImageView>(R.id.iv_check_notifications)
            requireChild<ImageView>(R.id.iv_fahrenheit)
            requireChild<ImageView>(R.id.iv_notification)
            requireChild<TextView>(R.id.textView)
            requireChild<TextView>(R.id.textView2)
            PopupMenuBinding(
                btCelsius, btEditList, btFahrenheit, btHpa, btKmh, btMmhg, btMph, btMs,
                ivCheckCelsius, ivCheckFahrenheit, ivCheckHpa, ivCheckKmh, ivCheckMmhg, ivCheckMph, ivCheckMs
            )
        }

        (binding!!.btBack as ImageView).setClickListener { MainActivityAction(requireActivity() as MainActivity, 1).runAction() }
        (binding!!.btCancelSearch as TextView).setClickListener { clearSearch() }
        (binding!!.btClearTextBox as ImageView).setClickListener { (binding!!.etSearch as EditText).setText("") }
        (binding!!.btMap as ImageView).setOnClickListener {
            val intent = Intent(requireContext(), ChoosePlaceActivity::class.java)
            startActivity(intent)
        }
        (binding!!.btDone as TextView).setClickListener {
            // Back to normal mode. Entering edit mode made rvPlaces INVISIBLE, keeping its layout
            // space, while here the edit list goes GONE.
            isEditEnabled = true
            // The new order is stored (SettingsMenuLambda 8).
            SettingsMenuLambda(this, 8)()
            (binding!!.btDone as TextView).visibility = View.GONE
            (binding!!.rvPlaces as RecyclerView).visibility = View.VISIBLE
            (binding!!.rvPlacesEdit as RecyclerView).visibility = View.GONE
        }

        // Inside this block this is the menu binding, which is why the settings calls below name
        // this@PlaceListFragment.
        with(menuBinding!!) {
            btEditList.setClickListener {
                isEditEnabled = false
                (binding!!.btDone as TextView).visibility = View.VISIBLE
                (binding!!.rvPlaces as RecyclerView).visibility = View.INVISIBLE
                (binding!!.rvPlacesEdit as RecyclerView).visibility = View.VISIBLE

                // Posted with no delay, so the popup closes after this click has been handled
                // rather than during it.
                it.postDelayed({
                    popupWindow.dismiss()
                }, 0)
            }

            // Both adapters get the new unit and redraw at once, then the setting is applied with
            // code 10.
            btCelsius.setClickListener {
                ivCheckCelsius.visibility = View.VISIBLE
                ivCheckFahrenheit.visibility = View.INVISIBLE
                placeEditableAdapter.temperatureUnit = TemperatureUnit.Celsius
                placeEditableAdapter.notifyDataSetChanged()
                placeWithWeatherAdapter.temperatureUnit = TemperatureUnit.Celsius
                placeWithWeatherAdapter.notifyDataSetChanged()
                SettingsMenuLambda(this@PlaceListFragment, 10)()

                // The popup stays open 300 ms with the new checkmark shown before it closes; the
                // same delay is used by every unit item below.
                it.postDelayed({
                    popupWindow.dismiss()
                }, 300)
            }

            // Mirror of the Celsius item, with code 11.
            btFahrenheit.setClickListener {
                ivCheckFahrenheit.visibility = View.VISIBLE
                ivCheckCelsius.visibility = View.INVISIBLE
                placeEditableAdapter.temperatureUnit = TemperatureUnit.Fahrenheit
                placeEditableAdapter.notifyDataSetChanged()
                placeWithWeatherAdapter.temperatureUnit = TemperatureUnit.Fahrenheit
                placeWithWeatherAdapter.notifyDataSetChanged()
                SettingsMenuLambda(this@PlaceListFragment, 11)()

                it.postDelayed({
                    popupWindow.dismiss()
                }, 300)
            }

            // Wind speed items only move the checkmarks and apply the setting (km/h code 12, m/s
            // code 0, mph code 1); no adapter is redrawn here.
            btKmh.setClickListener {
                ivCheckKmh.visibility = View.VISIBLE
                ivCheckMph.visibility = View.INVISIBLE
                ivCheckMs.visibility = View.INVISIBLE
                SettingsMenuLambda(this@PlaceListFragment, 12)()

                it.postDelayed({
                    popupWindow.dismiss()
                }, 300)
            }

            btMs.setClickListener {
                ivCheckKmh.visibility = View.INVISIBLE
                ivCheckMph.visibility = View.INVISIBLE
                ivCheckMs.visibility = View.VISIBLE
                SettingsMenuLambda(this@PlaceListFragment, 0)()

                it.postDelayed({
                    popupWindow.dismiss()
                }, 300)
            }

            btMph.setClickListener {
                ivCheckKmh.visibility = View.INVISIBLE
                ivCheckMph.visibility = View.VISIBLE
                ivCheckMs.visibility = View.INVISIBLE
                SettingsMenuLambda(this@PlaceListFragment, 1)()

                it.postDelayed({
                    popupWindow.dismiss()
                }, 300)
            }

            // is_hpa_key is written before the setting is applied with code 2; setup below reads
            // the same key, where a missing key counts as hPa.
            btHpa.setClickListener {
                ivCheckHpa.visibility = View.VISIBLE
                ivCheckMmhg.visibility = View.INVISIBLE
                preferences().apply {
                    sharedPrefs.edit {
                        putBoolean("is_hpa_key", true)
                        apply()
                    }
                }
                SettingsMenuLambda(this@PlaceListFragment, 2)()
                it.postDelayed({
                    popupWindow.dismiss()
                }, 300)
            }

            // Same key set false, then code 3.
            btMmhg.setClickListener {
                ivCheckHpa.visibility = View.INVISIBLE
                ivCheckMmhg.visibility = View.VISIBLE
                preferences().apply {
                    sharedPrefs.edit {
                        putBoolean("is_hpa_key", false)
                        apply()
                    }
                }
                SettingsMenuLambda(this@PlaceListFragment, 3)()
                it.postDelayed({
                    popupWindow.dismiss()
                }, 300)
            }
        }

        (binding!!.btMenu as ImageView).setClickListener {
            // Anchored just below the menu button, with no offset.
            popupWindow.showAsDropDown(binding!!.btMenu as ImageView, 0, 0)
        }

        // On each new view the checkmarks and both adapters are set from the stored temperature
        // preference, so they match what the menu last saved.
        val temperatureUnit: TemperatureUnit
        if (preferences().isCelsius()) {
            temperatureUnit = TemperatureUnit.Celsius
            menuBinding!!.ivCheckCelsius.visibility = View.VISIBLE
            menuBinding!!.ivCheckFahrenheit.visibility = View.INVISIBLE
        } else {
            temperatureUnit = TemperatureUnit.Fahrenheit
            menuBinding!!.ivCheckCelsius.visibility = View.INVISIBLE
            menuBinding!!.ivCheckFahrenheit.visibility = View.VISIBLE
        }
        placeWithWeatherAdapter.temperatureUnit = temperatureUnit
        placeWithWeatherAdapter.notifyDataSetChanged()
        placeEditableAdapter.temperatureUnit = temperatureUnit
        placeEditableAdapter.notifyDataSetChanged()

        // Ordinal 0 checks km/h, 1 checks m/s and 2 checks mph; e.g. ordinal 2 leaves only the mph
        // check visible. Any other ordinal leaves the checkmarks as inflated.
        when (preferences().windSpeedUnit().ordinal) {
            0 -> {
                menuBinding!!.ivCheckKmh.visibility = View.VISIBLE
                menuBinding!!.ivCheckMs.visibility = View.INVISIBLE
                menuBinding!!.ivCheckMph.visibility = View.INVISIBLE
            }
            1 -> {
                menuBinding!!.ivCheckKmh.visibility = View.INVISIBLE
                menuBinding!!.ivCheckMs.visibility = View.VISIBLE
                menuBinding!!.ivCheckMph.visibility = View.INVISIBLE
            }
            2 -> {
                menuBinding!!.ivCheckKmh.visibility = View.INVISIBLE
                menuBinding!!.ivCheckMs.visibility = View.INVISIBLE
                menuBinding!!.ivCheckMph.visibility = View.VISIBLE
            }
        }

        // With no stored key the default true applies, so hPa is checked.
        when (preferences().sharedPrefs.getBoolean("is_hpa_key", true)) {
            true -> {
                menuBinding!!.ivCheckHpa.visibility = View.VISIBLE
                menuBinding!!.ivCheckMmhg.visibility = View.INVISIBLE
            }
            false -> {
                menuBinding!!.ivCheckHpa.visibility = View.INVISIBLE
                menuBinding!!.ivCheckMmhg.visibility = View.VISIBLE
            }
        }
    }

    override fun initData() {}

    /** The favorites stop feeding the model, and the rows are observed again by the next view. */
    override fun onDestroyView() {
        // Removing the source first means the next onViewCreated can add it again with its new
        // observer.
        placeViewModel.favoritesLiveData.removeSource(favoritesSource)
        // With no rows left, the next view's favorites observer calls observePlace for every
        // favorite, attaching fresh observers to that view's lifecycle.
        placesWithWeather.clear()
        super.onDestroyView()
    }

    override val listensOnEventBus = true

    /** Deletes a place once confirmed (the delete popup's positive button): stored, then off both lists. */
    fun deletePlace(placeWithWeather: PlaceWithWeather) {
        // The stored delete is launched and not awaited; the row goes at once. remove matches the
        // row by equals and drops only the first match.
        placeViewModel.scope.launch(block = DeletePlaceCoroutine(placeViewModel, placeWithWeather.place.id, null))
        placesWithWeather.remove(placeWithWeather)
        placeWithWeatherAdapter.notifyDataSetChanged()
        placeEditableAdapter.notifyDataSetChanged()
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        // Called when a row asks to be dragged; the helper then moves it under the finger.
        itemTouchHelper.startDrag(viewHolder)
    }

    fun clearSearch() {
        (binding!!.viewNoResult as ConstraintLayout).visibility = View.GONE
        (binding!!.rvPlaces as RecyclerView).visibility = View.VISIBLE
        (binding!!.rvSearchResult as RecyclerView).visibility = View.GONE
        // The query is reset along with the text box; clearing the text below also reaches
        // SearchWatcher.
        placeViewModel.searchQuery.value = ""
        (binding!!.btClearTextBox as ImageView).visibility = View.GONE
        (binding!!.etSearch as EditText).text.clear()
    }

    @Subscribe
    fun onInterstitialClosed(event: InterstitialClosedEvent) {
        // searchMode is fixed at SearchMode.None, so a closed interstitial moves the pager
        // to page 0 and then goes back.
        when (searchMode) {
            SearchMode.None -> {
                (activity as MainActivity).binding.viewPager.setCurrentItem(0, true)
                (activity as MainActivity).onBackPressed()
            }
            else -> {
            }
        }
    }

    @Subscribe(sticky = true)
    fun onInterstitialClosedAll(event: InterstitialClosedAllEvent) {
        throw NullPointerException()
    }

    /**
     * Runs the same steps as tapping Done: the order is stored and edit mode ends.
     */
    @Subscribe
    fun onReceiveAddPlaceInEditModeEvent(event: AddPlaceInEditModeEvent) {
        (binding!!.btDone as TextView).performClick()
    }

    @Subscribe
    fun onReceiveChangeTemperatureSystemEvent(event: TemperatureUnitChangedEvent) {
        // The unit is read from preferences, not from the event, so the stored value must be saved
        // before the event is posted.
        val temperatureUnit = if (preferences().isCelsius()) {
            TemperatureUnit.Celsius
        } else {
            TemperatureUnit.Fahrenheit
        }

        placeWithWeatherAdapter.temperatureUnit = temperatureUnit
        placeWithWeatherAdapter.notifyDataSetChanged()
        placeEditableAdapter.temperatureUnit = temperatureUnit
        placeEditableAdapter.notifyDataSetChanged()
    }

    /**
     * Sticky, so an event posted before this fragment registered is still delivered on
     * registration.
     */
    @Subscribe(sticky = true)
    fun onReceivedAddPlaceFromMap(event: AddPlaceFromMapEvent) {
        val dialog = (requireActivity() as BasePopupActivity).loadingIndicator.dialog
        // Shown only when a dialog exists and is not already showing, so a second event does not
        // show it twice.
        if (dialog != null && !dialog.isShowing) {
            dialog.show()
        }

        // Removes every sticky event of every type, not just this one, so none of them is
        // delivered again on the next registration.
        EventBus.getDefault().removeAllStickyEvents()
    }

    // Fails with the same message as generated view bindings when the layout lacks the view.
    private inline fun <reified T : View> View.requireChild(id: Int): T =
        findViewById<View>(id) as T?
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    companion object {
        const val DEFAULT_VALUE = 0

        // Adds a row with null weather first, so the place shows at once. addPlace must fill both
        // placeCurrentWeatherMap and placeForecastMap for this place before the lookups below, or the !!
        // throws. The refresh runs last, after both observers are attached.
        fun PlaceListFragment.observePlace(place: Place) {
            placesWithWeather.add(PlaceWithWeather(place, null))
            placeViewModel.addPlace(place)
            placeViewModel.placeCurrentWeatherMap[place]!!.observe(viewLifecycleOwner) {
                // The row takes the place's current weather as it arrives (cached, then fetched).
                ((it as ResultState?)?.data as CurrentWeather?)?.let { weather -> placesWithWeather.firstOrNull { row -> row.place == place }?.currentWeather = weather }
                // Both adapters redraw on every emission, including ones with no data, where the
                // row keeps its earlier weather.
                placeWithWeatherAdapter.notifyDataSetChanged()
                placeEditableAdapter.notifyDataSetChanged()
            }
            // Rows are matched by Place equality, not by id, and only the first matching row is
            // updated.
            placeViewModel.placeForecastMap[place]!!.observe(viewLifecycleOwner) {
                // And its forecast (the day's range).
                ((it as ResultState?)?.data as ForecastWeather?)?.let { forecast -> placesWithWeather.firstOrNull { row -> row.place == place }?.forecastWeather = forecast }
                placeWithWeatherAdapter.notifyDataSetChanged()
                placeEditableAdapter.notifyDataSetChanged()
                // A forecast that has arrived or failed ends the loading (shown by Add).
                val status = (it as ResultState?)?.status
                // A LOADING status leaves the indicator up; only the forecast result hides it, not
                // the current weather.
                if (status == Status.SUCCESS || status == Status.ERROR) (requireActivity() as BasePopupActivity).hideLoading()
            }
            placeViewModel.refreshPlaceWeather(place)
        }
    }
}
