/*
 * Bottom sheet listing DictionaryModel entries supplied through the constructor. initDataAndShow
 * assigns dictionaryList to dataList and shows the dialog. initView then feeds dataList to
 * SectionRiskAdapter. The adapter gets the caller's listener directly, plus a lambda that
 * dismisses the dialog.
 */
package com.talrivel.ecsiopCode.module.engineer.dialog

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrivel.ecsiopCode.base.BaseBottomDialog
import com.talrivel.ecsiopCode.databinding.DialogBlankingBinding
import com.talrivel.ecsiopCode.module.common.model.DictionaryModel
import com.talrivel.ecsiopCode.module.engineer.adapter.SectionRiskAdapter

/**
 * 弹框
 */
class SeletRiskDialog(var activity: Activity,
                      var dictionaryList: List<DictionaryModel>,
                      var listener: SeletRiskDialog.OnClickItemListener?) : BaseBottomDialog<DialogBlankingBinding>() {
    private lateinit var adapter: SectionRiskAdapter
    /**
     * Stays null until initDataAndShow runs; after that it refers to the same list object as
     * dictionaryList.
     */
    var dataList: List<DictionaryModel>?=null
    override fun getViewBinding(context: Context): DialogBlankingBinding {
        return DialogBlankingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.title.text = "请选择"
        binding.selectList.isNestedScrollingEnabled = false
        binding.selectList.layoutManager = LinearLayoutManager(context)
        // Unlike SeletDialog, the listener goes straight to the adapter, so this dialog never
        // calls onClick itself; the lambda only closes it.
        adapter = SectionRiskAdapter(activity, listener) { dismiss() }
        binding.selectList.adapter = adapter
        adapter.addAll(dataList)
        adapter.notifyRefresh()
    }

    fun initDataAndShow(manager: FragmentManager){
        dataList = dictionaryList
        show(manager)
    }

    interface OnClickItemListener {
        fun onClick(item: DictionaryModel,pos:Int)
    }
}
