package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Tile
import java.util.concurrent.TimeUnit

/** What a user sees of the stand-in map: the tile under the camera, the markers, and a tap. */
object MapProbe {
    /** Waits for the last tile asked of the overlays; its z/x/y and the tile handed over. */
    fun lastTile(map: GoogleMap): Triple<String, Tile?, Int> {
        map.lastTileFetch!!.get(20, TimeUnit.SECONDS)
        val fetched = map.fetchedTiles.last()
        return Triple("${fetched.zoom}/${fetched.x}/${fetched.y}", fetched.tile, map.tileOverlays.size)
    }

    fun overlayCount(map: GoogleMap): Int = map.tileOverlays.size

    fun cameraTarget(map: GoogleMap): LatLng = map.cameraTarget

    fun markers(map: GoogleMap): List<Marker> = ArrayList(map.markers)

    fun tap(map: GoogleMap, point: LatLng) = map.onMapClickListener!!.onMapClick(point)
}
