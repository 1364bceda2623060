package com.ralretra.weathersunnypro.ui.map

import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewModelFactory
import app.mapmarkers.AnimationEndListener
import app.mapmarkers.DelayedUiRunnable
import app.mapmarkers.MapTypeClickListener
import app.mapmarkers.MapsResultHandler
import app.mapmarkers.ShopNavigationAction
import app.place.AddPlaceRunnable
import app.place.PlaceDetailFragment
import app.place.WeatherViewModel
import binding.ItemPlaceBinding
import binding.MainScreenBinding
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.common.util.JNIManager
import com.ralretra.weathersunnypro.vo.Place
import com.ralretra.weathersunnypro.vo.uimodel.PlaceWithWeather
import dagger.android.AndroidInjector
import extensions.setClickListener
import java.util.Locale
import model.WeatherMapType
import ui.popup.BasePopupActivity

/**
 * The weather map. Opened from a weather page (extras MAP_TEMPERATURE, PLACE_COUNT and
 * MAP_TEMPERATURE_PLACE_INDEX) it lays the chosen layer's tiles over the map; opened from the
 * place list it is the map on which a tapped point becomes a new place. Both show a marker per
 * stored place, the place list, the help box, my location and close.
 */
class MapsActivity : BasePopupActivity() {
    lateinit var binding: MainScreenBinding
    lateinit var selectLocationMapBinding: ItemPlaceBinding
    lateinit var mMap: GoogleMap
    lateinit var placeWithWeatherAdapter: RecyclerView.Adapter<*>
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var placeViewModel: WeatherViewModel

    /** The fragments' injector, set by the component (ActivitySubcomponentImpl). */
    @JvmField
    var injector: AndroidInjector<Any>? = null

    /** One marker slot per stored place, in the places' order (null until drawn). */
    @JvmField
    val markers = ArrayList<Marker?>()

    @JvmField
    val placesWithWeather = ArrayList<PlaceWithWeather>()

    @JvmField
    var currentLatLng = LatLng(0.0, 0.0)

    /** The tapped point. */
    @JvmField
    var latitude = 0.0

    @JvmField
    var longitude = 0.0

    /** The place whose marker is selected and centred once drawn (-1: none). */
    @JvmField
    var selectedIndex = -1

    /** How many places are stored (the place limits of Add count them). */
    @JvmField
    var selectedCount = 0

    /** The tile URL template of the chosen layer (native keys 15 to 18). */
    @JvmField
    var mapKey = ""

    @JvmField
    var locationName = ""

    /** The precipitation layer's time, in epoch seconds (a whole ten minutes). */
    @JvmField
    var timeStamp = 0L

    private var selectedLayer = WeatherMapType.Temperature
    private var tileOverlay: TileOverlay? = null
    private var showsLayer = false

