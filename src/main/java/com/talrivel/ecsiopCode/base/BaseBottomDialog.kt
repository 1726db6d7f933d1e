/*
 * Builds a bottom-anchored dialog around a subclass view binding: onCreateDialog calls
 * buildDialog, which first assigns binding, then creates a plain Dialog with a transparent
 * full-width window at the bottom and the bottom_dialog_animation style. initView runs only after
 * that, so subclasses can use binding there, but not in code that runs before onCreateDialog.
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
 * 自定义底部弹出框,需实现 getViewBinding、initView方法
 */
abstract class BaseBottomDialog<B : ViewBinding> : BaseDialogFragment() {

    //弹窗布局的ViewBinding
    protected lateinit var binding: B

    //可以点击外部关闭
    private val cancelable: Boolean = true

    private fun buildDialog(context: Context): Dialog {
        binding = getViewBinding(context)
        return Dialog(context, R.style.BaseDialogStyle).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE) //去掉标题栏
            setContentView(binding.root)
            // cancelable is always true here, so both a touch outside and the back key close the
            // dialog.
            setCanceledOnTouchOutside(cancelable)
            setCancelable(cancelable)
            window?.let {
                //设置背景全透明
                it.setBackgroundDrawableResource(R.color.transparency)
                //设置进入和退出动画
                it.setWindowAnimations(R.style.bottom_dialog_animation)
                val lp: WindowManager.LayoutParams = it.attributes
                //底部显示
                lp.gravity = Gravity.BOTTOM
                //宽度全屏，高度自适应
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                it.attributes = lp
                //设置顶部内边距
                val toBottomInt = dip2px(100)
                it.decorView.setPadding(0, toBottomInt, 0, 0)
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
