/*
 * Applies a value from one of several sources to a weather page fragment, choosing the handling
 * from kind. Kind 0 switches the shown scene when the page position changes, and 1 and 2 open a
 * chart for a tapped hour. Kinds 3 to 6 pass a load result to onWeatherResult, which branches on
 * kind again and stores current weather, forecast, one-call data or air pollution before
 * refreshing that part of the screen. Any other kind writes the place name into the city label
 * and, for the widget's place, into the widget preferences too.
 */
package app.airpollution

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.chart.ChartFragment
import app.data.resource.ResultState
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.vo.AirPollution
import com.ralretra.weathersunnypro.vo.CurrentWeather
import com.ralretra.weathersunnypro.vo.ForecastWeather
import com.ralretra.weathersunnypro.vo.OneCallDataWeather

/**
 * kind picks the behaviour: 0 is the page position, 1 and 2 are hour taps, 3 to 6 are load
 * results, and any other value is the place name.
 */
class WeatherFragmentObserver(
    private val fragment: MainFragment,
    private val kind: Int
): (Any?) -> Unit {

    /**
     * Each branch casts the value to the type its kind expects, so a value of the wrong type
     * throws ClassCastException.
     */
    override fun invoke(it: Any?) {
        when(kind) {
            0 -> {
                val position = it as Int?
                val currentPosition = fragment.position
                // A null value or an unchanged position is ignored. For example, with the current
                // position 2, a new value of 2 does nothing.
                if (position != null && currentPosition != position) {
                    // Because it is posted, even with a zero delay, showScene runs on a later turn
                    // of the main loop. When this is called on the main thread, fragment.position
                    // has already been updated by then.
                    Handler(Looper.getMainLooper()).postDelayed({ fragment.showScene() }, 0)
                    fragment.position = position!!
                }
            }
            // Ids 1 and 2 share onHourSelected, which branches on kind again, so the two handle
            // the value differently.
            1 -> onHourSelected((it as Number).toInt())
            2 -> onHourSelected((it as Number).toInt())
            3 -> onWeatherResult(it as ResultState)
            4 -> onWeatherResult(it as ResultState)
            5 -> onWeatherResult(it as ResultState)
            6 -> onWeatherResult(it as ResultState)
            else -> {
                // A null name leaves the city label empty.
                val name = it as String?
                (fragment.mainInfoBinding.tvCity as TextView).text = name
                // Only the page that holds the widget's place updates the stored widget name and
                // refreshes the widgets. Here a null name throws.
                if (fragment.place.id == fragment.prefs().getWidgetPlaceId()) {
                    fragment.prefs().putValue(name!!, "widget_place_name_key")
                    fragment.widgetUtil.updateWidgets()
                }
            }
        }
    }

    /**
     * With kind 1, hours 0 to 3 open the chart for that value and larger values show a no-data
     * notice. Every other kind ignores the argument and opens the chart at 0. For example, a value
     * of 5 shows the notice under kind 1 but opens chart 0 under kind 2.
     */
    fun onHourSelected(hourOfDay: Int) {
        when(kind) {
            1 -> {
                if (hourOfDay <= 3) {
                    (fragment.activity as MainActivity).showChart(
                        ChartFragment.chartData(fragment.place,
                            hourOfDay)
                    )
                } else {
                    (fragment.activity as MainActivity).showPopupNotice(
                        fragment.binding.topLayout,
                        fragment.getString(R.string.popup_notice_title_no_chart_data),
                        fragment.getString(R.string.popup_notice_description_no_chart_data)
                    )
                }
                return
            }
            else -> {
                (fragment.activity as MainActivity).showChart(
                    ChartFragment.chartData(fragment.place, 0)
                )
                return
            }
        }
    }

    /**
     * Обработчик результатов загрузки погоды; статус сравнивается по порядковому номеру (0 и 2)
     */
    fun onWeatherResult(result: ResultState) {
        // Only status ordinals 0 and 2 are handled; any other status changes nothing.
        when(kind) {
            3 -> {
                when(result.status.ordinal) {
                    0 -> {
                        // With ordinal 0, null data returns early and leaves the scroll view as it
                        // was. With ordinal 2, null data hides it.
                        val currentWeather = result.data ?: return
                        fragment.currentWeather = currentWeather as CurrentWeather
                        fragment.updateCurrentWeather()
                        fragment.binding.scrollView.visibility = View.VISIBLE
                    }
                    2 -> {
                        if (result.data == null) {
                            fragment.binding.scrollView.visibility = View.GONE
                        } else {
                            fragment.currentWeather = result.data as CurrentWeather
                            fragment.updateCurrentWeather()
                            fragment.binding.scrollView.visibility = View.VISIBLE
                        }
                    }
                    else -> {}
                }
            }
            4 -> {
                when(result.status.ordinal) {
                    0 -> {
                        val forecasts = result.data ?: return
                        fragment.forecastWeather = forecasts as ForecastWeather
                        fragment.binding.scrollView.visibility = View.VISIBLE
                        fragment.updateForecasts()
                        fragment.binding.scrollView.visibility = View.VISIBLE
                    }
                    2 -> {
                        if (result.data == null) {
                            fragment.binding.scrollView.visibility = View.GONE
                        } else {
                            // Age in seconds is now plus the timezone offset minus timeId. With
                            // now 1,000,000, offset 3,600 and timeId 950,000 the age is 53,600,
                            // under the one-day limit of 86,400, so the data is used.
                            val currentTimeInSeconds = System.currentTimeMillis() / 1000
                            val data = result.data as ForecastWeather
                            // Данные не старше суток
                            val timeDiff = currentTimeInSeconds + data.timezoneOffset - data.timeId
                            // Older data is dropped without changing the scroll view's visibility.
                            if (timeDiff < 86400L) {
                                fragment.forecastWeather = data
                                fragment.updateForecasts()
                                fragment.binding.scrollView.visibility = View.VISIBLE
                            }
                        }
                    }
                    else -> {}
                }
            }
            5 -> {
                when(result.status.ordinal) {
                    // Unlike kinds 3 and 4, this kind never makes the scroll view visible itself.
                    0 -> {
                        val fourDayForecast = result.data ?: return
                        fragment.oneCallDataWeather = fourDayForecast as OneCallDataWeather
                        fragment.updateOneCallData()
                    }
                    2 -> {
                        if (result.data == null) {
                            fragment.binding.scrollView.visibility = View.GONE
                        } else {
                            val currentTimeInSeconds = System.currentTimeMillis() / 1000
                            val data = result.data as OneCallDataWeather
                            // Данные не старше 2 дней
                            val timeDiff = currentTimeInSeconds + data.timezoneOffset - data.timeId
                            // This uses the same age formula as the forecast, with a two-day limit
                            // of 172,800 seconds.
                            if (timeDiff < 172800L) {
                                fragment.oneCallDataWeather = data
                                fragment.updateOneCallData()
                            }
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                // Kind 6, and any kind from 6 upward, handles air pollution. Null data is ignored
                // under both statuses, so this kind never hides the scroll view.
                when(result.status.ordinal) {
                    0 -> {
                        // This is a nullable cast: null passes through, while data of another type
                        // throws.
                        val pollution = result.data as AirPollution?
                        if (pollution != null) {
                            fragment.airPollution = pollution
                            fragment.updateAirQuality()
                        }
                    }
                    2 -> {
                        if (result.data != null) {
                            fragment.airPollution = result.data as AirPollution
                            fragment.updateAirQuality()
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
