/*
 * Binds WorkTaskStep rows for the step list, showing each step's name and a status label and
 * colour, and forwards row clicks with the row's position to the itemClick callback supplied by
 * the activity.
 */
package com.talrivel.ecsiopCode.module.plan.workplan.ui

import android.content.Context
import android.widget.TextView

import com.talrivel.ecsiopCode.R
import com.talrivel.ecsiopCode.base.BaseRecyclerAdapter
import com.talrivel.ecsiopCode.databinding.ListItemTaskStepBinding
import com.talrivel.ecsiopCode.module.plan.workplan.model.WorkTaskStep

class WorkTaskStepListAdapter(
    context: Context, val itemClick: (WorkTaskStep, Int) -> Unit
) :
    BaseRecyclerAdapter<WorkTaskStep, ListItemTaskStepBinding>(context) {

    override fun getViewBinding(): ListItemTaskStepBinding {
        return ListItemTaskStepBinding.inflate(inflater)
    }

    override fun bindData(
        binding: ListItemTaskStepBinding,
        itemModel: WorkTaskStep,
        position: Int
    ) {
        binding.stepTitleTxt.text = itemModel.stepName
        binding.stepStatusTxt.text = itemModel.status
        setStatusTxt(binding.stepStatusTxt, itemModel.status)
        binding.itemRootView.setOnClickListener {
            // The position is the one captured when this row was bound.
            itemClick.invoke(itemModel, position)
        }
    }

    /**
     * Maps status codes "0", "1" and "2" to a label and a colour resource. Any other value, null
     * included, clears the text and leaves the colour unchanged, so a recycled view keeps whatever
     * colour it had before.
     */
    private fun setStatusTxt(stepStatusTxt: TextView, status: String?) {
        when (status) {
            "0" -> {
                stepStatusTxt.text = "未开始"
                stepStatusTxt.setTextColor(getColor(R.color.work_step_status_0))
            }
            "1" -> {
                stepStatusTxt.text = "进行中"
                stepStatusTxt.setTextColor(getColor(R.color.work_step_status_1))
            }
            "2" -> {
                stepStatusTxt.text = "已完成"
                stepStatusTxt.setTextColor(getColor(R.color.work_step_status_2))
            }
            else -> {
                stepStatusTxt.text = null
            }
        }
    }
}
