/*
 * Shows rows of WorkTaskOutCompany records, each with its company name, a type label looked up
 * through DictData and a person count. With isEdit on, typing, picking a type or long-pressing a
 * row writes straight into the bound item model or reports to the EventListener, so the caller's
 * list holds the edits. With isEdit off the rows are read-only.
 */
package com.talrivel.ecsiopCode.module.plan.workplan.ui

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.view.View
import com.talrivel.ecsiopCode.base.BaseRecyclerAdapter
import com.talrivel.ecsiopCode.databinding.ListItemWorkTaskCompanyBinding
import com.talrivel.ecsiopCode.module.common.DictData
import com.talrivel.ecsiopCode.module.common.dialog.DictSelector
import com.talrivel.ecsiopCode.module.plan.workplan.model.WorkTaskOutCompany
import com.talrivel.ecsiopCode.widget.TextChangedListener
import com.talrivel.ecsiopCode.widget.bindTextListener
import com.talrivel.ecsiopCode.widget.unBindTextListener

class OutCompanyListAdapter(
    context: Context,
    edit: Boolean
) : BaseRecyclerAdapter<WorkTaskOutCompany, ListItemWorkTaskCompanyBinding>(context){

    /**
     * Changing this rebinds every row through notifyRefresh, so visible rows switch between the
     * editable and read-only layout at once.
     */
    var isEdit = edit
        set(value) {
            field = value
            notifyRefresh()
        }

    /**
     * Receives delete requests from long presses. These only fire while isEdit is true, and a null
     * listener makes them do nothing.
     */
    var listener: EventListener? = null

    interface EventListener{
        fun onDeleteOutCompany(itemModel: WorkTaskOutCompany, position: Int)
    }

    override fun getViewBinding(): ListItemWorkTaskCompanyBinding {
        return ListItemWorkTaskCompanyBinding.inflate(inflater)
    }

    override fun resetHolder(
        binding: ListItemWorkTaskCompanyBinding,
        itemModel: WorkTaskOutCompany,
        position: Int
    ) {
        // Removes the text watcher the recycled row last had, so the EditText stops writing person
        // counts into the item it showed before.
        binding.personNumberEt.unBindTextListener()
    }

    override fun bindData(
        binding: ListItemWorkTaskCompanyBinding,
        itemModel: WorkTaskOutCompany,
        position: Int
    ) {
        // Only the first item shows the column titles
        if (position==0){
            binding.titleLayout.visibility = View.VISIBLE
        }else{
            binding.titleLayout.visibility = View.GONE
        }
        binding.companyNameTxt.text = itemModel.companyName
        binding.typeTxt.text = DictData.getOutCompanyType(itemModel.type)?.displayName()
        // The stored count is set before the watcher is bound in the next branch, so filling the
        // field does not echo back into itemModel.
        binding.personNumberEt.setText(itemModel.personCount)
        if (isEdit){
            binding.typeTxt.hint="请选择"
            binding.personNumberEt.bindTextListener(object : TextChangedListener(){
                override fun afterTextChanged(s: Editable?) {
                    itemModel.personCount = s.toString()
                }
            })
            binding.itemRootView.setOnLongClickListener {
                // The position is the one captured when this row was bound, so the listener gets
                // the row's index as of that bind.
                listener?.onDeleteOutCompany(itemModel, position)
                true
            }
            binding.typeTxt.setOnClickListener {
                val selector = DictSelector(DictData.outCompanyTypeList)
                // The pick updates both the visible label and itemModel.type (the dict code), so
                // the model carries the code while the row shows the display name.
                selector.setCallback {
                    binding.typeTxt.text = it.displayName()
                    itemModel.type = it.dictCode()
                }
                selector.show(context)
            }
        }else{
            binding.typeTxt.hint=null
            binding.personNumberEt.isEnabled = false
            binding.personNumberEt.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
