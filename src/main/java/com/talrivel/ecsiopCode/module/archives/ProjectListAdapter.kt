/*
 * Binds each project into a row, showing its details, the progress rate only when progressTag is
 * "1", and a status label chosen by a numeric code. The look button passes the item to the
 * listener.
 */
package com.talrivel.ecsiopCode.module.archives

import android.content.Context
import android.view.View
import android.widget.TextView
import com.talrivel.ecsiopCode.base.BaseRecyclerAdapter
import com.talrivel.ecsiopCode.databinding.ArchivesProjectListBinding
import com.talrivel.ecsiopCode.module.plan.bean.PlanListItem

class ProjectListAdapter(context: Context, var listener: EventListener) : BaseRecyclerAdapter<PlanListItem, ArchivesProjectListBinding>(context) {
    override fun getViewBinding(): ArchivesProjectListBinding {
        return ArchivesProjectListBinding.inflate(inflater)
    }

    /**
     * Status labels indexed by the numeric status code, where codes 4, 5 and 6 all map to the same
     * label.
     */
    private val statusString = listOf("未发布", "已发布", "进行中", "已完工", "审核中", "审核中", "审核中")

    override fun bindData(binding: ArchivesProjectListBinding, itemModel: PlanListItem, position: Int) {
        binding.txtProjectName.text = itemModel.projectName
        binding.txtProjectNo.text = itemModel.projectNo
        binding.txtLocation.text = itemModel.location
        binding.txtProjectDate.text = itemModel.projectDate
        // The rate row is shown only when progressTag is exactly "1" and hidden for any other
        // value, including null.
        if (itemModel.progressTag == "1") {
            binding.rateLayout.visibility = View.VISIBLE
            binding.txtRate.text = itemModel.rate
        } else {
            binding.rateLayout.visibility = View.GONE
        }
        binding.txtConstructionUnit.text = itemModel.constructionUnit
        showStatus(binding.txtStatus, itemModel.proStatus)
        binding.btnLook.setOnClickListener { listener.onItemClick(itemModel) }
    }

    private fun showStatus(txtStatus: TextView, status: String?) {

        if (status != null) {
            // The status string is parsed as an index, so "2" picks the third label, while a
            // non-numeric code or one above 6 throws.
            txtStatus.text = statusString[status.toInt()]
        } else {
            txtStatus.text = null
        }
    }

    interface EventListener {
        fun onItemClick(itemModel: PlanListItem)
    }

}
