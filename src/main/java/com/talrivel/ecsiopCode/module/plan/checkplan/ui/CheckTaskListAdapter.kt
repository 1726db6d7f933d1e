/*
 * Binds each CheckTaskListItem into a row of the check task list, filling six text fields and
 * choosing which action buttons to show from the item's status. Clicks on the buttons and on the
 * row go to an EventListener supplied by the host, which decides what each action does. Status
 * checkStatus1 shows only the apply button. Any other status shows the work plan and start check
 * buttons, and the start button's label depends on whether the status is checkStatus3.
 */
package com.talrivel.ecsiopCode.module.plan.checkplan.ui

import android.content.Context
import android.view.View
import com.talrivel.ecsiopCode.base.BaseRecyclerAdapter
import com.talrivel.ecsiopCode.databinding.FragmentCheckTaskListItemBinding
import com.talrivel.ecsiopCode.module.plan.checkplan.model.CheckTaskListItem
import com.talrivel.ecsiopCode.module.plan.checkplan.model.checkStatus1
import com.talrivel.ecsiopCode.module.plan.checkplan.model.checkStatus3

class CheckTaskListAdapter(
    context: Context,
    val listener: EventListener,
) : BaseRecyclerAdapter<CheckTaskListItem, FragmentCheckTaskListItemBinding>(context) {

    override fun getViewBinding(): FragmentCheckTaskListItemBinding {
        return FragmentCheckTaskListItemBinding.inflate(inflater)
    }

    override fun bindData(
        binding: FragmentCheckTaskListItemBinding,
        itemModel: CheckTaskListItem,
        position: Int
    ) {
        binding.taskNoTxt.text = itemModel.taskNo
        binding.taskContentTxt.text = itemModel.taskContent
        binding.taskDateTxt.text = itemModel.taskDate
        binding.taskCompanyTxt.text = itemModel.taskCompany
        binding.workPlaceTxt.text = itemModel.workPlace
        binding.jobPersonTxt.text = itemModel.jobPerson

        // Rows are recycled, so both branches set all three button visibilities; otherwise a row
        // reused from an item with another status would keep that item's buttons.
        if (itemModel.status == checkStatus1) {
            binding.btnApply.setOnClickListener {
                listener.onApply(itemModel)
            }
            binding.btnApply.visibility = View.VISIBLE
            binding.btnWorkPlan.visibility = View.GONE
            binding.btnStartCheck.visibility = View.GONE
        } else {
            binding.btnApply.visibility = View.GONE
            binding.btnWorkPlan.visibility = View.VISIBLE
            binding.btnStartCheck.visibility = View.VISIBLE

            // Only checkStatus3 gets the first label; every other status that is not checkStatus1
            // falls through to the second.
            if (itemModel.status == checkStatus3) {
                binding.btnStartCheck.text = "查看"
            } else {
                binding.btnStartCheck.text = "开始检查"
            }
        }

        // These listeners are set on every bind, even when their button is hidden, so each one
        // always refers to the item currently bound rather than to an item bound earlier at this
        // position.
        binding.btnWorkPlan.setOnClickListener { listener.jumpWorkTaskDetail(itemModel) }
        binding.btnStartCheck.setOnClickListener { listener.jumpCheckTaskDetail(itemModel) }
        binding.itemRootView.setOnClickListener { listener.onItemClick(itemModel) }
    }

    interface EventListener {
        fun onItemClick(itemModel: CheckTaskListItem)
        fun onApply(itemModel: CheckTaskListItem)
        fun jumpWorkTaskDetail(itemModel: CheckTaskListItem)
        fun jumpCheckTaskDetail(itemModel: CheckTaskListItem)
    }
}
