/*
 * An EditText for stock quantities whose input filter rejects any edit that would leave the text
 * over 18 characters or with more than 3 decimal places.
 */
package com.talrivel.ecsiopCode.widget

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.talrivel.ecsiopCode.utils.LogUtil
import java.util.regex.Pattern

/**
 * 库存数量输入框
 */
class StockCountEditText : AppCompatEditText {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // 最多输入18位，小数点后最多3位
        filters = arrayOf(DecimalDigitsInputFilter(18, 3))
    }

    private class DecimalDigitsInputFilter(val maxLength: Int, digitsAfterZero: Int) :
        InputFilter {
        /**
         * With 3 filled in, this accepts digits, an optional dot and up to 3 digits after it;
         * empty text and a lone dot also match.
         */
        private val mPatternString = "[0-9]{0,}+(\\.[0-9]{0,%d})?"
        // 整数部分不限，小数点后最多digitsAfterZero位
        private val mPattern: Pattern = Pattern.compile(mPatternString.format(digitsAfterZero))

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            LogUtil.e("test", "filter-source:$source; dest:$dest")
            // 直接输入点点，转化成0.
            if ("." == source && "" == dest.toString()) {
                return "0."
            }
            // 达到长度时，不允许再输入
            if (dest.length - (dend - dstart) + source.length > maxLength) {
                // The text after the change counts, so a paste or a dot can't pass the limit either.
                return ""
            }
            // 将最新字符拼接为输入后的最终文字
            val sb = StringBuilder(dest)
            if ("" == source) { // 删除字符
                sb.replace(dstart, dend, "")
            } else {// 添加
                sb.insert(dstart, source)
            }
            // The filter returns null to keep the edit or an empty string to drop it. Example:
            // dest 12.34 with 5 typed at the end gives 12.345 and passes, while a further 6 gives
            // 12.3456 and is dropped.
            val matcher = mPattern.matcher(sb.toString())
            return if (!matcher.matches()) {
                ""
            } else null
        }

    }
}
