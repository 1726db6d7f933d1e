/*
 * Rounds chosen corners of a Glide image by a radius given in dp. The constructor converts dp to
 * pixels once, and transform passes zero for each excepted corner. equals, hashCode and the disk
 * cache key all use the radius plus a 4-bit mask of excepted corners, so transforms with the same
 * pixel radius and corners share cache entries.
 */
package com.talrivel.ecsiopCode.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 自定义圆角图片：圆角大小(dp)，四个参数为true的角不做圆角（左上、右上、左下、右下）
 */
public class GlideCustomRoundTransform2 extends BitmapTransformation {

    private static final String ID = "com.talrivel.ecsiopCode.utils.glide.GlideCustomRoundTransform2";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final float radius;
    private final boolean exceptLeftTop;
    private final boolean exceptRightTop;
    private final boolean exceptLeftBottom;
    private final boolean exceptRightBottom;

    public GlideCustomRoundTransform2(Context context, int dp, boolean exceptLeftTop, boolean exceptRightTop,
                                      boolean exceptLeftBottom, boolean exceptRightBottom) {
        // Not rounded: 4dp gives 11.0 at density 2.75 and 12.0 at density 3.
        this.radius = context.getResources().getDisplayMetrics().density * dp;
        this.exceptLeftTop = exceptLeftTop;
        this.exceptRightTop = exceptRightTop;
        this.exceptLeftBottom = exceptLeftBottom;
        this.exceptRightBottom = exceptRightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Glide's roundedCorners takes topLeft, topRight, bottomRight, bottomLeft, which is why
        // right-bottom comes before left-bottom here. With radius 12 and only exceptLeftBottom
        // set, the corners are 12, 12, 12, 0.
        return TransformationUtils.roundedCorners(pool, toTransform,
                exceptLeftTop ? 0f : radius,
                exceptRightTop ? 0f : radius,
                exceptRightBottom ? 0f : radius,
                exceptLeftBottom ? 0f : radius);
    }

    private int flags() {
        // Left-top is 1, right-top 2, left-bottom 4 and right-bottom 8, so excepting left-top and
        // right-bottom gives 9.
        return (exceptLeftTop ? 1 : 0) | (exceptRightTop ? 2 : 0) | (exceptLeftBottom ? 4 : 0) | (exceptRightBottom ? 8 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideCustomRoundTransform2)) {
            return false;
        }
        GlideCustomRoundTransform2 other = (GlideCustomRoundTransform2) o;
        return other.radius == radius && other.flags() == flags();
    }

    @Override
    public int hashCode() {
        return (ID.hashCode() * 31 + Float.floatToIntBits(radius)) * 31 + flags();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Eight bytes: the float radius, then the int mask.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(flags()).array());
    }
}
