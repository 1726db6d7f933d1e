@file:JvmName("DateHelperKt")

package com.talrivel.ecsiopCode.utils

import java.util.Date

/*
 * 时间转化格式化输出
 */
fun Date.toDisplayString():String{
    return DateHelper.format(this,DateHelper.YY_MM_DD_HH_MM_SS)
}

/*
 * 按照系统默认区域的格式输出
 */
fun Date.toChineseString():String{
    // The layout follows the device default locale, so the output differs between devices.
    return this.toLocaleString()
}
