/*
 * Callback for a row click, given the clicked view, the model and its position.
 */
package com.talrivel.ecsiopCode.base

import android.view.View

interface OnItemClickListener<T> {
	fun onItemClick(clickView: View?, itemModel: T, position: Int)
}
