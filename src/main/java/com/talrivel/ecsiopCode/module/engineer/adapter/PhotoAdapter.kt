/*
 * Shows a list of option strings, where tapping the row at position 0 calls takeFromSystemAlbum
 * and tapping any other row calls takeFromCamera. After either call, the supplied call() lambda
 * runs.
 */
package com.talrivel.ecsiopCode.module.engineer.adapter

import android.content.Context
import com.talrivel.ecsiopCode.base.BaseRecyclerAdapter
import com.talrivel.ecsiopCode.databinding.ItemSelectStateBinding
import com.talrivel.ecsiopCode.module.engineer.dialog.PhotoCheckDialog

class PhotoAdapter(context: Context, var listener : PhotoCheckDialog.OnClickItemListener?,val call:()->Unit ): BaseRecyclerAdapter<String, ItemSelectStateBinding>(context) {
    override fun getViewBinding(): ItemSelectStateBinding =
        ItemSelectStateBinding.inflate(inflater)

    override fun bindData(binding: ItemSelectStateBinding, itemModel: String, position: Int) {
        binding.stateTxt.text = itemModel
        binding.stateTxt.setOnClickListener {
            // The action depends only on row order, not on the text: position 0 picks the album,
            // and positions 1 and above pick the camera. call() still runs when listener is null.
            if(position==0){
                listener?.takeFromSystemAlbum()
            }else{
                listener?.takeFromCamera()
            }
            call()
        }
    }
}
