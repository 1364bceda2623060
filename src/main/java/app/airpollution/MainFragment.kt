package app.airpollution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.chart.ChartFragment
import app.event.PlacesChangedEvent
import app.events.DensityUtils
import app.events.TemperatureUnitChangedEvent
import app.placeedit.DailyForecastAdapter
import app.placeedit.HourlyAdapter
import app.weather.WeatherCondition
import binding.DetailBinding
import binding.MainInfoBinding
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.common.util.JNIManager
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.vo.AirPollution
import com.ralretra.weathersunnypro.vo.CurrentWeather
import com.ralretra.weathersunnypro.vo.ForecastWeather
import com.ralretra.weathersunnypro.vo.OneCallDataWeather
import com.ralretra.weathersunnypro.vo.Place
import com.ralretra.weathersunnypro.vo.uimodel.DailyForecast
import com.ralretra.weathersunnypro.vo.uimodel.HourlyForecast
import extensions.setClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.popup.BaseFragment
import units.TemperatureUnit

/**
 * The weather page of one place (also called WeatherFragment): current weather in the header,
 * hourly and daily forecast, dew point, 24-hour UV and the air-quality summary. The page of the
 * current location ("012345") is named by the geocoder and has the refresh-location button.
 */
class MainFragment : BaseFragment() {
    companion object {
        const val DEFAULT_POSITION = 0
        const val PLACE_KEY = "place_key"
        const val POSITION_KEY = "position_key"
        const val CURRENT_LOCATION_ID = "012345"

        @JvmStatic
        fun newInstance(place: Place, position: Int): MainFragment = MainFragment().apply {
            arguments = Bundle().apply {
                putSerializable(PLACE_KEY, place)
                putInt(POSITION_KEY, position)
            }
        }
    }

    lateinit var binding: DetailBinding
    lateinit var mainInfoBinding: MainInfoBinding
    lateinit var place: Place
    lateinit var mainViewModel: WeatherViewModel
    lateinit var rotateAnimation: Animation

    /** The page's position in the main pager. */
    var position = DEFAULT_POSITION

    var currentWeather: CurrentWeather? = null
    var forecastWeather: ForecastWeather? = null
    var oneCallDataWeather: OneCallDataWeather? = null
    var airPollution: AirPollution? = null
    var isNight = false

    // The two native ad slots (NativeAdListener 0 and 1): the ad shown, its loader, failed tries.
    @JvmField var nativeAd: MaxAd? = null
    @JvmField var secondNativeAd: MaxAd? = null
    @JvmField var nativeAdLoader: MaxNativeAdLoader? = null
    @JvmField var secondNativeAdLoader: MaxNativeAdLoader? = null
    @JvmField var nativeAdCount = 0
    @JvmField var secondNativeAdCount = 0

