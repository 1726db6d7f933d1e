/*
 * Builds a PopupWindow drop-down menu. The init block places a vertical LinearLayout inside a
 * ScrollView as the content view. addItemList adds one clickable TextView per ItemModel, with
 * divider views between them. showPopupWindow sizes the window from the text lengths before
 * showing it under an anchor. A click sends the item index and model to listener and then
 * dismisses the popup. Text color is read when each TextView is created, so changeBackground must
 * run before addItemList to change item text.
 */
package com.talrivel.ecsiopCode.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talrivel.ecsiopCode.R

class MenuDialog(context: Context) : PopupWindow() {
    private var itemModels: List<ItemModel>? = null
    var listener: OnEventListener? = null
    /**
     * This is the widest estimated item width in pixels. checkWidthAndHeight only ever raises it,
     * so it keeps the widest value seen across calls.
     */
    private var maxWidth: Int = 0
    private var maxHeight: Int = 0
    private var mContext: Context = context
    private val mMenuBox: LinearLayout
    /**
     * The height is in dp and goes through dip2px. The text size is passed to textSize, which
     * reads it as sp.
     */
    private val txtDefHeight = 40
    private val txtDefSize = 12
    private var textColorValue = Color.WHITE

    init {

        val wrapContentParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val scrollView = ScrollView(mContext)

        scrollView.layoutParams = wrapContentParams
        mMenuBox = LinearLayout(mContext)
        mMenuBox.gravity = Gravity.CENTER
        mMenuBox.orientation = LinearLayout.VERTICAL
        scrollView.addView(mMenuBox)
        contentView = scrollView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Together these two settings let a touch outside the popup close it.
        isFocusable = true
        isOutsideTouchable = true
        val bgDrawable = ContextCompat.getDrawable(mContext, R.drawable.menu_bg_gray)
        setBackgroundDrawable(bgDrawable)
        update()
    }

    /**
     * Only TextViews added after this call get the new text color; existing items keep theirs.
     */
    fun changeBackground(bgResId: Int, textColor: Int) {
        val bg = ContextCompat.getDrawable(mContext, bgResId)
        setBackgroundDrawable(bg)
        textColorValue = textColor
    }

    /**
     * Works as a toggle: calling it while the popup is showing only dismisses it. The width is the
     * larger of the anchor width and maxWidth plus 4dp. For example, an anchor of 300px against
     * 250px gives 300. The popup is shifted 15dp right of the anchor's left edge.
     */
    fun showPopupWindow(parent: View) {
        if (!isShowing) {
            checkWidthAndHeight()
            val autoWidth = maxWidth + dip2px(4)
            width = if (parent.width > autoWidth) parent.width else autoWidth
            showAsDropDown(parent, dip2px(15), 0)
        } else {
            dismiss()
        }
    }

    private fun closePop() {
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * The click runs the action first and then closes the popup. Returning this allows chaining,
     * but addItemList ignores the result.
     */
    private fun addTextAction(textAction: TextAction): MenuDialog {
        val tv = TextView(mContext)
        tv.setSingleLine()
        tv.text = textAction.getText()
        tv.textSize = txtDefSize.toFloat()
        tv.height = dip2px(txtDefHeight)
        tv.gravity = Gravity.CENTER
        tv.setPadding(5, 5, 5, 5)
        tv.setTextColor(textColorValue)
        tv.setOnClickListener { view ->
            textAction.performAction(view)
            closePop()
        }
        mMenuBox.addView(tv)
        return this
    }

    abstract class TextAction(private val itemText: String) : MenuAction {
        override fun getText(): String {
            return itemText
        }
    }

    /**
     * Uses the system display density, not mContext's, and rounds to the nearest pixel. For
     * example, 40dp at density 2.75 gives 110.5, which becomes 110.
     */
    private fun dip2px(dpValue: Int): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    private fun checkWidthAndHeight() {
        var tvCount = 0
        for (i in 0 until mMenuBox.childCount) {
            if (mMenuBox.getChildAt(i) is TextView) {
                tvCount++
                val childAt = mMenuBox.getChildAt(i) as TextView
                // Estimates each character as txtDefSize dp wide, plus two extra characters and
                // 10dp. For example, 4 characters give (6*12)+10 = 82dp.
                val tvWidth = dip2px(((childAt.text.length + 2) * txtDefSize) + 10)
                maxWidth = if (maxWidth <= tvWidth) {
                    tvWidth
                } else {
                    maxWidth
                }
            }
        }
        // Allows 40dp plus 10dp per item. For example, 3 items at density 2 give 240+60 = 300px.
        maxHeight = (dip2px(txtDefHeight) * tvCount) + (dip2px(10) * tvCount)
    }


    /**
     * Each call appends to any items already present and sets each model's position to its index.
     * Dividers go only between items, never after the last. A null list adds nothing.
     */
    fun addItemList(itemModels: List<ItemModel>?) {
        this.itemModels = itemModels
        this.itemModels?.forEachIndexed { i, itemModel ->
            itemModel.position = i
            addTextAction(object : TextAction(itemModel.value) {
                override fun performAction(view: View) {
                    // listener is read at click time, so it can be set after the items are added.
                    listener?.onItemClick(i, itemModel)
                }
            })
            if (i < this.itemModels!!.size - 1) {
                addDivideLine()
            }
        }
    }

    private fun addDivideLine() {
        val divideLine = View(mContext)
        divideLine.setBackgroundColor(Color.parseColor("#FF3D3D3D"))
        val param = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            1
        )
        divideLine.layoutParams = param
        val margin = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.MATCH_PARENT,
            1
        )
        margin.leftMargin = dip2px(5)
        margin.rightMargin = dip2px(5)
        mMenuBox.addView(divideLine, margin)
    }

    interface MenuAction {
        fun performAction(view: View)
        fun getText(): String
    }


    /**
     * addItemList overwrites position with the item's list index. value becomes the displayed
     * text.
     */
    class ItemModel(var key: String, var value: String) {
        var position = 0
    }

    interface OnEventListener {
        fun onItemClick(position: Int, item: ItemModel)
    }
}
