/*
 * Gives all three TextWatcher callbacks empty bodies, so a watcher passed to
 * addTextChangedListener overrides only the callback it needs.
 */
package com.talrivel.ecsiopCode.widget

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher 空实现，子类只需重写关心的方法
 */
abstract class TextChangedListener : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
