/*
 * Callback that hands a single FunctionIcon to its implementer, here MainActivity.
 */
package com.talrivel.ecsiopCode.module.main.adapter

import com.talrivel.ecsiopCode.module.main.bean.FunctionIcon

interface OnMenuClickListener {

    fun onMenuClick(function: FunctionIcon)
}
