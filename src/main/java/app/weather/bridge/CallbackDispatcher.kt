/*
 * Runs one callback chosen by the kind code fixed at construction: invoke casts both the argument
 * and target to the types that kind expects, and a wrong type fails at that cast. Kinds 2 and 4
 * pass a ResultState to handleResult, which checks kind again to choose between the air pollution
 * fragment and the chart fragment. The other kinds write straight into view models, preferences,
 * fragment views or the activity locale. A kind with no branch does nothing.
 */
package app.weather.bridge

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.resource.ResultState
import app.airpollution.AirPollutionDetailFragment
import app.airpollution.WeatherViewModel
import app.chart.ChartActionHandler
import app.chart.ChartFragment
import app.chart.ChartSelectionListener
import app.chart.DateAdapter
import app.language.SettingFragment
import app.language.binding
import app.place.PlaceDetailFragment
import com.yariksoffice.lingver.Lingver
import ui.popup.BasePopupActivity
import app.events.DensityUtils
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.ui.main.chart.ChartView
import com.ralretra.weathersunnypro.ui.splash.SplashActivity
import com.ralretra.weathersunnypro.vo.AirPollution
import com.ralretra.weathersunnypro.vo.ChartWeather
import com.ralretra.weathersunnypro.vo.Place
import com.ralretra.weathersunnypro.vo.WorldCity
import com.ralretra.weathersunnypro.vo.uimodel.HourlyForecast
import timber.log.Timber
import java.util.ArrayList
import java.util.Objects
import app.weather.ui.DispatchFunction
import kotlin.jvm.internal.Lambda

