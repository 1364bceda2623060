package com.ralretra.weathersunnypro.ui.map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.lifecycle.Observer
import app.data.resource.ResultState
import app.data.resource.Status
import app.events.DensityUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.ralretra.weathersunnypro.vo.CurrentWeather
import com.ralretra.weathersunnypro.vo.Place

/**
 * One stored place's weather on the map (the job of app/mapmarkers/MarkerWeatherUpdater, whose
 * marker code is the Maps SDK's own binder calls): keeps the weather for the place list, draws
 * the place's marker (a white dot ringed in its temperature's colour, the temperature as title,
 * the name as snippet) in slot index, and centres the map on it when it is the selected place.
 */
class PlaceMarkerObserver(
    private val activity: MapsActivity,
    private val index: Int,
    private val place: Place
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val state = value as ResultState
        val weather = state.data as CurrentWeather?
        if (weather != null && (state.status == Status.SUCCESS || state.status == Status.LOADING)) {
            activity.placesWithWeather.first { it.place == place }.currentWeather = weather
        }
        val kelvin = weather?.main?.temp ?: 0.0
        val latLng = LatLng(place.lat, place.lng)
        val marker = activity.mMap.addMarker(
            MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(dot(kelvin)))
                .title(DensityUtils.temperatureText(kelvin, activity.appSharedPreferences.isCelsius()))
                .snippet(place.name)
        )
        if (index < activity.markers.size) {
            activity.markers[index]?.remove()
            activity.markers[index] = marker
        } else {
            activity.markers.add(marker)
        }
        if (index == activity.selectedIndex) {
            marker.showInfoWindow()
            activity.mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        }
        activity.placeWithWeatherAdapter.notifyItemChanged(index)
    }

    private fun dot(kelvin: Double): Bitmap {
        val size = DensityUtils.dpToPx(activity, 10f)
        val radius = size / 2f
        val bitmap = Bitmap.createBitmap(size.toInt(), size.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; style = Paint.Style.FILL }
        val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = colourOf((kelvin - 273.15).toFloat())
            style = Paint.Style.STROKE
            strokeWidth = DensityUtils.dpToPx(activity, 1f)
        }
        canvas.drawCircle(radius, radius, radius, fill)
        canvas.drawCircle(radius, radius, radius - stroke.strokeWidth, stroke)
        return bitmap
    }

    companion object {
        /** The ring's colour for a temperature in °C; a value on a bound takes the band below. */
        @JvmStatic
        fun colourOf(celsius: Float): Int = Color.parseColor(
            when {
                celsius > 55f -> "#891206"
                celsius > 30f -> "#ff701b"
                celsius > 20f -> "#e5d01f"
                celsius > 10f -> "#62d4d5"
                celsius > 0f -> "#5ecced"
                celsius > -20f -> "#4477e4"
                else -> "#2e0a5b"
            }
        )
    }
}
