/*
 * Converts nullable text into defaults, numbers or character checks. Null and empty inputs fall
 * back to a default, "0", null or zero. Other text goes to a regex search or to the BigDecimal
 * constructor. The String extension at the end passes its receiver to ToastUtils.show.
 */
package com.talrivel.ecsiopCode.utils

import java.math.BigDecimal
import java.util.regex.Matcher
import java.util.regex.Pattern

object KtParamUtils {

    @JvmStatic
    fun requireNonNullElse(value: String?, def: String): String {
        // isNullOrEmpty treats "" the same as null, so an empty value also returns def.
        return if (value.isNullOrEmpty()) def else value
    }

    /**
     * 检查是否包含中文字
     */
    fun checkChinese(string: String?): Boolean {
        return if (null != string) {
            val pattern = Pattern.compile("[\\u4e00-\\u9fa5]");
            val matcher = pattern.matcher(string);
            matcher.find()
        } else false
    }

    /**
     * 检查是否包含emoj表情
     */
    fun checkEmoji(string: String?): Boolean {
        return if (null != string) {
            val pattern: Pattern =
                Pattern.compile("[^\u0000-\uFFFF]") //\u0000-\uFFFF是Java的Unicode字符范围
            val matcher: Matcher = pattern.matcher(string)
            matcher.find()
        } else false
    }


    fun stripTrailingZeros(value: String?): String {
        // Non-empty text must parse as a number, or the BigDecimal constructor throws
        // NumberFormatException. For example, "1.500" becomes "1.5". "100.00" becomes "100",
        // because toPlainString avoids the "1E+2" form.
        return if (value.isNullOrEmpty()) "0" else BigDecimal(value).stripTrailingZeros().toPlainString()
    }

    fun stripTrailingZerosOrNull(value: String?): String? {
        return if (value.isNullOrEmpty()) null else BigDecimal(value).stripTrailingZeros().toPlainString()
    }

    fun toBigDecimal(str: String?): BigDecimal {
        return if (str.isNullOrEmpty()) BigDecimal.ZERO else BigDecimal(str)
    }

}


fun String.toast(){
    ToastUtils.show(this)
}
