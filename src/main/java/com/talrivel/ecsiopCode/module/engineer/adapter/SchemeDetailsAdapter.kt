/*
 * Binds each SchemePlanInfoAuditItemReponse audit entry to an ItemProcessBinding row. A row shows
 * an initial avatar, the user and company names, the remark and the time. The remark view's
 * background and text depend on whether the remark is empty.
 */
package com.talrivel.ecsiopCode.module.engineer.adapter

import android.content.Context
import android.text.TextUtils
import com.talrivel.ecsiopCode.R
import com.talrivel.ecsiopCode.base.BaseRecyclerAdapter
import com.talrivel.ecsiopCode.databinding.ItemProcessBinding
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemePlanInfoAuditItemReponse

class SchemeDetailsAdapter(context: Context): BaseRecyclerAdapter<SchemePlanInfoAuditItemReponse, ItemProcessBinding>(context) {



    override fun getViewBinding(): ItemProcessBinding =
        ItemProcessBinding.inflate(

            inflater
        )

    override fun bindData(binding: ItemProcessBinding, itemModel: SchemePlanInfoAuditItemReponse, position: Int) {
        // The avatar text is the first character of userName, so "张三" shows "张". A null name shows
        // an empty string.
        binding.headImage.text = itemModel.userName?.take(1)?:""
        binding.progressName.text = itemModel.userName
        binding.progressUnit.text = itemModel.companyName
        // Empty or null remark gets a white background and cleared text; a non-empty remark gets
        // the grey remark background.
        if(TextUtils.isEmpty(itemModel.remark)){
            binding.progressReamk.setBackgroundColor(getColor(R.color.white))
            binding.progressReamk.text = ""
        }else{
            binding.progressReamk.setBackgroundColor(getColor(R.color.F7F7F7))
            binding.progressReamk.text = itemModel.remark
        }

        // Set straight from the model with no formatting.
        binding.progressTime.text = itemModel.time
    }

}
