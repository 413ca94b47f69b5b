/* Stand-in for the AMap SDK's Marker (not served): a marker drawn from its options. */
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public String getTitle() {
        return options.title;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public boolean isDraggable() {
        return options.draggable;
    }

    public void hideInfoWindow() {
        // The stand-in draws no info window, so there is none to hide.
    }
}
