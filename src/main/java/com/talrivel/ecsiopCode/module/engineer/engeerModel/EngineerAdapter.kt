/*
 * Fills each project row from an EngineerItemResponse and wires its clicks to the optional
 * listener. bindData first applies the button rules for the page this adapter was built for. It
 * then sets the number, name, date, unit, location, rate and status text, and finally the row
 * click.
 */
package com.talrivel.ecsiopCode.module.engineer.engeerModel

import android.content.Context
import android.view.View
import com.talrivel.ecsiopCode.base.BaseRecyclerAdapter
import com.talrivel.ecsiopCode.databinding.ItemEngineerUnderlistBinding

/**
 * pagePos picks the button rules: 0, 1 or 2. Any other value skips the buttons and only fills the
 * shared fields.
 */
class EngineerAdapter(context: Context, pagePos:Int ,listener: EngineerAdapter.ItemClickListener?) :
    BaseRecyclerAdapter<EngineerItemResponse, ItemEngineerUnderlistBinding>(context) {
    /**
     * Public and nullable, so it can be swapped or cleared after construction, and a null listener
     * makes every click do nothing.
     */
    var listener = listener
    private val pagePos = pagePos
    /**
     * Inflates each row binding without a parent view.
     */
    override fun getViewBinding(): ItemEngineerUnderlistBinding {
        return ItemEngineerUnderlistBinding.inflate(inflater)
    }

    override fun bindData(binding: ItemEngineerUnderlistBinding, itemModel: EngineerItemResponse, position: Int) {
        // On page 0 each button shows only when its tag is exactly "1". "0", null or any other
        // value hides it.
        if (pagePos == 0) {
            // Example: progressTag "1" with closeTag null shows only the progress button, so only
            // a type 1 click can come from the buttons.
            if ("0" == (itemModel.progressTag)) {
                binding.btnEngUnderProgress.visibility = View.GONE
            } else if ("1" == (itemModel.progressTag)) {
                binding.btnEngUnderProgress.visibility = View.VISIBLE
            } else {
                binding.btnEngUnderProgress.visibility = View.GONE
            }

            if ("0" == (itemModel.closeTag)) {
                binding.btnEngUnderCloseTag.visibility = View.GONE
            } else if ("1" == (itemModel.closeTag)) {
                binding.btnEngUnderCloseTag.visibility = View.VISIBLE
            } else {
                binding.btnEngUnderCloseTag.visibility = View.GONE
            }

            // Click types sent to the listener: 1 for progress or audit, 2 for close, 3 for the
            // whole row.
            binding.btnEngUnderProgress.setOnClickListener {
                listener?.onClick(itemModel, 1)
            }
            // Each bind sets fresh listeners that replace the previous row's handlers, so a
            // recycled row reports its current item.
            binding.btnEngUnderCloseTag.setOnClickListener {
                listener?.onClick(itemModel, 2)
            }

        } else if (pagePos == 1) {
            //已完工1条件：closeAudit = 0不显示，=1显示
            if ("0" == (itemModel.closeAudit)) {
                // Hiding the whole button layout hides both buttons at once, whatever their own
                // visibility.
                binding.btnLayoutEngeerUnder.visibility = View.GONE
            } else {
                // On page 1 the progress button is reused as the audit button, so it takes the
                // audit label and reports type 1.
                binding.btnLayoutEngeerUnder.visibility = View.VISIBLE
                // Both visibilities are set explicitly here because this page shows the progress
                // button regardless of progressTag.
                binding.btnEngUnderProgress.visibility = View.VISIBLE
                binding.btnEngUnderCloseTag.visibility = View.GONE
                binding.btnEngUnderProgress.setText("审核")
                binding.btnEngUnderProgress.setOnClickListener {
                    listener?.onClick(itemModel, 1)
                }
            }
        } else if (pagePos == 2) {
            //关闭不显示
            binding.btnLayoutEngeerUnder.visibility = View.GONE
        }
        // Page 2 sets no button listeners, so its rows respond only to the row click set below.
        binding.engUnderProjectNo.setText(itemModel.projectNo)

        binding.engUnderProjectName.setText(itemModel.projectName)
        binding.engUnderProjecData.setText(itemModel.projectDate)
        binding.engUnderConstructionUnit.setText(itemModel.constructionUnit)
        binding.engUnderLocation.setText(itemModel.location)
        // rate is shown as a percentage, e.g. "40" becomes "40%".
        binding.engineerRage.setText(itemModel.rate +"%")

        // Statuses 4, 5 and 6 share one label. Any other value leaves the text unchanged.
        when (itemModel.proStatus) {
            "0" -> {
                binding.unEngeerState.setText("未发布");
            }
            "1" -> {
                binding.unEngeerState.setText("已发布");
            }
            "2" -> {
                binding.unEngeerState.setText("进行中");
            }
            "3" -> {
                binding.unEngeerState.setText("已完工");
            }
            "4" -> {
                binding.unEngeerState.setText("审核中");
            }
            "5" -> {
                binding.unEngeerState.setText("审核中");
            }
            "6" -> {
                binding.unEngeerState.setText("审核中");
            }
        }

        // The row click is set on every page, so even page 2 rows report type 3.
        binding.root.setOnClickListener {
            listener?.onClick(itemModel, 3)
        }


    }

    /**
     * Receives the row item and a click type of 1, 2 or 3.
     */
    interface ItemClickListener {
        /**
         * Called from view click handlers with the item that was captured when the row was bound.
         */
        fun onClick(itemModel: EngineerItemResponse,  type:Int)
    }
}