    private val hourlyForecasts = ArrayList<HourlyForecast>()
    private val dailyForecasts = ArrayList<DailyForecast>()
    private lateinit var hourlyAdapter: HourlyAdapter
    private lateinit var dailyAdapter: DailyForecastAdapter
    private val loaded = ArrayList<LiveData<*>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_main, container, false)
        binding = DetailBinding.bind(view)
        mainInfoBinding = binding.adView
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        setupViews()
        loadWeather()
        loadNativeAd()
        loadSecondNativeAd()
    }

    override fun initData() {
        val args = requireArguments()
        place = args.getSerializable(PLACE_KEY) as Place
        position = args.getInt(POSITION_KEY, DEFAULT_POSITION)
        mainViewModel = (requireActivity() as MainActivity).mainViewModel
    }

    private fun setupViews() {
        mainInfoBinding.tvCity.text = if (isCurrentLocation()) prefs().getWidgetPlaceName() else place.name
        rotateAnimation = WeatherFragmentActions(this, 0)() as Animation
        if (isCurrentLocation()) {
            setClickListener(mainInfoBinding.ivRefreshLocation) { WeatherFragmentActions(this, 1)() }
        } else {
            mainInfoBinding.ivRefreshLocation.visibility = View.GONE
        }
        hourlyAdapter = HourlyAdapter(hourlyForecasts) { WeatherFragmentObserver(this, 1)(it) }
        binding.hourlyList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.hourlyList.adapter = hourlyAdapter
        dailyAdapter = DailyForecastAdapter(dailyForecasts, WeatherFragmentObserver(this, 2))
        // Rows from the fifth day on are shown to premium users only.
        dailyAdapter.showPremium = prefs().prefs.getBoolean("is_premium_user_key", false)
        binding.forecastList.layoutManager = LinearLayoutManager(requireContext())
        binding.forecastList.adapter = dailyAdapter
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(ScrollListener(this))
        // A tap on the air-quality summary opens its detail (WeatherFragmentActions 2).
        setClickListener(binding.firstLinear) { WeatherFragmentActions(this, 2)() }
        // A tap on the page's map opens the weather map (WeatherFragmentActions 4).
        setClickListener(binding.mapView) { WeatherFragmentActions(this, 4)() }
        // The chart's guiding bubble shows until it is used once; it opens today's chart.
        val bubble = requireView().findViewById<View>(R.id.layout_guiding_bubble_chart)!!
        if (prefs().prefs.getBoolean("should_show_guiding_bubble_for_chart_key", true)) bubble.visibility = View.VISIBLE
        setClickListener(bubble) {
            (requireActivity() as MainActivity).showChart(ChartFragment.chartData(place, 0))
            prefs().putValue(false, "should_show_guiding_bubble_for_chart_key")
            bubble.visibility = View.GONE
        }
        // The "get premium" footer, shown when no native ad loads, opens the shop (WeatherFragmentActions 3).
        setClickListener(binding.footerLayout) { WeatherFragmentActions(this, 3)() }
    }

    private fun isCurrentLocation() = place.id == CURRENT_LOCATION_ID

    /** Starts (or restarts) the page's four loads; each result goes to WeatherFragmentObserver 3-6. */
    private fun loadWeather() {
        loaded.forEach { it.removeObservers(viewLifecycleOwner) }
        loaded.clear()
        observe(mainViewModel.currentWeatherOf(place), 3)
        observe(mainViewModel.forecastOf(place), 4)
        observe(mainViewModel.oneCallOf(place), 5)
        observe(mainViewModel.airPollutionOf(place), 6)
        if (isCurrentLocation()) {
            observe(mainViewModel.placeNameLiveData, 7)
            mainViewModel.resolveLocality(place.lat, place.lng)
        }
    }

    private fun observe(liveData: LiveData<*>, id: Int) {
        val observer = WeatherFragmentObserver(this, id)
        liveData.observe(viewLifecycleOwner, Observer<Any?> { observer(it) })
        loaded.add(liveData)
    }

    override val listensOnEventBus = true

    /** Places or the current location changed: the page reloads and the refresh icon stops. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlacesChanged(event: PlacesChangedEvent) {
        mainInfoBinding.ivRefreshLocation.clearAnimation()
        if (isCurrentLocation()) {
            val latitude = prefs().getLastLocationLat()
            val longitude = prefs().getLastLocationLng()
            if (latitude != 1000.0 && longitude != 1000.0) {
                place = place.copy(lat = latitude, lng = longitude)
            }
        }
        loadWeather()
    }

    /** The place list's menu changed the temperature unit: the page redraws in the stored unit. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTemperatureUnitChanged(event: TemperatureUnitChangedEvent) {
        // The scenery does not depend on the unit, so it is left running.
        updateCurrentWeather(scene = false)
        updateForecasts()
        updateOneCallData()
    }

    private fun temperatureUnit() = if (prefs().isCelsius()) TemperatureUnit.Celsius else TemperatureUnit.Fahrenheit

    private fun temperatureText(kelvin: Double) = DensityUtils.temperatureText(kelvin, prefs().isCelsius())

    /** Fills the header from currentWeather and, on the shown page, updates the scenery (unless told not to). */
    fun updateCurrentWeather(scene: Boolean = true) {
        val weather = currentWeather ?: return
        val condition = weather.weather.firstOrNull()
        isNight = condition?.icon?.endsWith("n") ?: false
        mainInfoBinding.tvTemp.text = temperatureText(weather.main.temp)
        val description = condition?.description.orEmpty().replaceFirstChar { it.titlecase() }
        mainInfoBinding.tvDescription.text = description
        mainInfoBinding.tvLowHighTemp.text = getString(R.string.high) + " " + temperatureText(weather.main.tempMax) +
            "  " + getString(R.string.low) + " " + temperatureText(weather.main.tempMin)
        mainInfoBinding.tvSubTemp.text = temperatureText(weather.main.temp) + " | " + description
        if (condition != null) {
            val icon = DensityUtils.weatherIconRes(
                WeatherCondition.values()[conditionOrdinal(condition.main)], condition.id.toInt(),
                if (isNight) 0 else 12, 6, 18, 0.0, true
            )
            binding.logoImage.setImageDrawable(ResourcesCompat.getDrawable(resources, icon, null))
        }
        val activity = activity as? MainActivity ?: return
        if (scene && activity.binding.viewPager.currentItem == position) showScene()
    }

    /** Shows this page's weather as the screen's scenery (the page is the one shown). */
    fun showScene() {
        val weather = currentWeather ?: return
        (activity as? MainActivity)?.updateWeather(weather, isNight)
    }

    private fun conditionOrdinal(main: String): Int =
        WeatherCondition.values().firstOrNull { it.name == main }?.ordinal ?: WeatherCondition.Clouds.ordinal

    /** The next 24 hours and the coming days from forecastWeather. */
    fun updateForecasts() {
        val forecast = forecastWeather ?: return
        val now = System.currentTimeMillis() / 1000 + forecast.timezoneOffset
        val hourStart = now - now % 3600
        hourlyForecasts.clear()
        val today = forecast.daily.firstOrNull()
        val sunrise = today?.let { DensityUtils.hourLabel((it.sunrise + forecast.timezoneOffset).toString()) }
        val sunset = today?.let { DensityUtils.hourLabel((it.sunset + forecast.timezoneOffset).toString()) }
        forecast.hourly.filter { it.dt >= hourStart }.take(24).forEach { hour ->
            val condition = hour.weather.firstOrNull()
            hourlyForecasts.add(
                HourlyForecast(
                    hour = DensityUtils.hourLabel(hour.dt.toString()),
                    weatherDescription = condition?.let { WeatherCondition.values()[conditionOrdinal(it.main)] },
                    weatherId = condition?.id ?: 0L,
                    probabilityPrecipitation = hour.pop ?: 0.0,
                    temperature = hour.temp,
                    sunrise = sunrise,
                    sunset = sunset,
                    time = hour.dt
                )
            )
        }
        hourlyAdapter.unit = temperatureUnit()
        hourlyAdapter.notifyDataSetChanged()

        dailyForecasts.clear()
        forecast.daily.forEach { day ->
            val condition = day.weather.firstOrNull()
            dailyForecasts.add(
                DailyForecast(
                    DensityUtils.weekdayLabel(day.dt),
                    WeatherCondition.values()[conditionOrdinal(condition?.main ?: "")],
                    condition?.id ?: 0L,
                    day.pop ?: 0.0,
                    day.temp.min,
                    day.temp.max
                )
            )
        }
        dailyAdapter.unit = temperatureUnit()
        dailyAdapter.notifyDataSetChanged()
    }

    /** Dew point of the current hour and the UV index of the next 24 hours from oneCallDataWeather. */
    fun updateOneCallData() {
        val data = oneCallDataWeather ?: return
        val dewPoint = mainViewModel.dewPointAt(data)
        binding.titleText.text = "Dew point " + if (dewPoint == 0.0) "--" else temperatureText(dewPoint)
        @Suppress("UNCHECKED_CAST")
        val uvHours = mainViewModel.uvIndexForecast(data) as List<com.ralretra.weathersunnypro.vo.uimodel.UVIndex>
        binding.subtitleText.text = if (uvHours.isEmpty()) {
            "UV index --"
        } else {
            val peak = uvHours.maxByOrNull { it.uvIndex }!!
            "UV index " + uvHours.first().uvIndex + ", highest " + peak.uvIndex + " at " + peak.hour + ":00"
        }
    }

    /** The air-quality summary: the index (1 good to 5 very poor) on the gauge. */
    fun updateAirQuality() {
        val pollution = airPollution ?: return
        binding.pollutionView.setupData(pollution.current.main.aqi.toInt())
        binding.firstLinear.visibility = View.VISIBLE
    }

    /** Loads the first native ad slot (NativeAdListener 0). */
    fun loadNativeAd() {
        val loader = nativeAdLoader ?: MaxNativeAdLoader(JNIManager.key11FromJNI(), requireContext()).also {
            it.setNativeAdListener(NativeAdListener(this, 0))
            nativeAdLoader = it
        }
        loader.loadAd()
    }

    /** Loads the second native ad slot (NativeAdListener 1). */
    fun loadSecondNativeAd() {
        val loader = secondNativeAdLoader ?: MaxNativeAdLoader(JNIManager.key12FromJNI(), requireContext()).also {
            it.setNativeAdListener(NativeAdListener(this, 1))
            secondNativeAdLoader = it
        }
        loader.loadAd()
    }
}
