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
 * __id picks the behaviour: 0 is the page position, 1 and 2 are hour taps, 3 to 6 are load
 * results, and any other value is the place name.
 */
class WeatherFragmentObserver(
    private val mDetailsFragment: MainFragment,
    private val __id: Int
): (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when(__id) {
            0 -> {
                val position = it as Int?
                val currentPosition = mDetailsFragment.position
                if (position != null && currentPosition != position) {
                    // Posting with a zero delay runs the UI action on the main thread after the
                    // current work, not inline.
                    Handler(Looper.getMainLooper()).postDelayed({ mDetailsFragment.showScene() }, 0)
                    mDetailsFragment.position = position!!
                }
            }
            // Ids 1 and 2 share onHourSelected, which branches on __id again, so the two handle
            // the value differently.
            1 -> onHourSelected((it as Number).toInt())
            2 -> onHourSelected((it as Number).toInt())
            3 -> onWeatherResult(it as ResultState)
            4 -> onWeatherResult(it as ResultState)
            5 -> onWeatherResult(it as ResultState)
            6 -> onWeatherResult(it as ResultState)
            else -> {
                val name = it as String?
                (mDetailsFragment.mainInfoBinding.tvCity as TextView).text = name
                // The name always goes to the header. It is stored for the widget only when this
                // fragment's place is the widget place.
                if (mDetailsFragment.place.id == mDetailsFragment.prefs().getWidgetPlaceId()) {
                    mDetailsFragment.prefs().putValue(name!!, "widget_place_name_key")
                    mDetailsFragment.widgetUtil.updateWidgets()
                }
            }
        }
    }

    fun onHourSelected(hourOfDay: Int) {
        when(__id) {
            1 -> {
                // Id 1 opens the chart for values 0 to 3 and shows a no-data notice above 3. Id 2
                // always opens the chart at 0 and ignores the value.
                if (hourOfDay <= 3) {
                    (mDetailsFragment.activity as MainActivity).showChart(
                        ChartFragment.chartData(mDetailsFragment.place,
                            hourOfDay)
                    )
                } else {
                    (mDetailsFragment.activity as MainActivity).showPopupNotice(
                        mDetailsFragment.binding.topLayout,
                        mDetailsFragment.getString(R.string.popup_notice_title_no_chart_data),
                        mDetailsFragment.getString(R.string.popup_notice_description_no_chart_data)
                    )
                }
                return
            }
            else -> {
                (mDetailsFragment.activity as MainActivity).showChart(
                    ChartFragment.chartData(mDetailsFragment.place, 0)
                )
                return
            }
        }
    }

    /**
     * Обработчик результатов загрузки погоды; статус сравнивается по порядковому номеру (0 и 2)
     */
    fun onWeatherResult(result: ResultState) {
        // The same ids as in invoke apply here: 3 is current weather, 4 the forecast, 5 the
        // one-call data, and anything else air pollution.
        when(__id) {
            3 -> {
                when(result.status.ordinal) {
                    // Status 0 with null data returns without touching visibility. Status 2 with
                    // null data hides the scroll view, and every other status is ignored.
                    0 -> {
                        val currentWeather = result.data ?: return
                        mDetailsFragment.currentWeather = currentWeather as CurrentWeather
                        mDetailsFragment.updateCurrentWeather()
                        mDetailsFragment.binding.scrollView.visibility = View.VISIBLE
                    }
                    2 -> {
                        if (result.data == null) {
                            mDetailsFragment.binding.scrollView.visibility = View.GONE
                        } else {
                            mDetailsFragment.currentWeather = result.data as CurrentWeather
                            mDetailsFragment.updateCurrentWeather()
                            mDetailsFragment.binding.scrollView.visibility = View.VISIBLE
                        }
                    }
                    else -> {}
                }
            }
            4 -> {
                when(result.status.ordinal) {
                    0 -> {
                        val forecasts = result.data ?: return
                        mDetailsFragment.forecastWeather = forecasts as ForecastWeather
                        mDetailsFragment.binding.scrollView.visibility = View.VISIBLE
                        mDetailsFragment.updateForecasts()
                        mDetailsFragment.binding.scrollView.visibility = View.VISIBLE
                    }
                    2 -> {
                        if (result.data == null) {
                            mDetailsFragment.binding.scrollView.visibility = View.GONE
                        } else {
                            val currentTimeInSeconds = System.currentTimeMillis() / 1000
                            val data = result.data as ForecastWeather
                            // Данные не старше суток
                            val timeDiff = currentTimeInSeconds + data.timezoneOffset - data.timeId
                            if (timeDiff < 86400L) {
                                mDetailsFragment.forecastWeather = data
                                mDetailsFragment.updateForecasts()
                                mDetailsFragment.binding.scrollView.visibility = View.VISIBLE
                            }
                        }
                    }
                    else -> {}
                }
            }
            5 -> {
                when(result.status.ordinal) {
                    0 -> {
                        val fourDayForecast = result.data ?: return
                        // Unlike ids 3 and 4, this path never changes the scroll view's
                        // visibility.
                        mDetailsFragment.oneCallDataWeather = fourDayForecast as OneCallDataWeather
                        mDetailsFragment.updateOneCallData()
                    }
                    2 -> {
                        if (result.data == null) {
                            mDetailsFragment.binding.scrollView.visibility = View.GONE
                        } else {
                            val currentTimeInSeconds = System.currentTimeMillis() / 1000
                            val data = result.data as OneCallDataWeather
                            // Данные не старше 2 дней
                            val timeDiff = currentTimeInSeconds + data.timezoneOffset - data.timeId
                            // 172,800 seconds is 48 hours.
                            if (timeDiff < 172800L) {
                                mDetailsFragment.oneCallDataWeather = data
                                mDetailsFragment.updateOneCallData()
                            }
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                // Air quality never hides the scroll view, and null data is ignored for both
                // statuses.
                when(result.status.ordinal) {
                    0 -> {
                        val pollution = result.data as AirPollution?
                        if (pollution != null) {
                            mDetailsFragment.airPollution = pollution
                            mDetailsFragment.updateAirQuality()
                        }
                    }
                    2 -> {
                        if (result.data != null) {
                            mDetailsFragment.airPollution = result.data as AirPollution
                            mDetailsFragment.updateAirQuality()
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
