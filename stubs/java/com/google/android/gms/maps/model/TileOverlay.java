/*
 * Stand-in for the Maps SDK's TileOverlay (com.google.android.gms.maps.model): an overlay kept
 * by the stand-in GoogleMap, which builds it from the options given to addTileOverlay.
 */
package com.google.android.gms.maps.model;

public final class TileOverlay {
    final TileOverlayOptions options;
    private final Runnable onRemove;

    /** Used by the stand-in GoogleMap.addTileOverlay; onRemove takes it off the map. */
    public TileOverlay(TileOverlayOptions options, Runnable onRemove) {
        this.options = options;
        this.onRemove = onRemove;
    }

    public void remove() {
        onRemove.run();
    }
}
