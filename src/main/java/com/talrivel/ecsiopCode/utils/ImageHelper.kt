/*
 * Loads images into ImageView instances through Glide, from resource ids or from URLs passed
 * through checkUrl, with circle, rounded-corner or plain rendering. Each method builds one request
 * chain with a placeholder and, for most, an error drawable taken from the mipmap fields below,
 * then hands it to into(). displayUrl also works with LoadFailedListener and a view tag keyed by
 * R.id.photoIv: a failed load switches the view to CENTER, and the next call puts the earlier
 * scaleType back.
 */
package com.talrivel.ecsiopCode.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.talrivel.ecsiopCode.R
import com.talrivel.ecsiopCode.network.checkUrl
import com.talrivel.ecsiopCode.utils.glide.GlideCircleTransform
import com.talrivel.ecsiopCode.utils.glide.GlideCustomRoundTransform2
import com.talrivel.ecsiopCode.utils.glide.GlideRoundTransform

object ImageHelper {

    /**
     * 默认错误图
     */
    private val def_err_img = R.mipmap.image_load_fail

    /**
     * 默认占位图
     */
    private val def_placeholder_img = R.mipmap.launcher_icon

    /*
     * 用户默认头像
     */
    private val personDefaultAvatar: Int = R.mipmap.launcher_icon

    /*
    * 商家默认头像
    * */
    private val defaultAvatar = R.mipmap.launcher_icon

    /**
     * 显示资源id的图片(一般会显示本地图片)
     *
     */
    fun displayRes(imageIV: ImageView, resId: Int) {
        Glide.with(imageIV.context)
            .load(resId)
            .placeholder(defaultAvatar)
            .into(imageIV)
    }

    /**
     * 显示网络图片
     */
    fun displayUrl(
        imageIV: ImageView,
        url: String
    ) {
        //保存传进来的scaleType属性
        val tagKeyId = R.id.photoIv
        // The tag holds the scaleType saved by an earlier failed load; restoring it first means a
        // view that fell back to CENTER returns to, say, CENTER_CROP before the new request
        // starts. The tag is not cleared, so every later call restores the same value.
        if (imageIV.getTag(tagKeyId) != null) {
            imageIV.scaleType = imageIV.getTag(tagKeyId) as ImageView.ScaleType
        }
        Glide.with(imageIV.context)
            .load(checkUrl(url))
            .placeholder(def_placeholder_img)
            .error(def_err_img)
            .listener(object : LoadFailedListener() {
                override fun onLoadError() {
                    //设置scaleType让图片居中显示
                    imageIV.setTag(tagKeyId, imageIV.scaleType)
                    imageIV.scaleType = ImageView.ScaleType.CENTER
                }

            })
            .into(imageIV)
    }

    /**
     * 显示网络图片
     */
    fun displayCircleUrl(
        imageIV: ImageView,
        url: String?
    ) {
        Glide.with(imageIV.context)
            .load(checkUrl(url))
            .transform(GlideCircleTransform())
            .placeholder(personDefaultAvatar)
            .error(defaultAvatar)
            .into(imageIV)
    }

    /**
     * 显示资源图片
     */
    fun displayCircleRes(
        imageIV: ImageView,
        resId: Int
    ) {
        Glide.with(imageIV.context)
            .load(resId)
            .transform(GlideCircleTransform())
            .placeholder(def_placeholder_img)
            .into(imageIV)
    }

    /**
     * 显示网络图片
     */
    fun displayHeadUrl(
        imageIV: ImageView,
        url: String?,
        defIcon: Int = personDefaultAvatar
    ) {
        Glide.with(imageIV.context)
            .load(checkUrl(url))
            .placeholder(defIcon)
            .error(defIcon)
            .into(imageIV)
    }

    /**
     * 显示网络图片 ，圆形
     */
    fun displayHeadCircleUrl(
        imageIV: ImageView,
        url: String?,
        defIcon: Int = personDefaultAvatar
    ) {
        Glide.with(imageIV.context)
            .load(checkUrl(url))
            .transform(GlideCircleTransform())
            .placeholder(defIcon)
            .error(defIcon)
            .into(imageIV)
    }

    /**
     * 显示圆角图片
     */
    fun disRoundedCorners(imageIV: ImageView, resId: Int) {
        // For resource ids the image is center-cropped before GlideRoundTransform runs; the URL
        // overloads below apply only the rounding transform.
        Glide.with(imageIV.context)
            .load(resId)
            .transform(
                CenterCrop(),
                GlideRoundTransform(
                    imageIV.context
                )
            )
            .placeholder(def_placeholder_img)
            .error(def_err_img)
            .into(imageIV)
    }

    /**
     * 显示圆角图片
     */
    fun disRoundedCorners(imageIV: ImageView, url: String?, context: Context) {
        // Uses the passed context for Glide's lifecycle instead of the view's own.
        Glide.with(context)
            .load(checkUrl(url))
            .transform(GlideRoundTransform(context))
            .placeholder(def_placeholder_img)
            .error(def_err_img)
            .into(imageIV)
    }

    /**
     * 显示自定义圆角图片
     */
    fun disRoundedCorners(imageIV: ImageView, url: String?, context: Context, roundCount: Int) {
        // roundCount is handed to GlideCustomRoundTransform2 together with four false flags as
        // they stand.
        Glide.with(context)
            .load(checkUrl(url))
            .transform(
                GlideCustomRoundTransform2(context, roundCount, false, false, false, false)
            )
            .placeholder(def_placeholder_img)
            .error(def_err_img)
            .into(imageIV)
    }

    /**
     * Delegates to the String? extension checkUrl from the network package; every URL overload
     * passes its url through here before load.
     */
    private fun checkUrl(url: String?): String {
        return url.checkUrl()
    }

    /**
     * Adapter that turns Glide's failure callback into a single onLoadError hook for callers.
     */
    abstract class LoadFailedListener : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            //图片加载失败时回调onLoadError
            onLoadError()
            // Returning false lets Glide go on to show the error drawable set on the request.
            return false
        }

        /**
         * Returning false leaves Glide to set the loaded drawable on the target as usual.
         */
        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            //keep imageview scaleType
            return false
        }

        abstract fun onLoadError()

    }
}
