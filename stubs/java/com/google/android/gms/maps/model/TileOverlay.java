/*
 * Stand-in for the Maps SDK's TileOverlay (com.google.android.gms.maps.model): an overlay kept
 * by the stand-in GoogleMap, which builds it from the options given to addTileOverlay.
 */
package com.google.android.gms.maps.model;

public final class TileOverlay {
    final TileOverlayOptions options;

    /** Used by the stand-in GoogleMap.addTileOverlay. */
    public TileOverlay(TileOverlayOptions options) {
        this.options = options;
    }
}
