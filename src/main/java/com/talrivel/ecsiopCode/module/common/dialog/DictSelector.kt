/*
 * Shows a bottom dialog that lists dictionary entries and reports the one the user taps. The
 * caller passes the entries to the constructor and registers a handler with setCallback. When the
 * dialog builds its view, initView fills a private adapter whose row clicks go to that handler,
 * and the dialog then closes itself. If no handler was set, tapping a row does nothing and the
 * dialog stays open.
 */
package com.talrivel.ecsiopCode.module.common.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrivel.ecsiopCode.R
import com.talrivel.ecsiopCode.base.BaseBottomDialog
import com.talrivel.ecsiopCode.base.BaseRecyclerAdapter
import com.talrivel.ecsiopCode.base.ResultListener
import com.talrivel.ecsiopCode.databinding.DialogBlankingBinding
import com.talrivel.ecsiopCode.databinding.ItemSelectStateBinding
import com.talrivel.ecsiopCode.module.common.IDictSelectorModel

class DictSelector(private val dataSource: List<IDictSelectorModel>) : BaseBottomDialog<DialogBlankingBinding>() {
    /**
     * Created in initView, so it must not be read before the dialog has built its view.
     */
    private lateinit var mAdapter: MyAdapter
    private var resultListener: ResultListener<IDictSelectorModel>? = null

    override fun getViewBinding(context: Context): DialogBlankingBinding {
        return DialogBlankingBinding.inflate(layoutInflater)
    }

    /**
     * Each call replaces the previous handler. The wrapper runs the caller's code first and then
     * closes the dialog, so every reported pick also ends the dialog.
     */
    fun setCallback(call: (IDictSelectorModel) -> Unit) {
        resultListener = object : ResultListener<IDictSelectorModel> {
            override fun onCall(t: IDictSelectorModel) {
                call(t)
                dismiss()
            }
        }
    }

    override fun initView() {
        binding.title.text = "请选择"
        // The lambda reads resultListener only when a row is clicked, not when the adapter is
        // built. That means setCallback works whether it is called before or after the dialog is
        // shown.
        mAdapter = MyAdapter(requireContext()) {
            resultListener?.onCall(it)
        }
        // Entries are added once, in the given order. Duplicate entries appear as separate rows,
        // and an empty list shows only the title.
        mAdapter.addAll(dataSource)
        binding.selectList.layoutManager = LinearLayoutManager(context)
        binding.selectList.adapter = mAdapter
    }

    private class MyAdapter(context: Context, val call: (IDictSelectorModel) -> Unit) :
        BaseRecyclerAdapter<IDictSelectorModel, ItemSelectStateBinding>(context) {
        override fun getViewBinding(): ItemSelectStateBinding {
            return ItemSelectStateBinding.inflate(inflater)
        }

        override fun bindData(
            binding: ItemSelectStateBinding,
            itemModel: IDictSelectorModel,
            position: Int
        ) {
            binding.stateTxt.text = itemModel.displayName()
            // The background is set again on every bind because row views are recycled.
            binding.stateTxt.setBackgroundResource(R.drawable.listview_item_def_selector)
            // A new listener is set on each bind, holding the item for this position, so a
            // recycled row always reports the item it currently shows.
            binding.stateTxt.setOnClickListener {
                call(itemModel)
            }
        }
    }
}
