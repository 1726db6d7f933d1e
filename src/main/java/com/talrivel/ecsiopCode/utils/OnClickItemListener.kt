package com.talrivel.ecsiopCode.utils

interface OnClickItemListener {
    /**
     * @param pos 点击的item下标
     */
    fun onItemClick(unit: Unit, pos: Int)
}
