/*
 * Converts dp to pixels using the system display density, rounding to nearest. 10dp at density
 * 2.75 is 27.5 + 0.5, giving 28.
 */
package com.talrivel.ecsiopCode.utils

import android.content.res.Resources

object KtViewUtils {

    //dp转px
    fun dip2px(dpValue: Int): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dpValue.toFloat() * scale + 0.5f).toInt()
    }
}
