/*
 * Builds a centered dialog with the same order as the bottom variant: onCreateDialog creates the
 * subclass binding, wraps it in a plain Dialog with a transparent full-width centered window and
 * the center_dialog_animation style, then calls initView. cancelable is false, and that value goes
 * to the fragment and to the dialog, so only code that calls close or dismiss closes it.
 */
package com.talrivel.ecsiopCode.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.talrivel.ecsiopCode.R

/**
 * 自定义弹出框,需实现 getViewBinding 和 initView方法
 */
abstract class BaseCenterDialog<B : ViewBinding> : BaseDialogFragment() {

    //弹窗布局的ViewBinding
    protected lateinit var binding: B

    //可以点击外部关闭
    private var cancelable: Boolean = false

    private fun buildDialog(context: Context): Dialog {
        binding = getViewBinding(context)

        // Sets the DialogFragment-level flag as well as the Dialog's own flags below, so neither
        // the back key nor an outside touch dismisses it.
        this.isCancelable = cancelable
        return Dialog(context, R.style.BaseDialogStyle).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE) //去掉标题栏
            setContentView(binding.root)
            this.setCanceledOnTouchOutside(cancelable)
            this.setCancelable(cancelable)
            window?.let {
                //设置背景全透明
                it.setBackgroundDrawableResource(R.color.transparency)
                //设置进入和退出动画
                it.setWindowAnimations(R.style.center_dialog_animation)
                val lp: WindowManager.LayoutParams = it.attributes
                //中部显示
                lp.gravity = Gravity.CENTER
                //宽度全屏，高度自适应
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                it.attributes = lp
                //设置左右边距
                val leftAndRightOffset = dip2px(20)
                it.decorView.setPadding(leftAndRightOffset, 0, leftAndRightOffset, 0)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val dialog = buildDialog(context)

        initView()

        return dialog
    }

    protected abstract fun initView()

    /**
     * 子类实现初始化的ViewBinding
     */
    protected abstract fun getViewBinding(context: Context): B

}
