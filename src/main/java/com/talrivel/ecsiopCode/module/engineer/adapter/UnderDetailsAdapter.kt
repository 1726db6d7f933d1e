/*
 * Binds each EngineerDetailsItemResponse to a row showing its company name and its company type in
 * parentheses.
 */
package com.talrivel.ecsiopCode.module.engineer.adapter

import android.content.Context
import com.talrivel.ecsiopCode.base.BaseRecyclerAdapter
import com.talrivel.ecsiopCode.databinding.ItemEngeerUnDetailsBinding
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerDetailsItemResponse

class UnderDetailsAdapter(context: Context): BaseRecyclerAdapter<EngineerDetailsItemResponse, ItemEngeerUnDetailsBinding>(context) {
    override fun getViewBinding(): ItemEngeerUnDetailsBinding =
        ItemEngeerUnDetailsBinding.inflate(inflater)

    override fun bindData(
        binding: ItemEngeerUnDetailsBinding, itemModel: EngineerDetailsItemResponse, position: Int
    ) {
        binding.unEngeerDetailsName.text = itemModel.companyName
        // The type is wrapped by string concatenation, so "施工" becomes "(施工)". A null companyType
        // would show as "(null)".
        binding.unEngeerDetailsType.text = "("+itemModel.companyType+")"
    }
}
