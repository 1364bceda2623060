package com.ralretra.weathersunnypro.ui.map

import android.graphics.Bitmap
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import model.WeatherMapType
import java.io.ByteArrayOutputStream
import java.util.Locale

/**
 * The weather map's tiles: the chosen layer's URL template (activity.mapKey) filled with zoom, x
 * and y (and, for precipitation, the map's time), loaded synchronously through Universal Image
 * Loader and handed to the map as PNG, as app/location/MapTileLoader does.
 */
class WeatherTileProvider(private val activity: MapsActivity) : TileProvider {
    private val options = DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build()

    override fun getTile(x: Int, y: Int, zoom: Int): Tile {
        var url = String.format(Locale.US, activity.mapKey, zoom, x, y)
        if (activity.getSelectedLayer() == WeatherMapType.Precipitation) {
            url = url.replace("{time}", activity.timeStamp.toString())
        }
        val bitmap = ImageLoader.getInstance().loadImageSync(url, options) ?: return TileProvider.NO_TILE
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        // Reported as half the 256-pixel tile in each dimension, as MapTileLoader reports it.
        return Tile(TILE_SIZE / 2, TILE_SIZE / 2, stream.toByteArray())
    }

    companion object {
        const val TILE_SIZE = 256
    }
}
