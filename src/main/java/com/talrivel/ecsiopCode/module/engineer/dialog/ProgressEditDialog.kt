/*
 * Centered dialog that shows either the given title as read-only text or an edit field, depending
 * on isEdit. Both buttons pass the edit field's current text to the optional listener, tagged "1"
 * for ok and "0" for cancel, and then dismiss the dialog.
 */
package com.talrivel.ecsiopCode.module.engineer.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import com.talrivel.ecsiopCode.base.BaseCenterDialog
import com.talrivel.ecsiopCode.databinding.DialogProgressEditblankingBinding

/**
 * 弹框
 */
class ProgressEditDialog(
    var activity: Activity,
    var isEdit:Boolean,
    var title:String,
    var listener: ProgressEditDialog.OnClickItemListener?
) : BaseCenterDialog<DialogProgressEditblankingBinding>() {
    var dataList: List<String>?=null
    override fun getViewBinding(context: Context): DialogProgressEditblankingBinding {
        return DialogProgressEditblankingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.ok.setOnClickListener {
            // The text is read even when the edit field is hidden, so in read-only mode the
            // listener gets whatever the hidden field holds.
            listener?.onClick(binding.progressEdit.text.toString(),"1")
            dismiss()
        }
        binding.cancel.setOnClickListener {
            listener?.onClick(binding.progressEdit.text.toString(),"0")
            dismiss()
        }
        // Only one of the two views is visible at a time, yet the title is written to the text
        // view in both modes.
        if (!isEdit) {
            binding.progressEdit.visibility = View.GONE
            binding.progressTv.visibility = View.VISIBLE
            binding.progressTv.text = title
        } else {
            binding.progressEdit.visibility = View.VISIBLE
            binding.progressTv.visibility = View.GONE
            binding.progressTv.text = title
        }
    }

    fun initDataAndShow(manager: FragmentManager){
        dataList = listOf("通过","不通过")
        show(manager)
    }

    interface OnClickItemListener {
        fun onClick(str: String,tag:String)
    }
}
