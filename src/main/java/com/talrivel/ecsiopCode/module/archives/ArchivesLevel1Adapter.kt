/*
 * Binds each archive type name into a list row and hands that name to the call lambda when the row
 * is tapped.
 */
package com.talrivel.ecsiopCode.module.archives

import android.content.Context

import com.talrivel.ecsiopCode.base.BaseRecyclerAdapter
import com.talrivel.ecsiopCode.databinding.ActivityArchivesLevel1ListItemBinding

/**
 * 工程档案 二级列表 adapter
 */
class ArchivesLevel1Adapter(
    context: Context,
    val call: (String) -> Unit
) : BaseRecyclerAdapter<String, ActivityArchivesLevel1ListItemBinding>(
    context
) {
    override fun getViewBinding() =
        ActivityArchivesLevel1ListItemBinding.inflate(inflater)

    override fun bindData(
        binding: ActivityArchivesLevel1ListItemBinding,
        itemModel: String,
        position: Int
    ) {
        binding.apply {
            stepTitleTxt.text = itemModel

            // The listener is reset on every bind, so a recycled row reports its current item and
            // not a stale one.
            itemRootView.setOnClickListener {
                // Passes the name itself, not the position, so the caller needs no access to the
                // adapter's list.
                call(itemModel)
            }
        }
    }

}
