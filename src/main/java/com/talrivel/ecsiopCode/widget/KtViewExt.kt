/*
 * Provides Kotlin extensions for form views. They cover text listeners on EditText, page-selection
 * callbacks on ViewPager, and closeEdit helpers that make controls read-only. ViewGroup.closeEdit
 * collects descendants through getEditChildList and sends each one to a type-specific closeEdit.
 * bindTextListener and unBindTextListener keep one watcher in the view's tag so it can be removed
 * later.
 */
package com.talrivel.ecsiopCode.widget

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.talrivel.ecsiopCode.utils.LogUtil

inline fun EditText.afterTextChanged(crossinline afterTextChanged: (String) -> Unit) =
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            // A null Editable reaches the callback as the string "null".
            afterTextChanged.invoke(editable.toString())
        }
    })

/**
 * Because the text is trimmed, text made only of whitespace counts as empty for isEmpty.
 */
fun EditText.getContent(): String = this.text.toString().trim()

fun EditText.isEmpty(): Boolean {
    return getContent().isEmpty()
}

fun EditText.setTextOnFocus(content: String) {
    setText(content)
    // Places the cursor after the last character.
    setSelection(content.length)
}

/**
 * 兼容输入框只能输入3位小数
 */
fun EditText.testDecimalPoint(): String {
    val posDot = getContent().indexOf(".")
    // This only acts when the dot isn't the first character. It removes one character after the
    // third decimal, which suits typing one digit at a time: for "1.2345", posDot is 1 and
    // 6-1-1=4>3, so delete(5,6) leaves "1.234".
    if (posDot > 0) {
        if (getContent().length - posDot - 1 > 3) {
            editableText.delete(posDot + 4, posDot + 5)
        }
    }
    return getContent()
}

/**
 * 绑定监听事件，保存监听对象
 */
fun EditText.bindTextListener(l: TextWatcher){
    // This overwrites any existing tag. unBindTextListener casts the tag back, so the tag must be
    // null or a TextWatcher.
    tag = l
    addTextChangedListener(l)
}

/**
 * 取消绑定监听事件
 */
fun EditText.unBindTextListener(){
    val l = tag as TextWatcher?
    if (l != null) {
        tag = null
        removeTextChangedListener(l)
    }
}

//ViewPager
inline fun ViewPager.afterPageChange(crossinline call: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            call(position)
        }
    })
}

//RadioGroup
fun RadioGroup.changeEditStatus(isOpenEdit: Boolean){
    // Only direct RadioButton children are affected.
    for (x in 0 until childCount){
        val v = getChildAt(x)
        if (v is RadioButton){
            v.isClickable = isOpenEdit
        }
    }
}

fun RadioGroup.closeEdit() = changeEditStatus(false)
fun RadioGroup.openEdit() = changeEditStatus(true)

//CheckBox
fun CheckBox.closeEdit() {
    isClickable = false
}
//TextView
fun TextView.closeEdit() {

    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
    // After the compound drawables are removed, the right padding is fixed at 10 px.
    setPadding(paddingLeft, paddingTop, 10, paddingBottom)
    isEnabled = false
    hint = ""
}

//Edittext
fun EditText.closeEdit(){
    setBackgroundColor(Color.TRANSPARENT)
    isEnabled = false
    hint = ""
}

//DynamicViews
fun ViewGroup.closeEdit() {
    val childList = getEditChildList(this)
    LogUtil.e("closeEdit", "childList.size = ${childList.size}")
    for (i in childList) {
        // CheckBox and RadioButton are TextView subclasses, so they are tested first. An EditText
        // falls into the TextView branch, where the extension resolves statically to
        // TextView.closeEdit rather than EditText.closeEdit.
        if (i is CheckBox) {
            i.closeEdit()
        } else if (i is RadioButton) {
            i.isClickable = false
        } else if (i is TextView) {
            i.closeEdit()
        }
    }
}

fun getEditChildList(viewGroup: ViewGroup): List<View> {
    val childList = ArrayList<View>()
    viewGroup.forEachChild { child ->
        if (child is ViewGroup) {
            childList.addAll(getEditChildList(child))
        } else if (child.id != View.NO_ID && (child is EditText || child is TextView)) {
            childList.add(child)
        }
    }
    return childList
}

inline fun ViewGroup.forEachChild(f: (View) -> Unit) {
    repeat(this.childCount) { i -> f(this.getChildAt(i)) }
}
