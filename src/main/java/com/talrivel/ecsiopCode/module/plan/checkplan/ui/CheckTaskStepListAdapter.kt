/*
 * Shows the steps of a check task as a list in which each row holds the step name and a colored
 * status label. Tapping a row hands its step and adapter position to the `itemClick` lambda that
 * the caller passed in.
 */
package com.talrivel.ecsiopCode.module.plan.checkplan.ui

import android.content.Context
import android.widget.TextView

import com.talrivel.ecsiopCode.R
import com.talrivel.ecsiopCode.base.BaseRecyclerAdapter
import com.talrivel.ecsiopCode.databinding.ListItemTaskStepBinding
import com.talrivel.ecsiopCode.module.plan.checkplan.model.CheckTaskStep

/**
 * `itemClick` receives the bound step together with the position it was bound at.
 */
class CheckTaskStepListAdapter(context: Context, val itemClick: (item: CheckTaskStep, position: Int) -> Unit) :
    BaseRecyclerAdapter<CheckTaskStep, ListItemTaskStepBinding>(context) {

    override fun getViewBinding(): ListItemTaskStepBinding {
        return ListItemTaskStepBinding.inflate(inflater)
    }

    override fun bindData(binding: ListItemTaskStepBinding, itemModel: CheckTaskStep, position: Int) {

        binding.stepTitleTxt.text = itemModel.stepName
        // This raw status is replaced on the next line for known codes, so it only shows through
        // when the code is not "0", "1" or "2". Even then the else branch clears it.
        binding.stepStatusTxt.text = itemModel.status
        binding.stepStatusTxt.setStatusTxt(itemModel.status)

        binding.itemRootView.setOnClickListener {
            itemClick.invoke(itemModel, position)
        }
    }

    /**
     * Maps status codes "0", "1" and "2" to a fixed label and a matching color resource.
     */
    private fun TextView.setStatusTxt(status: String?) {
        when (status) {
            "0" -> {
                text = "未开始"
                setTextColor(getColor(R.color.work_step_status_0))
            }
            "1" -> {
                text = "进行中"
                setTextColor(getColor(R.color.work_step_status_1))
            }
            "2" -> {
                text = "已完成"
                setTextColor(getColor(R.color.work_step_status_2))
            }
            else -> {
                // An unknown or null status leaves the label blank. The text color is not touched
                // here, so a recycled row keeps the color it was last given.
                text = null
            }
        }
    }
}
