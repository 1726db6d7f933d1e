/*
 * Binds each EngineerCompletedDetailsItemResponse from the completion-audit history to an
 * ItemProcessBinding row. A row shows the first character of the name as an avatar, the name, the
 * company, the remark and the audit time. The remark's background colour is chosen from whether
 * the remark is empty.
 */
package com.talrivel.ecsiopCode.module.engineer.adapter

import android.content.Context
import android.text.TextUtils
import com.talrivel.ecsiopCode.R
import com.talrivel.ecsiopCode.base.BaseRecyclerAdapter
import com.talrivel.ecsiopCode.databinding.ItemProcessBinding
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerCompletedDetailsItemResponse

/**
 *完工审核流程适配器
 */
class SchemeReviewAdapter(context: Context): BaseRecyclerAdapter<EngineerCompletedDetailsItemResponse, ItemProcessBinding>(context) {

    override fun getViewBinding(): ItemProcessBinding =
        ItemProcessBinding.inflate(
            inflater
        )


    override fun bindData(binding: ItemProcessBinding, itemModel: EngineerCompletedDetailsItemResponse, position: Int) {
        // Takes one character, so "李四" shows "李". A null name falls back to "".
        binding.headImage.text = itemModel.name?.take(1)?:""
        binding.progressName.text = itemModel.name
        binding.progressUnit.text = itemModel.companyName
        // Assigned directly, even when null, and a TextView shows null text as empty. This differs
        // from SchemeDetailsAdapter, which clears the text explicitly.
        binding.progressReamk.text = itemModel.remark
        binding.progressTime.text = itemModel.auditTime

        // A non-empty remark gets the grey background; an empty or null one a white background.
        if(!TextUtils.isEmpty(itemModel.remark)){
            binding.progressReamk.setBackgroundColor(getColor(R.color.F7F7F7))
        }else{
            binding.progressReamk.setBackgroundColor(getColor(R.color.white))
        }




    }

}
