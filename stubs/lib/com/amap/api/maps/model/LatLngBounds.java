// Stand-in for com.amap.api.maps.model.LatLngBounds (AMap 3D map SDK; see
// com.amap.api.maps.MapView). The app only creates a Builder and never uses it.
package com.amap.api.maps.model;

public final class LatLngBounds {

    private LatLngBounds() {
    }

    public static final class Builder {
        public Builder() {
        }
    }
}
