package com.talrivel.ecsiopCode.module.plan

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.talrivel.ecsiopCode.RoleHelper
import com.talrivel.ecsiopCode.base.BaseRecyclerAdapter
import com.talrivel.ecsiopCode.databinding.ItemPlanListBinding
import com.talrivel.ecsiopCode.module.plan.bean.PlanListItem

class PlanAdapter(context: Context, listener: EventListener): BaseRecyclerAdapter<PlanListItem, ItemPlanListBinding>(context) {
    private val statusString = listOf("未发布", "已发布", "进行中", "已完工", "审核中", "审核中", "审核中")
    var listener = listener

    override fun getViewBinding(): ItemPlanListBinding {
        return ItemPlanListBinding.inflate(inflater)
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(binding: ItemPlanListBinding, itemModel: PlanListItem, position: Int) {
        binding.txtProjectName.text = itemModel.projectName
        binding.txtProjectNo.text = itemModel.projectNo
        binding.txtLocation.text = itemModel.location
        binding.txtProjectDate.text = itemModel.projectDate
        if (itemModel.progressTag == "1") {
            binding.rateLayout.visibility = View.VISIBLE
            //显示进度条
            binding.txtRate.text = itemModel.rate
        } else {
            binding.rateLayout.visibility = View.GONE
        }
        binding.txtConstructionUnit.text = itemModel.constructionUnit
        showStatus(binding.txtStatus, itemModel.proStatus)

        binding.btnFangAn.setOnClickListener {
            listener.jumpFangAn(itemModel)
        }
        binding.btnWorkPlan.setOnClickListener {
            listener.jumpWorkPlan(itemModel)
        }
        if (RoleHelper.isWorker()) {
            binding.btnCheckPlan.visibility = View.GONE
        } else {
            binding.btnCheckPlan.setOnClickListener {
                listener.jumpCheckPlan(itemModel)
            }
        }
    }

    private fun showStatus(txtStatus: TextView, status: String?) {
        if (status != null) {
            txtStatus.text = statusString[status.toInt()]
        } else
            txtStatus.text = null
    }

    interface EventListener {
        fun jumpFangAn(itemModel: PlanListItem)
        fun jumpWorkPlan(itemModel: PlanListItem)
        fun jumpCheckPlan(itemModel: PlanListItem)
    }
}
