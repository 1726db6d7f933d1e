/*
 * Shows a centered dialog with a title, which defaults to "提示", a message, and confirm and cancel
 * buttons bound through view binding. Each button dismisses the dialog first and then notifies the
 * optional callback. onConfirm(call) replaces any existing callback with one whose cancel does
 * nothing.
 */
package com.talrivel.ecsiopCode.widget.dialog

import android.content.Context
import com.talrivel.ecsiopCode.base.BaseCenterDialog
import com.talrivel.ecsiopCode.databinding.DialogOperateHintBinding

class OperateHintDialog(val title: String = "提示", val message: String) : BaseCenterDialog<DialogOperateHintBinding>() {


    interface Callback {
        fun onCancel()
        fun onConfirm()
    }

    /**
     * Supplies an empty onCancel, so callers need to implement only onConfirm.
     */
    abstract class OnConfirmCallback : Callback {
        override fun onCancel() {

        }
    }

    var callback: Callback? = null

    override fun getViewBinding(context: Context) = DialogOperateHintBinding.inflate(layoutInflater)

    override fun initView() {
        binding.dialogTitleTxt.text = title
        binding.dialogContentTxt.text = message
        binding.cancelBtn.setOnClickListener {
            dismiss()
            callback?.onCancel()
        }
        binding.confirmBtn.setOnClickListener {
            dismiss()
            callback?.onConfirm()
        }
    }

    fun onConfirm(call: () -> Unit) {
        callback = object : OnConfirmCallback() {
            override fun onConfirm() {
                call()
            }
        }
    }



}
