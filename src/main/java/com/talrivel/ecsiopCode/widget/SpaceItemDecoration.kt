/*
 * Spaces grid items horizontally by column and adds a 10dp top gap to every item below the first
 * row.
 */
package com.talrivel.ecsiopCode.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talrivel.ecsiopCode.utils.KtViewUtils

class SpaceItemDecoration(private val space: Int, private val mColumnCount: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Column index from adapter order; mColumnCount must be positive. Example with space 30
        // and 3 columns: avgSpace is 10, the first column gets right 10, the middle gets left and
        // right 5, and the last gets left 10, so each gap between neighbours is 15.
        val position = parent.getChildAdapterPosition(view) % mColumnCount
        val avgSpace = space / mColumnCount
        if (position == 0) {
            // 第一列
            outRect.right = avgSpace
        } else if (position == mColumnCount - 1) {
            // 最后一列
            outRect.left = avgSpace
        } else {
            // 中间列
            outRect.left = avgSpace / 2
            outRect.right = avgSpace / 2
        }
        if (parent.getChildAdapterPosition(view) >= mColumnCount) {
            outRect.top = KtViewUtils.dip2px(10)
        } else {
            outRect.top = 0
        }

    }
}
