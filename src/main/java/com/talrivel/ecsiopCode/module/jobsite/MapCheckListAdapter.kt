/*
 * Binds each CheckTaskListItem into a check-task row, hides three buttons and shows mapTask. Taps
 * on the row and on mapTask both go to the one EventListener, which receives the item plus a code:
 * 0 for the row, 1 for mapTask.
 */
package com.talrivel.ecsiopCode.module.jobsite

import android.content.Context
import android.view.View

import com.talrivel.ecsiopCode.base.BaseRecyclerAdapter
import com.talrivel.ecsiopCode.databinding.FragmentCheckTaskListItemBinding
import com.talrivel.ecsiopCode.module.plan.checkplan.model.CheckTaskListItem

class MapCheckListAdapter(context: Context, val listener: EventListener) : BaseRecyclerAdapter<CheckTaskListItem, FragmentCheckTaskListItemBinding>(context) {
    override fun getViewBinding(): FragmentCheckTaskListItemBinding =
        FragmentCheckTaskListItemBinding.inflate(inflater)

    override fun bindData(
        binding: FragmentCheckTaskListItemBinding,
        itemModel: CheckTaskListItem,
        position: Int
    ) {
        binding.apply {
            taskContentTxt.text = itemModel.taskContent //检查任务内容
            taskDateTxt.text = itemModel.taskDate //检查任务日期
            taskCompanyTxt.text = itemModel.taskCompany //检查任务单位
            workPlaceTxt.text = itemModel.workPlace//检查地点
            jobPersonTxt.text = itemModel.jobPerson //检查人员
            // Visibility is set on every bind, so each row shows mapTask and none of these three
            // buttons, whatever state a reused view had.
            btnStartCheck.visibility = View.GONE
            btnWorkPlan.visibility = View.GONE
            btnApply.visibility = View.GONE
            mapTask.visibility = View.VISIBLE
            titleCheckPeople.text = "检查人员:"
            taskNoTxt.text = itemModel.taskNo

            // Listeners are set again on each bind, so a recycled view reports its current item
            // and not one it held before.
            mapTask.setOnClickListener{
                listener.onItemClick(itemModel,1)
            }
            itemRootView.setOnClickListener{
                listener.onItemClick(itemModel,0)
            }
        }
    }

    interface EventListener{
        fun onItemClick(itemModel: CheckTaskListItem,pos: Int);
    }


}
