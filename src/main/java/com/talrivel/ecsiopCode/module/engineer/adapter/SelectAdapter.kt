/*
 * Shows plain strings and passes the tapped row's exact string to a
 * SeletDialog.OnClickItemListener. This is the listener type SchemeReviewActivity implements,
 * where "通过" means pass and any other string means fail.
 */
package com.talrivel.ecsiopCode.module.engineer.adapter

import android.content.Context
import com.talrivel.ecsiopCode.base.BaseRecyclerAdapter
import com.talrivel.ecsiopCode.databinding.ItemSelectStateBinding
import com.talrivel.ecsiopCode.module.engineer.dialog.SeletDialog

class SelectAdapter(context: Context, var listener : SeletDialog.OnClickItemListener?): BaseRecyclerAdapter<String, ItemSelectStateBinding>(context) {
    override fun getViewBinding(): ItemSelectStateBinding =
        ItemSelectStateBinding.inflate(inflater)

    override fun bindData(binding: ItemSelectStateBinding, itemModel: String, position: Int) {
        binding.stateTxt.text = itemModel
        binding.stateTxt.setOnClickListener {
            // The string is passed unchanged, so the row text must match what the receiver
            // compares against. When listener is null a tap does nothing, and unlike the other
            // selection adapters there is no follow-up lambda.
            listener?.onClick(itemModel)
        }
    }
}
