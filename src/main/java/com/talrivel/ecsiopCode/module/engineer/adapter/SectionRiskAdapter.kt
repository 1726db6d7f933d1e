/*
 * Lists DictionaryModel entries by name and reports a tapped entry to a SeletRiskDialog listener
 * together with a one-based index. It then runs the supplied call() lambda.
 */
package com.talrivel.ecsiopCode.module.engineer.adapter

import android.content.Context
import com.talrivel.ecsiopCode.base.BaseRecyclerAdapter
import com.talrivel.ecsiopCode.databinding.ItemSelectStateBinding
import com.talrivel.ecsiopCode.module.common.model.DictionaryModel
import com.talrivel.ecsiopCode.module.engineer.dialog.SeletRiskDialog

class SectionRiskAdapter(context: Context, var listener : SeletRiskDialog.OnClickItemListener?,val call:()->Unit ): BaseRecyclerAdapter<DictionaryModel, ItemSelectStateBinding>(context) {
    override fun getViewBinding(): ItemSelectStateBinding =
        ItemSelectStateBinding.inflate(inflater)

    override fun bindData(binding: ItemSelectStateBinding, itemModel: DictionaryModel, position: Int) {
        binding.stateTxt.text = itemModel.name
        binding.stateTxt.setOnClickListener {
            // The index is one-based, so the first row passes 1 and the third row passes 3. call()
            // runs even if listener is null.
            listener?.onClick(itemModel,position+1)
            call()
        }
    }
}
