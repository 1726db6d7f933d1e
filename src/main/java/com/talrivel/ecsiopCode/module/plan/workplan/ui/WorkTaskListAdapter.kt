/*
 * Binds work task rows and sends taps to a required EventListener. Each row copies the task's text
 * fields into its views. The apply button is shown only for one status value. A tap anywhere on
 * the row reports an item click.
 */
package com.talrivel.ecsiopCode.module.plan.workplan.ui

import android.content.Context
import android.view.View
import com.talrivel.ecsiopCode.base.BaseRecyclerAdapter
import com.talrivel.ecsiopCode.databinding.FragmentWorkTaskListItemBinding
import com.talrivel.ecsiopCode.module.plan.workplan.model.WorkTaskListItem

class WorkTaskListAdapter(
    context: Context,
    val listener: EventListener
) : BaseRecyclerAdapter<WorkTaskListItem, FragmentWorkTaskListItemBinding>(context){

    override fun getViewBinding(): FragmentWorkTaskListItemBinding = FragmentWorkTaskListItemBinding.inflate(inflater)

    override fun bindData(
        binding: FragmentWorkTaskListItemBinding,
        itemModel: WorkTaskListItem,
        position: Int
    ) {
        binding.taskNoTxt.text = itemModel.taskNo
        binding.taskContentTxt.text = itemModel.taskContent
        binding.taskDateTxt.text = itemModel.taskDate
        binding.taskCompanyTxt.text = itemModel.taskCompany
        binding.workPlaceTxt.text = itemModel.workPlace
        binding.jobPersonTxt.text = itemModel.jobPerson
        // Only items whose status is exactly the string "1" get a visible apply action. Any other
        // value, including null, hides actionLayout.
        if (itemModel.status=="1"){
            binding.actionLayout.visibility = View.VISIBLE
            binding.btnApply.setOnClickListener {
                listener.onApply(itemModel)
            }
        }else{
            binding.actionLayout.visibility = View.GONE
        }

        // The row click is bound for every item whatever its status, so the listener gets item
        // clicks for all tasks.
        binding.itemRootView.setOnClickListener {
            listener.onItemClick(itemModel)
        }
    }
    
    /**
     * Implemented by the screen that owns the list. It receives the bound item model rather than a
     * position.
     */
    interface EventListener{
        fun onApply(itemModel: WorkTaskListItem)
        fun onItemClick(itemModel: WorkTaskListItem)
    }
}
