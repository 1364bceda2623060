/*
 * Binds a fixed list of HourlyForecast rows into item views. Each bind turns the Kelvin
 * temperature into text in the adapter's current unit. The icon comes from the condition, the
 * weather id and the hour against sunrise and sunset, with fallbacks for missing or unparsable
 * values. The rain chance shows only from 30 %.
 */
package app.placeedit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.events.DensityUtils
import app.weather.WeatherCondition
import com.ralretra.weathersunnypro.databinding.ItemHourlyForecastBinding
import com.ralretra.weathersunnypro.vo.uimodel.HourlyForecast
import extensions.setClickListener
import units.TemperatureUnit

/**
 * The weather page's hourly forecast: one row per hour with its time, condition icon, chance of
 * rain (from 30 %) and temperature. A tap hands the row's position to onItemClick.
 */
class HourlyAdapter(
    private val hours: ArrayList<HourlyForecast>,
    @JvmField val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read on each bind, so after changing it the rows show the new unit only once they are bound
     * again.
     */
    var unit: TemperatureUnit = TemperatureUnit.Celsius

    override fun getItemCount(): Int = hours.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        HourlyViewHolder(this, ItemHourlyForecastBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as HourlyViewHolder).binding
        val hour = hours[position]
        binding.tvHour.text = hour.hour + ":00"
        binding.tvTemperature.text = if (unit == TemperatureUnit.Celsius) {
            DensityUtils.celsiusText(hour.temperature)
        } else {
            DensityUtils.fahrenheitText(hour.temperature)
        }
        // Fallbacks: no condition counts as Clouds, and an unparsable hour, sunrise or sunset
        // counts as 12, 6 or 18. For example, hour "21" with no sunset gives 21 >= 18, which is
        // night, so a Clouds row gets the plain cloud icon.
        val condition = hour.weatherDescription ?: WeatherCondition.Clouds
        val icon = DensityUtils.weatherIconRes(
            condition, hour.weatherId.toInt(), hour.hour.toIntOrNull() ?: 12,
            hour.sunrise?.toIntOrNull() ?: 6, hour.sunset?.toIntOrNull() ?: 18, hour.probabilityPrecipitation, position == 0
        )
        binding.ivWeatherIcon.setImageDrawable(ResourcesCompat.getDrawable(holder.itemView.resources, icon, null))
        if (hour.probabilityPrecipitation >= 0.3) {
            binding.tvProbabilityPrecipitation.visibility = View.VISIBLE
            // Rounded down to whole tens, e.g. 0.47 becomes 4.7, then 4, then "40%".
            binding.tvProbabilityPrecipitation.text = "${(hour.probabilityPrecipitation * 10).toInt() * 10}%"
        } else {
            binding.tvProbabilityPrecipitation.visibility = View.GONE
        }
        // A fresh listener on each bind carries the position this row was bound at.
        setClickListener(holder.itemView, DayClickAction(this, position, 1) as () -> Unit)
    }
}
