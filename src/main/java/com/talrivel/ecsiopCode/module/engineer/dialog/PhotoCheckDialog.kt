/*
 * Bottom sheet that lists two fixed photo-source options in a RecyclerView. Callers use
 * initDataAndShow, which fills dataList and then shows the dialog. initView later builds the list
 * from dataList. It hands the caller's listener straight to PhotoAdapter, along with a callback
 * that dismisses the dialog.
 */
package com.talrivel.ecsiopCode.module.engineer.dialog

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrivel.ecsiopCode.base.BaseBottomDialog
import com.talrivel.ecsiopCode.databinding.DialogBlankingBinding
import com.talrivel.ecsiopCode.module.engineer.adapter.PhotoAdapter

/**
 * 弹框
 */
class PhotoCheckDialog(var activity: Activity, var listener: PhotoCheckDialog.OnClickItemListener?) : BaseBottomDialog<DialogBlankingBinding>() {
    private lateinit var adapter: PhotoAdapter
    var dataList: List<String>?=null
    override fun getViewBinding(context: Context): DialogBlankingBinding {
        return DialogBlankingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.title.text = "请选择"
        binding.selectList.isNestedScrollingEnabled = false
        binding.selectList.layoutManager = LinearLayoutManager(context)
        // The trailing lambda lets the adapter close the dialog after a row is chosen; listener
        // may be null, so the adapter can receive no callback target at all.
        adapter = PhotoAdapter(activity, listener) { dismiss() }
        binding.selectList.adapter = adapter
        adapter.addAll(dataList)
        adapter.notifyRefresh()
    }

    fun initDataAndShow(manager: FragmentManager){
        dataList = listOf("图库","相机")
        show(manager)
    }

    interface OnClickItemListener {
        fun takeFromCamera()
        fun takeFromSystemAlbum()
    }
}
