/*
 * Stand-in for the Maps SDK's GoogleMap (com.google.android.gms.maps). Play services cannot run
 * here, so nothing is drawn: the map keeps its markers and tile overlays in lists and a camera
 * (target and zoom; at first (0, 0) at zoom 2). When a tile overlay is added, and whenever the
 * camera moves, it asks each overlay's TileProvider for the tile under the camera target
 * (Web-Mercator z/x/y from the target and the whole zoom level) on a background thread, as the
 * real map does, and keeps the answers. It keeps the code's tap listener (a run taps through
 * it); markers and overlays leave it when removed or cleared.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class GoogleMap {
    final List<Marker> markers = new ArrayList<>();
    final List<TileOverlay> tileOverlays = new ArrayList<>();
    private final List<TileProvider> tileProviders = new ArrayList<>();
    /** Every tile asked for, in order: {@link FetchedTile}. */
    final List<FetchedTile> fetchedTiles = Collections.synchronizedList(new ArrayList<>());
    LatLng cameraTarget = new LatLng(0.0, 0.0);
    float cameraZoom = 2.0f;
    private ExecutorService tileThread;
    /** The last tile request handed to the tile thread. */
    Future<?> lastTileFetch;
    /** The code's tap listener; a run taps the map through it. */
    OnMapClickListener onMapClickListener;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay[] made = new TileOverlay[1];
        TileOverlay overlay = new TileOverlay(options, () -> removeTileOverlay(made[0]));
        made[0] = overlay;
        tileOverlays.add(overlay);
        tileProviders.add(options.getTileProvider());
        fetchTile(overlay, options.getTileProvider());
        return overlay;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /** Removes every marker and tile overlay. */
    public void clear() {
        markers.clear();
        for (int i = tileOverlays.size() - 1; i >= 0; i--) {
            tileOverlays.get(i).remove();
        }
    }

    void removeTileOverlay(TileOverlay overlay) {
        int i = tileOverlays.indexOf(overlay);
        if (i >= 0) {
            tileOverlays.remove(i);
            tileProviders.remove(i);
        }
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        if (update.zoom != null) {
            cameraZoom = update.zoom;
        }
        for (int i = 0; i < tileOverlays.size(); i++) {
            fetchTile(tileOverlays.get(i), tileProviders.get(i));
        }
    }

    private void fetchTile(TileOverlay overlay, TileProvider provider) {
        if (provider == null) {
            return;
        }
        int zoom = Math.max(0, Math.min(21, (int) Math.floor(cameraZoom)));
        int n = 1 << zoom;
        double lat = Math.max(-85.05112878, Math.min(85.05112878, cameraTarget.latitude));
        double latRad = Math.toRadians(lat);
        int x = (int) Math.floor((cameraTarget.longitude + 180.0) / 360.0 * n);
        int y = (int) Math.floor((1.0 - Math.log(Math.tan(latRad) + 1.0 / Math.cos(latRad)) / Math.PI) / 2.0 * n);
        int tileX = Math.max(0, Math.min(n - 1, x));
        int tileY = Math.max(0, Math.min(n - 1, y));
        if (tileThread == null) {
            tileThread = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "map-stand-in-tiles");
                t.setDaemon(true);
                return t;
            });
        }
        lastTileFetch = tileThread.submit(() -> {
            Tile tile;
            try {
                tile = provider.getTile(tileX, tileY, zoom);
            } catch (RuntimeException e) {
                tile = null;
            }
            fetchedTiles.add(new FetchedTile(overlay, tileX, tileY, zoom, tile));
        });
    }

    static final class FetchedTile {
        final TileOverlay overlay;
        final int x;
        final int y;
        final int zoom;
        final Tile tile;

        FetchedTile(TileOverlay overlay, int x, int y, int zoom, Tile tile) {
            this.overlay = overlay;
            this.x = x;
            this.y = y;
            this.zoom = zoom;
            this.tile = tile;
        }

        @Override
        public String toString() {
            return zoom + "/" + x + "/" + y + (tile == null ? " (none)" : " " + tile.width + "x" + tile.height);
        }
    }
}
