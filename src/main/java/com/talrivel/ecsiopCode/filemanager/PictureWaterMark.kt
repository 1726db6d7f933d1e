/*
 * Produces a stamped copy of a photo. The source is first rescaled to fit a 720x1280 frame (or
 * 1280x720 when landscape) and drawn onto a new ARGB_8888 bitmap. A resource logo scaled to 60% is
 * then drawn at (20,20), and three text lines are right-aligned in the bottom-right corner: user
 * name, phone and current time. The single shared mPaint supplies colour, font and size both for
 * drawing and for measuring text width, so changing it moves the text layout as well.
 */
package com.talrivel.ecsiopCode.filemanager

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import com.talrivel.ecsiopCode.MESApplication
import com.talrivel.ecsiopCode.R
import com.talrivel.ecsiopCode.module.login.LoginUser
import com.talrivel.ecsiopCode.utils.KtDateUtil
import com.talrivel.ecsiopCode.utils.LogUtil

object PictureWaterMark {
    private const val TAG = "水印处理"
    private const val PADDING = 10
    private const val LINE_OFFSET = 10
    private const val FONT_FAMILY = "宋体"
    private const val TEXT_FONT_SIZE = 22

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DEV_KERN_TEXT_FLAG).also {
        it.color = Color.YELLOW
        it.typeface = Typeface.create(FONT_FAMILY, Typeface.BOLD)
        it.textSize = TEXT_FONT_SIZE.toFloat()
        it.isDither = true
    }

    /**
     * 水印文本内容，可自行修改
     */
    private fun getWaterMarkerTxt(): List<String> {
        // Lines are returned top-to-bottom. A placeholder string stands in when the name or phone
        // is null.
        val list = mutableListOf<String>()
        list.add(LoginUser.getUserName() ?: "user-unknown")
        list.add(LoginUser.getPhone() ?: "mobile-unknown")
        list.add(KtDateUtil.currentWithSecond)
        return list
    }

    fun setupWaterMarkBitmap(sourceBitmap: Bitmap, waterMarkResId: Int = R.mipmap.launcher_icon): Bitmap {
        val contentList = getWaterMarkerTxt()
        //缩放成较小的图片
        val waterMarkBitmap = matrixBitmap(sourceBitmap)
        val bitmapWidth = waterMarkBitmap.width
        val bitmapHeight = waterMarkBitmap.height

        //copy bitmap
        //重建画布
        val bmpTemp = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmpTemp)
        // The scaled bitmap has exactly the canvas size, so drawing it at the origin covers the
        // whole canvas.
        canvas.drawBitmap(waterMarkBitmap, 0F, 0F, mPaint)
        //绘制标志
        //读取标志图片
        var zoomImage: Bitmap? = readBitmap(waterMarkResId)
        // A missing or undecodable logo only skips the logo; the text is still drawn.
        if (zoomImage != null) {
            zoomImage = zoomWaterMark(zoomImage)
            canvas.drawBitmap(zoomImage, 20F, 20F, mPaint)
        } else {
            LogUtil.e(TAG, "logo 加载失败")
        }
        //绘制水印文本
        var height: Float
        var width: Float

        val fontMetrics = mPaint.fontMetrics
        val txtHeight = fontMetrics.bottom - fontMetrics.top;
        // Reversed so that index 0 is the time, placed lowest. Baseline y is bitmapHeight -
        // i*txtHeight - (i+1)*10, so on a 1280 px image the time sits at 1270 and the phone sits
        // one text height plus 10 px above that.
        contentList.reversed().forEachIndexed { i, text ->
            height = bitmapHeight - i * txtHeight - (i + 1) * LINE_OFFSET
            // Right-aligns each line with a 10 px margin, measured from its own glyph bounds.
            width = (bitmapWidth - jsWidth(text) - LINE_OFFSET).toFloat()
            canvas.drawText(text, width, height, mPaint)
        }
        canvas.save()
        canvas.restore()
        return bmpTemp
    }

    /**
     * Returns the pixel width of the tight glyph bounds for the text at mPaint's current size and
     * font.
     */
    private fun jsWidth(text: String): Int {
        val rec = Rect()
        mPaint.getTextBounds(text, 0, text.length, rec)
        return rec.width()
    }

    private fun matrixBitmap(bitmap: Bitmap, tagWidth: Int = 720, tagHeight: Int = 1280): Bitmap {
        // A value of null means the image is square, which is then scaled by width alone. For
        // example, 1440x1440 becomes 720x720.
        val isPortrait = if (bitmap.height != bitmap.width) bitmap.height > bitmap.width else null
        val matrix = Matrix()
        val scaleWidth = if (isPortrait == null) {
            tagWidth.toFloat() / bitmap.width
        } else {
            if (isPortrait) {
                //竖图
                val sw = tagWidth.toFloat() / bitmap.width
                val sh = tagHeight.toFloat() / bitmap.height
                // The smaller ratio keeps both sides inside the frame. For example, 1080x2400
                // gives 0.667 and 0.533, so it becomes 576x1280. Images smaller than the frame are
                // scaled up.
                if (sw < sh) sw else sh
            } else {
                //横图
                val sw = tagHeight.toFloat() / bitmap.width
                val sh = tagWidth.toFloat() / bitmap.height
                if (sw < sh) sw else sh
            }
        }
        matrix.postScale(scaleWidth, scaleWidth)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Returns null instead of propagating when decoding throws. The caller treats null as "no
     * logo".
     */
    private fun readBitmap(resId: Int): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            bitmap = BitmapFactory.decodeResource(MESApplication.getContext().resources, resId)
        } catch (e: Exception) {
            LogUtil.e("readBitmap", e.message)
        }
        return bitmap
    }

    /**
     * Shrinks the whole bitmap uniformly. For example, a 192x192 logo comes out at roughly
     * 115x115.
     */
    private fun zoomWaterMark(bitmap: Bitmap, scale: Float = 0.6f): Bitmap {
        val width = bitmap.width.toFloat()
        val height = bitmap.height.toFloat()
        //缩放图片
        val matrix = Matrix()
        matrix.postScale(scale, scale)

        return Bitmap.createBitmap(bitmap, 0, 0, width.toInt(), height.toInt(), matrix, true)
    }


}
