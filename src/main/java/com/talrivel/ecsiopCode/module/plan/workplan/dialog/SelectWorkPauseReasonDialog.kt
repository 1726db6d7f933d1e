/*
 * A centered dialog that lists pause reasons with icons and lets the user pick exactly one. Row
 * taps store the choice in `selectReason` and redraw the list so that only the chosen row's radio
 * button is checked. Confirm turns the choice into a `DictModel` of its text and code, hands it to
 * `call` and closes the dialog. Pressing confirm with nothing chosen only shows a toast.
 */
package com.talrivel.ecsiopCode.module.plan.workplan.dialog

import android.content.Context
import android.graphics.Color

import com.talrivel.ecsiopCode.R
import com.talrivel.ecsiopCode.base.BaseCenterDialog
import com.talrivel.ecsiopCode.base.BaseRecyclerAdapter
import com.talrivel.ecsiopCode.databinding.DialogSelectWorkPauseBinding
import com.talrivel.ecsiopCode.databinding.DialogSelectWorkPauseItemBinding
import com.talrivel.ecsiopCode.module.common.model.DictModel
import com.talrivel.ecsiopCode.utils.ToastUtils
import com.talrivel.ecsiopCode.widget.DrawableUtil

class SelectWorkPauseReasonDialog(
    private val isSingleDay:Boolean,
    val call: (reason: DictModel) -> Unit
) : BaseCenterDialog<DialogSelectWorkPauseBinding>() {

    /**
     * These two lists are parallel by index. An entry's code is its index plus one.
     */
    private val iconList = listOf(R.mipmap.work_pause_reason_1, R.mipmap.work_pause_reason_2, R.mipmap.work_pause_reason_3, R.mipmap.work_pause_reason_4)
    private val reasonStringList = arrayOf("用餐休息", "天气原因", "等待", "当日工作结束")

    /**
     * Shared by the adapter, which reads and sets it, and the confirm button. It is null until a
     * row is tapped.
     */
    private var selectReason: ReasonModel? = null

    override fun getViewBinding(context: Context): DialogSelectWorkPauseBinding {
        return DialogSelectWorkPauseBinding.inflate(layoutInflater)
    }

    override fun initView() {

        binding.root.background = DrawableUtil.createShape(Color.WHITE, 15)

        val adapter = MyAdapter(requireContext())

        val reasonList = arrayListOf<ReasonModel>()

        // a single-day task leaves out the last reason
        if (isSingleDay){
            // For a single-day task the codes are "1" to "3". Otherwise the loop on the else
            // branch produces "1" to "4".
            for (i in 0..2){
                reasonList.add(ReasonModel(reasonStringList[i],(i + 1).toString(), iconList[i]))
            }
        }else{
            for (i in 0..3){
                reasonList.add(ReasonModel(reasonStringList[i],(i + 1).toString(), iconList[i]))
            }
        }

        adapter.addAll(reasonList)
        binding.recyclerView.adapter = adapter

        binding.imgClose.setOnClickListener {
            this@SelectWorkPauseReasonDialog.dismiss()
        }

        binding.btnConfirm.setOnClickListener {

            // `let` builds the model only when a reason is chosen, and `run` runs only on that
            // non-null model. Because `run` yields the `Unit` returned by `dismiss`, which is not
            // null, the toast after `?:` shows only when nothing was chosen.
            selectReason?.let {
                DictModel(it.reason, it.code)
            }?.run {
                call.invoke(this)
                dismiss()
            } ?: ToastUtils.show("请选择原因")

        }
    }

    /**
     * Declared inner so that it can read and set the dialog's `selectReason`.
     */
    private inner class MyAdapter(context: Context) :
        BaseRecyclerAdapter<ReasonModel, DialogSelectWorkPauseItemBinding>(context) {
        override fun getViewBinding(): DialogSelectWorkPauseItemBinding {
            return DialogSelectWorkPauseItemBinding.inflate(inflater)
        }

        override fun bindData(
            binding: DialogSelectWorkPauseItemBinding,
            itemModel: ReasonModel,
            position: Int
        ) {

            // Rows are matched by icon id, which is unique because each reason has its own icon.
            binding.RBtn.isChecked = (selectReason?.iconResId == itemModel.iconResId)

            binding.iconImg.setImageResource(itemModel.iconResId)
            binding.titleTxt.text = itemModel.reason

            binding.itemRootView.setOnClickListener {
                selectReason = itemModel
                // Redraws every row, so the previously checked radio button is cleared.
                notifyRefresh()
            }
        }
    }

    /**
     * Holds one reason's display text, the code sent back to the caller, and its icon.
     */
    private class ReasonModel(val reason: String, val code: String, val iconResId: Int)

}
