package app.weather.bridge

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.c1_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ResultState
import app.airpollution.AirPollutionDetailFragment
import app.airpollution.WeatherViewModel
import app.callback.ResultCallback
import app.chart.ChartActionHandler
import app.chart.ChartFragment
import app.chart.ChartSelectionListener
import app.chart.DateAdapter
import app.context.AppContextProvider
import app.language.SettingFragment
import app.place.PlaceDetailFragment
import app.place.PlaceViewModelCallback
import app.ui.config.AppLocale
import ui.popup.BasePopupActivity
import app.work.WorkFutureHolder
import com.google.android.gms.internal.play_billing.i0_2
import com.google.android.gms.tasks.CancellationTokenSource
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.ui.main.chart.ChartView
import com.ralretra.weathersunnypro.ui.splash.SplashActivity
import com.ralretra.weathersunnypro.vo.AirPollution
import com.ralretra.weathersunnypro.vo.ChartWeather
import com.ralretra.weathersunnypro.vo.Place
import com.ralretra.weathersunnypro.vo.WorldCity
import com.ralretra.weathersunnypro.vo.uimodel.HourlyForecast
import logging.LogHolder
import permit.Permit
import signal.CompletionSignal
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * Each kind fixes both the type that target is cast to and how p1 is handled, so a target whose
 * type does not match its kind throws ClassCastException on the first call.
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Only kinds 9, 10 and 12 return a value; the rest return Unit. Kinds 0, 1, 11, 13 and any
     * unlisted kind go to handleError, where an unlisted kind treats target as a
     * CancellationTokenSource.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> handleError(p1 as Throwable?)
            1 -> handleError(p1 as Throwable?)
            11 -> handleError(p1 as Throwable?)
            12 -> {
                // Recreates the exception through the factory; the copy is kept only if its message survived.
                val error = p1 as Throwable
                val factory = target as (Throwable) -> Throwable
                // A factory that throws yields null here instead of propagating.
                return runCatching {
                    val created = factory(error)
                    if (error.message != created.message && created.message != error.toString()) null else created
                }.getOrNull()
            }
            13 -> handleError(p1 as Throwable?)
            2 -> handleResult(p1 as ResultState<*>)
            3 -> (target as WeatherViewModel).items.value = p1 as ArrayList<*>
            4 -> handleResult(p1 as ResultState<*>)
            5 -> {
                val city = p1 as WorldCity
                val fragment = target as PlaceDetailFragment
                fragment.selectedCity = city
                // The observer is bound to the view lifecycle and registered before the request is
                // added as a source, so the first result is not missed.
                fragment.placeViewModel.currentWeather.observe(
                    fragment.viewLifecycleOwner,
                    c1_2(10, ResultCallback(fragment, 8, city)),
                )
                val viewModel = fragment.placeViewModel
                val lat = city.lat.toDouble()
                val lng = city.lng.toDouble()
                val currentWeather = viewModel.currentWeather
                val apiClient = viewModel.repository.apiClient
                AppLocale.defaultLocale
                val language = AppContextProvider.getInstance().getLocale().language
                val source = apiClient.getCurrentWeather(lat, lng, language, "com.ralretra.weathersunnypro")
                // Results from the new source flow into currentWeather through the callback. Each
                // selection adds another source.
                currentWeather.addSource(source, c1_2(12, PlaceViewModelCallback(viewModel, 2)))
            }
            6 -> {
                val place = p1 as Place
                val fragment = target as SettingFragment
                fragment.closePlaceSearch()
                fragment.binding!!.placeNameText.text = place.name
                // Stores the widget place under four keys. Coordinates are narrowed to Float and
                // keep about 7 significant digits. update() runs after all four puts so the widget
                // reads a complete place.
                fragment.preferenceStore.put(place.id, "widget_place_id_key")
                fragment.preferenceStore.put(place.name, "widget_place_name_key")
                fragment.preferenceStore.put(place.lat.toFloat(), "widget_place_lat_key")
                fragment.preferenceStore.put(place.lng.toFloat(), "widget_place_lng_key")
                fragment.widgetUtil.update()
            }
            7 -> {
                // The Boolean is never inspected, so any emission opens the main activity.
                p1 as Boolean
                SplashActivity.startMainActivity(target as SplashActivity)
            }
            8 -> {
                val activity = p1 as Activity
                val appLocale = target as AppLocale
                AppLocale.defaultLocale
                val locale = appLocale.localeStore.getLocale()
                val updater = appLocale.localeUpdater
                updater.applyLocale(activity, locale)
                val applicationContext: Context = activity.applicationContext
                // The application context gets the locale too, so resources loaded through either
                // context match.
                if (applicationContext !== activity) {
                    updater.applyLocale(applicationContext, locale)
                }
                // Reloads the manifest label so the title follows the new locale. A labelRes of 0
                // means there is no label resource, and the title is left as is.
                try {
                    val labelRes = activity.packageManager
                        .getActivityInfo(activity.componentName, PackageManager.GET_META_DATA).labelRes
                    if (labelRes != 0) {
                        activity.setTitle(labelRes)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
            // A collection that contains itself prints a placeholder instead of recursing forever.
            9 -> return if (p1 === target) "(this Collection)" else p1.toString()
            // IntRange ends are inclusive: "weather" with 0..2 gives "wea".
            10 -> return (target as CharSequence).substring(p1 as IntRange)
            else -> handleError(p1 as Throwable?)
        }
        return Unit
    }

    fun handleError(error: Throwable?) {
        when (kind) {
            0 -> {
                // Moves the store to its final state only when there is an error. The path is
                // always removed from openStores under the lock, so the same file can be opened
                // again.
                val store = target as WeatherDataStore
                error?.let { store.messages.value = StoreFinal(it) }
                val registry = WeatherDataStore.openStores
                synchronized(WeatherDataStore.lock) { registry.remove(store.file().absolutePath) }
            }
            1 -> {
                val holder = target as WorkFutureHolder
                if (error == null) {
                    // A normal completion must find the future already done, or require throws
                    // IllegalArgumentException.
                    require(holder.future.isDone)
                } else if (error is CancellationException) {
                    holder.future.cancel(true)
                } else {
                    // The cause is unwrapped when present, so the future reports the underlying
                    // error.
                    holder.future.setException(error.cause ?: error)
                }
            }
            // Completes or releases whether or not an error was passed.
            11 -> (target as CompletionSignal).complete(Unit)
            13 -> (target as Permit).release()
            else -> (target as CancellationTokenSource).cancel()
        }
    }

    fun handleResult(result: ResultState<*>) {
        when (kind) {
            2 -> {
                // Branches on the enum ordinal, so reordering the status constants changes
                // behaviour. Here ordinals 0 and 2 both show non-null data and 1 is ignored.
                val ordinal = result.status.ordinal
                val data = result.data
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
                // Ordinal 0 draws the chart, 1 shows the no-data notice, and 2 shows the loading
                // dialog.
                when (result.status.ordinal) {
                    0 -> {
                        (fragment.requireActivity() as BasePopupActivity).hideLoading()
                        val chartWeather = result.data as ChartWeather?
                        val forecasts = chartWeather?.hourly?.map { chart ->
                            HourlyForecast(
                                hour = i0_2.i(chart.dt.toString()),
                                icon = chart.weather[0].icon,
                                weatherId = chart.weather[0].id,
                                pop = chart.pop ?: 0.0,
                                temp = chart.temp,
                                time = chart.dt,
                            )
                        } as ArrayList<HourlyForecast>
                        // Split the hourly forecasts into days of 24 entries.
                        val days = forecasts.chunked(24)
                        // selectedDayIndex must be below the chunk count. For example, 50 entries
                        // make chunks of 24, 24 and 2, so valid indices are 0..2.
                        val dayForecasts = days[fragment.selectedDayIndex]
                        (fragment.binding!!.f as ChartView).setChartData(
                            dayForecasts,
                            fragment.preferenceStore.temperatureUnit(),
                            chartWeather!!.timezoneOffset,
                            fragment.selectedDayIndex == 0,
                        )
                        // Keeps indices 0, 24, 48…, the first hour of each chunk, so dayTimes[i]
                        // is the start of days[i]. Both lists have the same length.
                        val dayStarts = forecasts.filterIndexed { index, _ -> index % 24 == 0 }
                        val dayTimes = dayStarts.map { forecast ->
                            Objects.toString(forecast)
                            LogHolder.tree.debug()
                            forecast.time
                        }
                        fragment.showDayDetails(days[fragment.selectedDayIndex], dayTimes[fragment.selectedDayIndex])
                        // The adapter is rebuilt on every successful result, with the current
                        // selection passed in.
                        fragment.chartDateAdapter = DateAdapter(
                            fragment.dateAdapterMode,
                            dayTimes,
                            fragment.selectedDayIndex,
                            ChartSelectionListener(fragment, dayTimes, days, result),
                        )
                        (fragment.binding!!.i as RecyclerView).adapter = fragment.chartDateAdapter
                        (fragment.binding!!.i as RecyclerView).layoutManager =
                            LinearLayoutManager(fragment.context, RecyclerView.HORIZONTAL, false)
                        (fragment.binding!!.k as TextView).text =
                            i0_2.h(dayTimes[fragment.selectedDayIndex].toString())
                    }
                    1 -> {
                        (fragment.requireActivity() as BasePopupActivity).hideLoading()
                        val activity = fragment.activity as MainActivity
                        val container = fragment.binding!!.e as ConstraintLayout
                        val title = fragment.getString(R.string.chart_error_no_data_title)
                        val description = fragment.getString(R.string.chart_error_no_data_description)
                        activity.showNotice(container, title, description, onAction = ChartActionHandler(fragment, 2))
                    }
                    2 -> {
                        (fragment.activity as MainActivity).popupWindowNotice.dismiss()
                        val dialog = (fragment.requireActivity() as BasePopupActivity).loadingIndicator.dialog
                        if (dialog == null || !dialog.isShowing) {
                            dialog!!.show()
                        }
                    }
                }
            }
        }
    }
}
