/*
 * Binds work-plan list rows for several screens. Each row shows a description, a date, a plan
 * number, a risk label and a status label taken from codes, and its four clickable parts report to
 * one listener with a numeric tag. The posPage value given at construction chooses which action
 * buttons a row shows, together with the item's editTag or auditTag. The click handlers capture
 * the item and the bound position, except delete, which asks the base adapter for the position.
 */
package com.talrivel.ecsiopCode.module.engineer.scheme

import android.content.Context
import android.view.View

import com.talrivel.ecsiopCode.base.BaseRecyclerAdapter
import com.talrivel.ecsiopCode.databinding.ItemSchemeListBinding
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemeListItemResponse

/**
 * posPage is only compared against "1", "2" and "3"; with any other value bindData changes no
 * button visibility.
 */
class SchemeUnderAdapter(
    context: Context, private val posPage: String, var listener: ItemClickListener
) : BaseRecyclerAdapter<SchemeListItemResponse, ItemSchemeListBinding>(context) {
    public interface ItemClickListener {
        /**
         * clicktag 0:编辑,1:提交,2:删除,3:item
         */
        fun onClick(itemModel: SchemeListItemResponse, clicktag: Int, pos: Int)
    }

    override fun getViewBinding(): ItemSchemeListBinding {
        return ItemSchemeListBinding.inflate(inflater)
    }

    override fun bindData(
        binding: ItemSchemeListBinding,
        itemModel: SchemeListItemResponse,
        position: Int
    ) {
        binding.schemeShuoming.text = itemModel.workPlanDesc
        binding.schemeData.text = itemModel.workPlanDate
        // The raw riskLevel is written first so an unmapped value still shows: riskLevel "3" ends
        // as the level-three label, while "7" stays shown as "7".
        binding.schemeDengji.text = itemModel.riskLevel
        when (itemModel.riskLevel) {
            "1" -> {
                binding.schemeDengji.text = "一级风险"
            }
            "2" -> {
                binding.schemeDengji.text = "二级风险"
            }
            "3" -> {
                binding.schemeDengji.text = "三级风险"
            }
            "4" -> {
                binding.schemeDengji.text = "四级风险"
            }
            "5" -> {
                binding.schemeDengji.text = "五级风险"
            }

        }

        binding.schemeBianhao.text = itemModel.workPlanNo
        // Visibility is set in the branches below, so a reused row view shows what its new item
        // allows.
        if ("1" == posPage) {
            // In page mode "1", editTag "0" hides edit, submit and delete together; any other
            // editTag, including null, shows all three.
            if ("0" == itemModel.editTag) {
                binding.schemeCompile.visibility = View.GONE
                binding.schemeSub.visibility = View.GONE
                binding.schemeDelete.visibility = View.GONE
            } else {
                binding.schemeCompile.visibility = View.VISIBLE
                binding.schemeSub.visibility = View.VISIBLE
                binding.schemeDelete.visibility = View.VISIBLE
            }
        } else if ("2" == posPage) {
            // In page mode "2", only auditTag "1" reveals btnShow and turns the submit button into
            // the audit action by relabelling it, while edit and delete are hidden.
            if ("1" == itemModel.auditTag) {
                binding.btnShow.visibility = View.VISIBLE
                binding.schemeCompile.visibility = View.GONE
                binding.schemeSub.visibility = View.VISIBLE
                binding.schemeSub.text = "审核"
                binding.schemeDelete.visibility = View.GONE
                binding.schemeCompile.visibility = View.GONE
            }else{
                binding.btnShow.visibility = View.GONE
            }
        } else if ("3" == posPage) {
            binding.btnShow.visibility = View.GONE
        }

        // Codes "1" to "4" share one in-review label, "5" and "6" mean approved and rejected, and
        // "0" means awaiting submission.
        when (itemModel.status) {
            "0" -> {
                binding.state.text = "待提交"
            }
            "1" -> {
                binding.state.text = "审核中"
            }
            "2" -> {
                binding.state.text = "审核中"
            }
            "3" -> {
                binding.state.text = "审核中"
            }
            "4" -> {
                binding.state.text = "审核中"
            }
            "5" -> {
                binding.state.text = "审批通过"
            }
            "6" -> {
                binding.state.text = "审批不通过"
            }

        }
        // position is captured at bind time, so it goes stale if rows shift without a rebind;
        // delete therefore reports the row's current position.
        binding.schemeCompile.setOnClickListener() {
            listener.onClick(itemModel, 0, position)
        }

        binding.schemeSub.setOnClickListener() {
            listener.onClick(itemModel, 1, position)
        }

        binding.schemeDelete.setOnClickListener() {
            listener.onClick(itemModel, 2, getRealPosition(itemModel))
        }

        // A tap anywhere else on the row reports tag 3 with the bound position.
        binding.root.setOnClickListener() {
            listener.onClick(itemModel, 3, position)
        }

    }
}
