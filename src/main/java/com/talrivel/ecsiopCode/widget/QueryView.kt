/*
 * A search bar that collects a keyword and an optional day range, then reports them through
 * OnQueryListener. Each date field opens a day picker that writes the chosen day back as text. The
 * query button, the keyboard search action and setKeyword all end in doQuery, which checks the
 * fields and calls listener. The host has to assign fragmentManager and listener itself; while
 * either is null, the picker or the callback is skipped.
 */
package com.talrivel.ecsiopCode.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.talrivel.ecsiopCode.R
import com.talrivel.ecsiopCode.databinding.LayoutQueryViewBinding
import com.talrivel.ecsiopCode.utils.KtDateUtil
import com.talrivel.ecsiopCode.utils.LogUtil
import com.talrivel.ecsiopCode.utils.ToastUtils
import java.util.Date

class QueryView : FrameLayout {

    var listener: OnQueryListener? = null
    private val binding: LayoutQueryViewBinding
    var fragmentManager: FragmentManager? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // The binding is inflated without a parent, so layout params declared on its root are not
        // applied, and addView gives it the frame's defaults.
        binding = LayoutQueryViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        binding.startDateTxt.setOnClickListener { showTimePicker(true) }
        binding.endDateTxt.setOnClickListener { showTimePicker(false) }
        binding.queryBtn.setOnClickListener { doQuery() }
        binding.keywordEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                doQuery()
            }
            // Returning false leaves the action unconsumed even after a search, so the editor's
            // own handling still runs.
            return@setOnEditorActionListener false
        }
    }

    private fun showTimePicker(isStart: Boolean) {
        // With no fragmentManager set, tapping a date field does nothing.
        fragmentManager?.let {
            TimePickerDialog.Builder()
                .setTitleStringId("选择时间")
                .setThemeColor(ContextCompat.getColor(context, R.color.light_blue))
                .setCancelStringId("取消")
                .setType(Type.YEAR_MONTH_DAY)
                .setCallBack { _, millSeconds ->
                    val date = Date(millSeconds)
                    val dateStr = KtDateUtil.getString(KtDateUtil.Y_M_D, date)
                    if (isStart)
                        binding.startDateTxt.setText(dateStr)
                    else
                        binding.endDateTxt.setText(dateStr)
                }
                .build()
                .show(it, javaClass.canonicalName)
        }
    }

    private fun doQuery() {
        val keyword = binding.keywordEt.getContent()
        val startDate = binding.startDateTxt.text?.toString()
        val endDate = binding.endDateTxt.text?.toString()

        val key = if (keyword.isEmpty()) null else keyword
        val startDay = if (startDate.isNullOrEmpty()) null else startDate
        val endDay = if (endDate.isNullOrEmpty()) null else endDate

        // The days are compared as strings, so this check orders them correctly only while the
        // picker's format sorts lexically. An empty field becomes null and skips the check.
        if (startDay != null && endDay != null && startDay > endDay) {
            ToastUtils.show("开始日期不能大于结束日期")
            return
        }
        LogUtil.e(javaClass.simpleName, "查询{$key, $startDay - $endDay}")

        // Bare days are widened to the first and last second of the day, so the end day includes
        // that whole day.
        val startDateString = if (startDay != null) "$startDay 00:00:00" else null
        val endDateString = if (endDay != null) "$endDay 23:59:59" else null

        listener?.onQuery(key, startDateString, endDateString)
    }

    private fun hideKeyboard() {
        val imm = ContextCompat.getSystemService(context, InputMethodManager::class.java)
        if (imm != null) {
            // focusedChild is this frame's direct child holding focus, here the inflated root, and
            // its window token names the window to hide the keyboard from.
            val currentFocus = focusedChild
            if (currentFocus != null) {
                if (currentFocus.windowToken != null) {
                    imm.hideSoftInputFromWindow(currentFocus.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }
    }

    fun hideSearchView() {
        binding.llSearch.visibility = View.GONE
    }

    fun hideTimeSelector() {
        binding.dateSelector.visibility = View.GONE
    }

    /**
     * Fills all three fields and queries at once, so the listener fires, or the date-order toast
     * shows, immediately. Null arguments clear the fields.
     */
    fun setKeyword(keyword: String?, startTime: String?, endDate: String?) {
        binding.keywordEt.setText(keyword)
        binding.startDateTxt.setText(startTime)
        binding.endDateTxt.setText(endDate)
        doQuery()
    }

    interface OnQueryListener {
        fun onQuery(keyword: String?, startDate: String?, endDate: String?)
    }

}
