/*
 * Stand-in for the Maps SDK's Marker (com.google.android.gms.maps.model): a marker kept by the
 * stand-in GoogleMap, which builds it from the MarkerOptions given to addMarker.
 */
package com.google.android.gms.maps.model;

public final class Marker {
    final LatLng position;
    final String title;
    final String snippet;
    final BitmapDescriptor icon;
    boolean infoWindowShown;
    /** The map's marker list, which remove() leaves. */
    private final java.util.List<Marker> owner;

    /** Used by the stand-in GoogleMap.addMarker. */
    public Marker(MarkerOptions options, java.util.List<Marker> owner) {
        this.owner = owner;
        if (options.position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        owner.remove(this);
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    @Override
    public String toString() {
        return "Marker{" + position + ", title=" + title + ", snippet=" + snippet + "}";
    }
}
