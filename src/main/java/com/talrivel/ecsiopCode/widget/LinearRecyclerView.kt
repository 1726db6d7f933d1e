/*
 * A RecyclerView preset with a LinearLayoutManager and a RecyclerDivide divider. Adding any other
 * decoration first removes the default divider, so the default appears only when no other
 * decoration has been added.
 */
package com.talrivel.ecsiopCode.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    private val defaultDivide = RecyclerDivide(context)

    init {
        layoutManager= LinearLayoutManager(context)
        addItemDecoration(defaultDivide)
    }

    fun smoothScrollToLast(){
        val count = adapter?.itemCount
        // Does nothing when there is no adapter or no items.
        if (count != null && count > 0){
            smoothScrollToPosition(count - 1)
        }
    }

    override fun addItemDecoration(decor: ItemDecoration) {
        // Removing first means the default divider is dropped as soon as a caller supplies a
        // decoration; in init it is simply added.
        removeItemDecoration(defaultDivide)
        super.addItemDecoration(decor)
    }
}
