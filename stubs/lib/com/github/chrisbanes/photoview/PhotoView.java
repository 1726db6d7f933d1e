// Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView library, not served by any
// registry): an ImageView that fits its picture and keeps the zoom limit the app sets.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private float maximumScale = 3.0f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public void setMaximumScale(float maximumScale) {
        // Only stored: this stub never zooms, unlike the library's pinch-zoomable view.
        this.maximumScale = maximumScale;
    }
}
