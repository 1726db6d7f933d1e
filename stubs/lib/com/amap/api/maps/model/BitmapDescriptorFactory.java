// Stand-in for com.amap.api.maps.model.BitmapDescriptorFactory (AMap 3D map SDK; see
// com.amap.api.maps.MapView).
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /** An icon from the bitmap; null for a null bitmap. */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }
}
