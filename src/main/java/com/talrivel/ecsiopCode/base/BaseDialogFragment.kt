/*
 * Base for the dialogs: shows them under a class-name tag, adds a Context overload, converts dp to
 * px and closes while allowing state loss.
 */
package com.talrivel.ecsiopCode.base

import android.content.Context
import android.content.res.Resources
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

abstract class BaseDialogFragment : DialogFragment() {
    /**
     * canonicalName is null for anonymous and local classes, so the show tag can be null.
     */
    protected val myTag: String? = javaClass.canonicalName

    /**
     * 显示弹窗
     */
    fun show(manager: FragmentManager) {
        super.show(manager, myTag)
    }

    /**
     * 显示弹窗
     */
    fun show(context: Context) {
        // Any other Context type is ignored, and nothing is shown.
        if (context is FragmentActivity) {
            this.show(context.supportFragmentManager)
        }
    }


    //dp转px
    protected fun dip2px(dpValue: Int): Int {
        // Uses the system density; for example, at 1.5 dip2px(20) = (30.0 + 0.5).toInt() = 30,
        // since adding 0.5 before truncating rounds positive values to the nearest pixel.
        val scale = Resources.getSystem().displayMetrics.density
        return (dpValue.toFloat() * scale + 0.5f).toInt()
    }

    /**
     * 关闭弹窗，允许状态丢失
     */
    fun close(){
        dismissAllowingStateLoss()
    }
}
