/*
 * Shows each element of items as a plain TextView row built in code, with no layout file.
 */
package app.settings

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.vo.Place
import extensions.setClickListener

/** The settings' list of stored places for the widget; a tapped row hands its place to callback. */
class SettingsPresenter(
    val items: List<Any>,
    val callback: (Place) -> Any?
) : RecyclerView.Adapter<SettingsPresenter.PlaceRow>() {

    class PlaceRow(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceRow {
        val text = TextView(parent.context)
        /**
         * 12 dp in pixels, truncated: a density of 2.0 gives 24 px.
         */
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.setTextColor(ContextCompat.getColor(parent.context, R.color.white))
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return PlaceRow(text)
    }

    override fun onBindViewHolder(holder: PlaceRow, position: Int) {
        // Every element must be a Place; anything else throws ClassCastException here.
        val place = items[position] as Place
        holder.text.text = place.name
        // The callback's return value is ignored.
        setClickListener(holder.text) { callback(place) }
    }

    override fun getItemCount(): Int = items.size
}
