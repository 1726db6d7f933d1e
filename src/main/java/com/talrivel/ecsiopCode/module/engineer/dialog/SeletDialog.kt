/*
 * Bottom sheet offering two fixed choices in a RecyclerView. initDataAndShow sets dataList before
 * showing, and initView builds a SelectAdapter from that list.
 */
package com.talrivel.ecsiopCode.module.engineer.dialog

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrivel.ecsiopCode.base.BaseBottomDialog
import com.talrivel.ecsiopCode.databinding.DialogBlankingBinding
import com.talrivel.ecsiopCode.module.engineer.adapter.SelectAdapter

/**
 * 弹框
 */
class SeletDialog(var activity: Activity, var listener: SeletDialog.OnClickItemListener?) : BaseBottomDialog<DialogBlankingBinding>() {
    private lateinit var adapter: SelectAdapter
    var dataList:List<String>?=null
    override fun getViewBinding(context: Context): DialogBlankingBinding {
        return DialogBlankingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.title.text = "请选择"
        binding.selectList.isNestedScrollingEnabled = false
        binding.selectList.layoutManager = LinearLayoutManager(context)
        // The adapter gets a wrapper listener rather than the caller's. Every pick is forwarded to
        // the optional outer listener, and then the dialog closes itself.
        adapter = SelectAdapter(activity, object : OnClickItemListener {
            override fun onClick(str: String) {
                listener?.onClick(str)
                dismiss()
            }
        })
        binding.selectList.adapter = adapter
        // If show is called without initDataAndShow, dataList is still null, and null is what the
        // adapter receives.
        adapter.addAll(dataList)
        adapter.notifyRefresh()
    }

    fun initDataAndShow(manager:FragmentManager){
        dataList = listOf("通过","不通过")
        show(manager)
    }

    interface OnClickItemListener {
        fun onClick(str: String)
    }
}
