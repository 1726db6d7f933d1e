package com.talrivel.ecsiopCode.module.notification

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.talrivel.ecsiopCode.base.BaseRecyclerAdapter
import com.talrivel.ecsiopCode.databinding.ItemReadBinding
import com.talrivel.ecsiopCode.module.notification.bean.UnReadItemResponse

class TitleAdapter(context: Context, val listener: EventListener) : BaseRecyclerAdapter<UnReadItemResponse, ItemReadBinding>(context) {
    override fun getViewBinding(): ItemReadBinding {
        return ItemReadBinding.inflate(inflater)
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(binding: ItemReadBinding, itemModel: UnReadItemResponse, position: Int) {
        binding.readTitle.text = itemModel.title
        binding.readContent.text = itemModel.date
        if (!TextUtils.isEmpty(itemModel.flag)) {
            binding.flag.visibility = View.VISIBLE
            when (itemModel.flag) {
                "1" -> {
                    binding.flag.text = "普通"
                }
                "2" -> {
                    binding.flag.text = "紧急"
                }
                "3" -> {
                    binding.flag.text = "重要"
                }
                else -> binding.flag.text = null
            }
        } else {
            binding.flag.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(itemModel.type)) {
            binding.type.visibility = View.VISIBLE
            binding.type.text = itemModel.type
        } else {
            binding.type.visibility = View.GONE
        }
        binding.tvMes.setOnClickListener {
            listener.onItemClick(itemModel)
        }
    }

    interface EventListener {
        fun onItemClick(itemModel: UnReadItemResponse)
    }
}
