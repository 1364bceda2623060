/*
 * Fills item_place rows from places by position, using the same tag scheme as the edit list.
 * onCreateViewHolder stores an ItemPlaceBinding in the root's tag, and onBindViewHolder casts it
 * back. temperatureUnit and locationName are read at bind time, so a change to either shows only
 * after a rebind.
 */
package app.placeedit

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.events.DensityUtils
import app.text.WeatherTextFormatter
import binding.ItemPlaceBinding
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.vo.uimodel.PlaceWithWeather
import extensions.setClickListener
import units.TemperatureUnit

/**
 * The place list (item_place): each place's name, current temperature and condition, local time
 * and the day's high and low. The current location ("012345") shows locationName instead of a
 * time. A tap hands the place and its position to onPlaceClick.
 */
class PlaceRowAdapter(
    private val places: List<PlaceWithWeather>,
    @JvmField val onPlaceClick: (PlaceWithWeather, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var temperatureUnit = TemperatureUnit.Celsius
    var locationName = ""

    override fun getItemCount(): Int = places.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_place, parent, false) as ConstraintLayout
        val binding = ItemPlaceBinding(
            root, root.findViewById<ImageView>(R.id.iv_place_weather), root.findViewById<TextView>(R.id.tv_place_name),
            root.findViewById<TextView>(R.id.tv_place_temperature), root.findViewById<TextView>(R.id.tv_place_time),
            root.findViewById<TextView>(R.id.tv_place_weather_condition),
            root.findViewById<TextView>(R.id.tv_place_weather_temperature_range)
        )
        return object : RecyclerView.ViewHolder(root) {}.also { root.tag = binding }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = holder.itemView.tag as ItemPlaceBinding
        val row = places[position]
        // Worked out once per row and used for the current temperature and for both ends of the
        // range.
        val celsius = temperatureUnit == TemperatureUnit.Celsius
        binding.tvPlaceName.text = row.place.name
        binding.tvPlaceTemperature.text = row.currentWeather?.main?.let { DensityUtils.temperatureText(it.temp, celsius) } ?: "--"
        // Takes the first weather entry's description and capitalizes it with
        // WeatherTextFormatter, so "broken clouds" becomes "Broken clouds"; without one the text
        // is "--".
        binding.tvPlaceWeatherCondition.text =
            row.currentWeather?.weather?.firstOrNull()?.description?.let { WeatherTextFormatter.format(it) } ?: "--"
        // The first daily entry is taken as today; with no forecast the range text is empty rather
        // than "--".
        val today = row.forecastWeather?.daily?.firstOrNull()?.temp
        binding.tvPlaceWeatherTemperatureRange.text = if (today != null) {
            "H:" + DensityUtils.temperatureText(today.max, celsius) + " L:" + DensityUtils.temperatureText(today.min, celsius)
        } else ""
        // The current location shows locationName. Other rows get epoch seconds plus their
        // timezone offset, which is 0 when unknown.
        binding.tvPlaceTime.text = if (row.place.id == "012345") locationName else {
            DensityUtils.clockText(System.currentTimeMillis() / 1000 + (row.currentWeather?.timezone ?: 0L))
        }
        // The position is read when the row is tapped, not captured at bind, so it follows later
        // moves; RecyclerView gives NO_POSITION (-1) for a row no longer in the adapter.
        setClickListener(holder.itemView) { onPlaceClick(row, holder.bindingAdapterPosition) }
    }
}
