/*
 * Handles a day being picked on the chart, given the day index; timestamps and hourlyGroups are
 * read at that same index, so they must line up by day. Outside the Dark theme only day 0 is open,
 * and any later day shows an upgrade popup whose action opens the shop through ChartActionHandler.
 * Otherwise it sets the date title, redraws ChartView with the chosen hours, unit setting and
 * timezone offset, and refreshes the daily summary.
 */
package app.chart

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.events.DensityUtils
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.ui.main.MainActivity
import com.ralretra.weathersunnypro.ui.main.chart.ChartView
import com.ralretra.weathersunnypro.vo.ChartWeather
import com.ralretra.weathersunnypro.vo.uimodel.HourlyForecast
import app.data.resource.ResultState

class ChartSelectionListener(private val fragment: ChartFragment, private val timestamps: List<Long>, private val hourlyGroups: List<List<HourlyForecast>>, private val chartWeather: ResultState) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val selectedIndex = (p1 as Number).toInt()
        val f = fragment
        // For example, picking index 2 outside the Dark theme shows the popup and leaves the chart
        // on the current day.
        if (!f.isDarkTheme && selectedIndex >= 1) {
            (f.activity as MainActivity).showPopupSelection(
                f.binding!!.popupAnchor as ConstraintLayout,
                f.getString(R.string.chart_error_unavailable_title),
                f.getString(R.string.chart_error_unavailable_description),
                f.getString(R.string.popup_select_button_negative_upgrade),
                f.getString(R.string.popup_select_button_positive_upgrade),
                ChartActionHandler(f, 1)
            )
        } else {
            // The last setForecast argument is true only for day 0.
            val text = DensityUtils.chartDateTitle(timestamps[selectedIndex].toString())
            (f.binding!!.tvCurrentDate as TextView).text = text
            (f.binding!!.chartView as ChartView).setForecast(hourlyGroups[selectedIndex], f.settings.isMetric, (chartWeather.data as ChartWeather).timezoneOffset, selectedIndex == 0)
            ChartFragment.updateDailySummary(f, hourlyGroups[selectedIndex], timestamps[selectedIndex])
        }
    }
}
