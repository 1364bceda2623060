/* Stand-in for the Maps SDK's TileProvider (com.google.android.gms.maps.model). */
package com.google.android.gms.maps.model;

public interface TileProvider {
    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
