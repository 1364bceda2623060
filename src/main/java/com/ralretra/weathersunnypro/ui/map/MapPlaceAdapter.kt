/*
 * Rows come straight from the activity's placesWithWeather, and a tap uses the same position to
 * index the activity's markers, so both lists must share one order. Binding fills the name and,
 * once weather is known, the temperature; a tap centres the map, opens that marker's info window
 * and hides the list.
 */
package com.ralretra.weathersunnypro.ui.map

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.events.DensityUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.ralretra.weathersunnypro.R

/**
 * The weather map's place list: each stored place with its temperature. A tap centres the map on
 * the place, selects its marker and closes the list.
 */
class MapPlaceAdapter(private val activity: MapsActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = activity.placesWithWeather.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_place_map, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = activity.placesWithWeather[position]
        holder.itemView.findViewById<TextView>(R.id.tv_place_name_map)!!.text = item.place.name
        // Blank until the place's PlaceMarkerObserver stores its weather and calls
        // notifyItemChanged for this row.
        val main = item.currentWeather?.main
        holder.itemView.findViewById<TextView>(R.id.tv_place_temperature_map)!!.text =
            if (main == null) "" else DensityUtils.temperatureText(main.temp, activity.appSharedPreferences.isCelsius())
        // The position is read at tap time, not bind time, so the row acts on the place it shows
        // then.
        holder.itemView.setOnClickListener { select(holder.bindingAdapterPosition) }
    }

    private fun select(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        val place = activity.placesWithWeather[position].place
        activity.mMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(place.lat, place.lng)))
        // A slot may not exist yet or may still be null before its marker is drawn.
        activity.markers.getOrNull(position)?.showInfoWindow()
        MapsActivity.hidePlaceList(activity)
    }
}
