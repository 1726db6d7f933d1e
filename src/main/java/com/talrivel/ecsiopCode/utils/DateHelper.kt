/*
 * Formats and parses java.util.Date values with a fixed set of patterns and reads parts of the
 * current clock as strings. Every method gets its SimpleDateFormat through getSimpleDateFormat, so
 * each distinct pattern is built once and then reused from dateFormatMap for the life of the
 * process. The two Date extensions go through the same object or through the platform's locale
 * formatter.
 */
package com.talrivel.ecsiopCode.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

object DateHelper {
    const val YY_MM_DD = "yyyy-MM-dd"
    const val YY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss"
    const val YY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm"
    const val YY_MM = "yyyy-MM"

    private val dateFormatMap = HashMap<String, SimpleDateFormat>()

    // 按格式缓存DateFormat对象
    private fun getSimpleDateFormat(pattern: String): SimpleDateFormat {
        // Creates the formatter the first time a pattern is asked for; later calls with the same
        // string, such as "yyyy", return the stored instance.
        if (!dateFormatMap.containsKey(pattern)) {
            dateFormatMap[pattern] = SimpleDateFormat(pattern)
        }
        return dateFormatMap[pattern]!!
    }

    /**
     * 格式化日期字符串
     * @param date
     * @param formatFlag 时间格式
     * @return 日期字符串
     */
    fun format(date: Date, formatFlag: String): String {
        val format = getSimpleDateFormat(formatFlag)
        return format.format(date)
    }

    /**
     * 将字符串时间转成成java.util.date
     * date包含 年月日时分秒
     */
    fun parseDate(date: String): Date? {
        val format = getSimpleDateFormat(YY_MM_DD_HH_MM_SS)
        // SimpleDateFormat.parse throws ParseException when the start of the text does not match
        // "yyyy-MM-dd HH:mm:ss"; it does not return null here.
        return format.parse(date)
    }

    /**
     * 把时间转换成字符串
     */
    fun getCurrentDateString(): String {
        return format(Date(), YY_MM_DD)
    }

    /**
     * 获取当前年份
     */
    fun getCurrentYear(): String {
        val format = getSimpleDateFormat("yyyy")
        return format.format(Date())
    }

    /**
     * 获取当前月份
     */
    fun getCurrentMonth(): String {
        val format = getSimpleDateFormat("MM")
        return format.format(Date())
    }

    /**
     * 获取当前日
     */
    fun getCurrentDay(): String {
        val format = getSimpleDateFormat("dd")
        return format.format(Date())
    }

    /**
     * 获取当前小时
     */
    fun getCurrentHour(): String {
        val format = getSimpleDateFormat("HH")
        return format.format(Date())
    }

    /**
     * 获取当前分钟
     */
    fun getCurrentMinute(): String {
        val format = getSimpleDateFormat("mm")
        return format.format(Date())
    }

    /**
     * 获取现在当前时间的字符串
     *
     * @return 返回当前时间的字符串
     */
    fun nowTimeStampString(): String {
        return format(Date(), YY_MM_DD_HH_MM_SS)
    }

    /*
     * 获取当前的时间戳
     */
    fun nowTimeStamp(): Long {
        // Milliseconds since the Unix epoch, independent of the patterns above.
        return System.currentTimeMillis()
    }
}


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
    return this.toLocaleString()
}
