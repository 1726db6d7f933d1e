/*
 * Builds a centred dialog with no title around a view binding that the subclass supplies, with a
 * transparent background, full width and content height. onCreateDialog creates the binding and
 * the dialog first and calls initView only afterwards, so initView may use binding.
 */
package com.talrivel.ecsiopCode.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager.LayoutParams
import androidx.viewbinding.ViewBinding
import com.talrivel.ecsiopCode.R

abstract class FullScreenDialog<B : ViewBinding> : BaseDialogFragment() {
    /**
     * Set only in buildDialog; because it is lateinit, reading it before onCreateDialog has run
     * throws.
     */
    protected lateinit var binding: B

    protected abstract fun getViewBinding(context: Context): B


    protected abstract fun initView()

    /**
     * Controls both cancelling with the back key and cancelling on a touch outside the dialog.
     */
    open fun allowCancel(): Boolean = true
	
	private fun buildDialog(context: Context): Dialog {
		binding = getViewBinding(context)

		val dialog = Dialog(context, R.style.BaseDialogStyle)
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
		dialog.setContentView(binding.root)
		dialog.setCanceledOnTouchOutside(allowCancel())
		dialog.setCancelable(allowCancel())
		
		
		val window = dialog.window
		// 一些公共的设置
		window?.apply {
			setBackgroundDrawableResource(R.color.transparency)
			setWindowAnimations(R.style.center_dialog_animation)
            val lp = attributes
            lp.gravity = Gravity.CENTER
            lp.width = LayoutParams.MATCH_PARENT
            lp.height = LayoutParams.WRAP_CONTENT
            attributes = lp
            val leftAndRightOffset = 0
			// Zero side padding on the decor view lets the content reach both edges of the screen.
			decorView.setPadding(leftAndRightOffset, 0, leftAndRightOffset, 0)
		}
		return dialog
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val dialog = buildDialog(context)

        initView()

        return dialog
    }
}
