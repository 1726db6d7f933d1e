@file:JvmName("KtParamUtilsKt")

package com.talrivel.ecsiopCode.utils

/**
 * Shows the receiver string as a toast through ToastUtils.
 */
fun String.toast(){
    ToastUtils.show(this)
}
