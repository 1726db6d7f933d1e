// Stand-in for com.amap.api.maps.model.BitmapDescriptor (AMap 3D map SDK; see
// com.amap.api.maps.MapView): a marker icon.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
