/*
 * getItemOffsets opens a gap of dividerHeight pixels below each row but the last. onDraw paints
 * into exactly that gap between the left and right padding, so both methods must keep the same
 * skip rule.
 */
package com.talrivel.ecsiopCode.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrivel.ecsiopCode.R

/**
 * 纵向列表分割线：除最后一项外，每项下方画一条1px的灰线
 */
class RecyclerDivide(context: Context) : RecyclerView.ItemDecoration() {

    private val dividerHeight = 1
    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.divide_gray)
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // With 5 items, positions 0 to 3 get a gap and 4 does not. An empty adapter gives count -
        // 1 = -1, so nothing matches, and views without an adapter position are skipped.
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.bottom = dividerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= count - 1) continue
            // The line starts at the child's bottom edge, inside the gap that getItemOffsets
            // reserved.
            val top = child.bottom.toFloat()
            c.drawRect(left, top, right, top + dividerHeight, paint)
        }
    }
}