class CallbackDispatcher(
    val target: Any,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Every kind returns Unit: 2 and 4 hand a result to handleResult, 3 sets the main view model's
     * items, 7 opens the main screen, 8 applies the stored locale to a created activity.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // In handleResult, kind 2 means the air pollution fragment and any other kind, here 4,
            // means the chart fragment.
            2 -> handleResult(p1 as ResultState)
            3 -> (target as WeatherViewModel).items.value = p1 as ArrayList<*>
            4 -> handleResult(p1 as ResultState)
            5 -> {
                val city = p1 as WorldCity
                val fragment = target as PlaceDetailFragment
                fragment.selectedCity = city
                // Observing with viewLifecycleOwner ties the observer to the fragment's view, and
                // an active observer is what lets the mediator forward values from sources added
                // below.
                fragment.placeViewModel.currentWeather.observe(
                    fragment.viewLifecycleOwner,
                    DispatchFunction(fragment, 8, city)::invoke,
                )
                val viewModel = fragment.placeViewModel
                val lat = city.lat.toDouble()
                val lng = city.lng.toDouble()
                val currentWeather = viewModel.currentWeather
                val apiClient = viewModel.weatherRepo.apiService
                Lingver.defaultLocale
                // The request language is the language code of the locale Lingver holds, so the
                // returned text follows the in-app language.
                val language = Lingver.getInstance().getLocale().language
                val source = apiClient.getCurrentWeather(lat, lng, language, "com.ralretra.weathersunnypro")
                // Each value the request emits is copied into previewWeatherLiveData while
                // currentWeather is observed.
                currentWeather.addSource(source) { viewModel.previewWeatherLiveData.value = it }
            }
            6 -> {
                val place = p1 as Place
                val fragment = target as SettingFragment
                fragment.closePlaceSearch()
                // binding!! requires the fragment's view to exist when the place arrives, or this
                // throws.
                fragment.binding!!.tvCurrentWidgetLocation.text = place.name
                // Stores the widget place under four keys. Coordinates are narrowed to Float and
                // keep about 7 significant digits. updateWidgets() runs after all four puts so the widget
                // reads a complete place.
                fragment.preferenceStore.putValue(place.id, "widget_place_id_key")
                fragment.preferenceStore.putValue(place.name, "widget_place_name_key")
                fragment.preferenceStore.putValue(place.lat.toFloat(), "widget_place_lat_key")
                fragment.preferenceStore.putValue(place.lng.toFloat(), "widget_place_lng_key")
                fragment.widgetUtil.updateWidgets()
            }
            7 -> {
                // The Boolean is only cast, never read, so any Boolean opens the main screen.
                p1 as Boolean
                SplashActivity.openMain(target as SplashActivity)
            }
            8 -> {
                val activity = p1 as Activity
                val appLocale = target as Lingver
                Lingver.defaultLocale
                // The locale comes from Lingver's store, so the activity gets the saved choice,
                // not whatever it was created with.
                val locale = appLocale.localeStore.getLocale()
                val updater = appLocale.localeUpdater
                updater.applyLocale(activity, locale)
                val applicationContext: Context = activity.applicationContext
                // The application context carries its own configuration, so it is updated too;
                // when it is the same object as the activity the second call is skipped.
                if (applicationContext !== activity) {
                    updater.applyLocale(applicationContext, locale)
                }
                try {
                    // The manifest label is set again as the title after the locale change so it
                    // resolves in the new language; labelRes 0 means no label resource, and the
                    // title is left as it is.
                    val labelRes = activity.packageManager
                        .getActivityInfo(activity.componentName, PackageManager.GET_META_DATA).labelRes
                    if (labelRes != 0) {
                        activity.setTitle(labelRes)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // A missing component only logs, and the locale stays applied.
                    e.printStackTrace()
                }
            }
        }
        return Unit
    }

    fun handleResult(result: ResultState) {
        when (kind) {
            2 -> {
                val ordinal = result.status.ordinal
                val data = result.data
                // Only ordinals 0 and 2 with non-null data update the fragment; ordinal 1 or null
                // data leave it unchanged.
                if (ordinal != 0) {
                    if (ordinal == 2 && data != null) {
                        val fragment = target as AirPollutionDetailFragment
                        fragment.airPollution = data as AirPollution
                        fragment.showAirPollution()
                    }
                } else {
                    val pollution = data as AirPollution?
                    if (pollution != null) {
                        val fragment = target as AirPollutionDetailFragment
                        fragment.airPollution = pollution
                        fragment.showAirPollution()
                    }
                }
            }
            else -> {
                val fragment = target as ChartFragment
                // Ordinals 0 and 1 hide the loading indicator, and ordinal 2 dismisses any notice
                // and shows the indicator.
                when (result.status.ordinal) {
                    0 -> {
                        (fragment.requireActivity() as BasePopupActivity).hideLoading()
                        // Each hourly entry maps to one HourlyForecast, taking icon and id from
                        // its first weather element and 0.0 when pop is null.
                        val chartWeather = result.data as ChartWeather?
                        val forecasts = chartWeather?.hourly?.map { chart ->
                            HourlyForecast(
                                hour = DensityUtils.hourLabel(chart.dt.toString()),
                                weatherIcon = chart.weather[0].icon,
                                weatherId = chart.weather[0].id,
                                probabilityPrecipitation = chart.pop ?: 0.0,
                                temperature = chart.temp,
                                time = chart.dt,
                            )
                        } as ArrayList<HourlyForecast>
                        // Split the hourly forecasts into days of 24 entries.
                        val days = forecasts.chunked(24)
                        // selectedDayIndex must be below days.size; with 50 forecasts chunked
                        // gives three days of 24, 24 and 2 entries, so indexes 0 to 2.
                        val dayForecasts = days[fragment.selectedDayIndex]
                        (fragment.binding!!.chartView as ChartView).setChartData(
                            dayForecasts,
                            fragment.preferenceStore.isCelsius(),
                            chartWeather!!.timezoneOffset,
                            fragment.selectedDayIndex == 0,
                        )
                        // Keeping every 24th entry gives the first forecast of each chunk, so
                        // dayTimes[i] is the time of the first hour of days[i]; with 50 entries
                        // that is indexes 0, 24 and 48.
                        val dayStarts = forecasts.filterIndexed { index, _ -> index % 24 == 0 }
                        val dayTimes = dayStarts.map { forecast ->
                            Objects.toString(forecast)
                            Timber.d("chart day")
                            // Only this last expression is kept by map; the lines before it
                            // produce nothing.
                            forecast.time
                        }
                        // Details use the same selectedDayIndex as the chart and the date title,
                        // so all of them show one day.
                        fragment.showDayDetails(days[fragment.selectedDayIndex], dayTimes[fragment.selectedDayIndex])
                        // The adapter gets dayTimes and the listener gets days built from the same
                        // forecasts, so position i and days[i] describe one day.
                        fragment.chartDateAdapter = DateAdapter(
                            fragment.dateAdapterMode,
                            dayTimes,
                            fragment.selectedDayIndex,
                            ChartSelectionListener(fragment, dayTimes, days, result),
                        )
                        (fragment.binding!!.rvList as RecyclerView).adapter = fragment.chartDateAdapter
                        (fragment.binding!!.rvList as RecyclerView).layoutManager =
                            LinearLayoutManager(fragment.context, RecyclerView.HORIZONTAL, false)
                        (fragment.binding!!.tvCurrentDate as TextView).text =
                            DensityUtils.chartDateTitle(dayTimes[fragment.selectedDayIndex].toString())
                    }
                    1 -> {
                        (fragment.requireActivity() as BasePopupActivity).hideLoading()
                        // This branch casts the host to MainActivity, so the chart must be shown
                        // inside it.
                        val activity = fragment.activity as MainActivity
                        val container = fragment.binding!!.popupAnchor as ConstraintLayout
                        val title = fragment.getString(R.string.chart_error_no_data_title)
                        val description = fragment.getString(R.string.chart_error_no_data_description)
                        activity.showNotice(container, title, description, onAction = ChartActionHandler(fragment, 2))
                    }
                    2 -> {
                        (fragment.activity as MainActivity).popupWindowNotice.dismiss()
                        // The dialog is shown only if it exists and is not already showing, so
                        // repeated ordinal 2 results do not call show twice.
                        val dialog = (fragment.requireActivity() as BasePopupActivity).loadingIndicator.dialog
                        if (dialog != null && !dialog.isShowing) {
                            dialog.show()
                        }
                    }
                }
            }
        }
    }
}
