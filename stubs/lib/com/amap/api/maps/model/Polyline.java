// Stand-in for com.amap.api.maps.model.Polyline (AMap 3D map SDK; see com.amap.api.maps.MapView):
// a line added to an AMap.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final PolylineOptions options;

    /** Made by AMap.addPolyline. */
    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(options.getPoints());
    }
}
