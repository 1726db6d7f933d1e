/*
 * Contract for screens that create a view binding and then set up their views.
 */
package com.talrivel.ecsiopCode.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding

interface DoBindingView<T : ViewBinding> {
    fun initViewBinding(): T
    fun initView(savedInstanceState: Bundle?)
}