    override fun androidInjector(): AndroidInjector<Any> = injector ?: super.androidInjector()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maps)
        binding = MainScreenBinding.bindMaps((findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0))
        selectLocationMapBinding = binding.includedItem as ItemPlaceBinding
        showsLayer = intent.getBooleanExtra("MAP_TEMPERATURE", false)
        selectedIndex = intent.getIntExtra("MAP_TEMPERATURE_PLACE_INDEX", -1)
        placeViewModel = ViewModelProvider(this, viewModelFactory).get(WeatherViewModel::class.java)
        val now = System.currentTimeMillis() / 1000
        timeStamp = now - now % 600
        LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnCompleteListener(this) {
            MapsResultHandler(this, 0).invoke(if (it.isSuccessful) it.result else null)
        }
        Handler(Looper.getMainLooper()).post(DelayedUiRunnable(this, 0))

        binding.backgroundImage.setOnClickListener(MapTypeClickListener(this, 0))
        view(R.id.bt_map_type).setOnClickListener(MapTypeClickListener(this, 1))
        view(R.id.bt_map_temperature).setOnClickListener(MapTypeClickListener(this, 2))
        view(R.id.bt_map_precipitation).setOnClickListener(MapTypeClickListener(this, 3))
        view(R.id.bt_map_wind).setOnClickListener(MapTypeClickListener(this, 4))
        view(R.id.bt_map_cloud).setOnClickListener(MapTypeClickListener(this, 5))
        setClickListener(view(R.id.bt_close_map)) { ShopNavigationAction(this, 2).invoke() }
        setClickListener(view(R.id.bt_my_location_map)) { ShopNavigationAction(this, 4).invoke() }
        setClickListener(view(R.id.bt_place_list_map)) { showPlaceList() }
        setClickListener(view(R.id.cl_place_list_map)) { ShopNavigationAction(this, 6).invoke() }
        val list = view(R.id.rv_places_map) as RecyclerView
        list.layoutManager = LinearLayoutManager(this)
        placeWithWeatherAdapter = MapPlaceAdapter(this)
        list.adapter = placeWithWeatherAdapter

        if (!showsLayer) {
            view(R.id.bt_map_type).visibility = View.GONE
            view(R.id.temperature_map_view).visibility = View.GONE
        }
        selectLayer(WeatherMapType.entries.firstOrNull { it.value == appSharedPreferences.getMapType() } ?: WeatherMapType.Temperature)
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map ->
            mMap = map
            refreshMapOverlay()
            map.setOnMapClickListener { point -> onMapTapped(point) }
            placeViewModel.placeRepo.observeFavorites().observe(this) { places -> showPlaces(places) }
        }
    }

    /**
     * The stored places, each with a marker and a row in the place list (MapsResultHandler 2); a
     * changed list (a place added from the map) is laid out anew.
     */
    private fun showPlaces(places: List<Place>) {
        placeViewModel.placeCurrentWeatherMap.values.forEach { it.removeObservers(this) }
        markers.forEach { it?.remove() }
        markers.clear()
        placesWithWeather.clear()
        selectedCount = places.size
        MapsResultHandler(this, 2).invoke(ArrayList(places))
        placeWithWeatherAdapter.notifyDataSetChanged()
    }

    /** A tapped point is named (the geocoder's locality, else its district or region) off the main thread. */
    private fun onMapTapped(point: LatLng) {
        latitude = point.latitude
        longitude = point.longitude
        loadingIndicator.dialog?.show()
        Thread {
            val address = try {
                Geocoder(this, Locale.getDefault()).getFromLocation(point.latitude, point.longitude, 1)?.firstOrNull()
            } catch (e: Exception) {
                null
            }
            val name = listOf(address?.locality, address?.subAdminArea, address?.adminArea)
                .firstOrNull { !it.isNullOrEmpty() } ?: ""
            runOnUiThread { MapsResultHandler(this, 1).invoke(name) }
        }.start()
    }

    /**
     * Add in the preview opened from the map, within the place limit: the loader shows, the
     * previewed city is stored with its weather 300 ms later (as the place list's preview does),
     * and the preview slides away; its marker follows from the stored places.
     */
    fun showPlaceLimit() {
        val fragment = supportFragmentManager.findFragmentById(R.id.map_container) as PlaceDetailFragment
        loadingIndicator.dialog?.show()
        Handler(Looper.getMainLooper()).postDelayed({
            AddPlaceRunnable(fragment).run()
            dismissLoadingIndicator()
        }, 300L)
        onBackPressed()
    }

    override fun onBackPressed() {
        if (selectLocationMapBinding.viewSelectLocationMap.visibility == View.VISIBLE) {
            selectLocationMapBinding.mapContainer.animate().setStartDelay(0L).setDuration(250L)
                .translationY(resources.getDimension(R.dimen._340sdp)).setListener(AnimationEndListener(this, 0))
        }
        super.onBackPressed()
    }

    private fun selectLayer(type: WeatherMapType) {
        selectMapType(type)
        mapKey = when (type) {
            WeatherMapType.Temperature -> JNIManager.key15FromJNI()
            WeatherMapType.Precipitation -> JNIManager.key16FromJNI()
            WeatherMapType.Wind -> JNIManager.key17FromJNI()
            WeatherMapType.Cloud -> JNIManager.key18FromJNI()
        }
    }

    fun getSelectedLayer(): WeatherMapType = selectedLayer

    /** Marks the chosen layer in the menu and shows its legend. */
    fun selectMapType(type: WeatherMapType) {
        selectedLayer = type
        view(R.id.bt_map_temperature).isSelected = type == WeatherMapType.Temperature
        view(R.id.bt_map_precipitation).isSelected = type == WeatherMapType.Precipitation
        view(R.id.bt_map_wind).isSelected = type == WeatherMapType.Wind
        view(R.id.bt_map_cloud).isSelected = type == WeatherMapType.Cloud
        if (showsLayer) {
            view(R.id.temperature_map_view).visibility =
                if (type == WeatherMapType.Temperature) View.VISIBLE else View.GONE
            view(R.id.precipitation_map_view).visibility =
                if (type == WeatherMapType.Precipitation) View.VISIBLE else View.GONE
        }
    }

    fun hideMapTypeMenu() {
        binding.headerLayout.animate().setDuration(200L).scaleX(0f).scaleY(0f)
            .setListener(AnimationEndListener(this, 1))
    }

    /** Lays the chosen layer's tiles (mapKey) over the map, in place of the previous ones. */
    fun refreshMapOverlay() {
        if (!showsLayer || !::mMap.isInitialized) return
        tileOverlay?.remove()
        tileOverlay = mMap.addTileOverlay(TileOverlayOptions().tileProvider(WeatherTileProvider(this)).fadeIn(false))
    }

    fun onLocationNameLoaded() {
        dismissLoadingIndicator()
    }

    fun showPopup(
        parent: View,
        title: String,
        description: String,
        negativeButtonLabel: String,
        positiveButtonLabel: String,
        onPositiveClick: () -> Unit
    ) = showPopupSelection(parent, title, description, negativeButtonLabel, positiveButtonLabel, onPositiveClick)

    private fun view(id: Int): View = findViewById<View>(id)!!

    private fun showPlaceList() {
        view(R.id.cl_place_list_map).visibility = View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun hidePlaceList(activity: MapsActivity) {
            activity.view(R.id.cl_place_list_map).visibility = View.GONE
        }

        /** Shows a fragment (the place preview) in the sheet that slides up over the map. */
        @JvmStatic
        fun start(activity: MapsActivity, fragment: Fragment) {
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.map_container, fragment)
                .addToBackStack(null)
                .commit()
            ShopNavigationAction(activity, 5).invoke()
        }
    }
}
