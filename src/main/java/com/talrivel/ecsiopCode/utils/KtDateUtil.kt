/*
 * Formats the current time or a given Date with the pattern constants, and parses date strings
 * either with a SimpleDateFormat or by splitting the text by hand. Each property getter calls
 * getString again, so every read reflects the clock at that moment.
 */
package com.talrivel.ecsiopCode.utils

import java.text.SimpleDateFormat
import java.util.Date

object KtDateUtil {

    const val YEAR = "yyyy"
    const val MONTH = "MM"
    const val DAY = "dd"
    const val HOUR = "HH"
    const val MINUTE = "mm"
    const val H_M = "HH:mm"

    const val Y_M_D = "yyyy-MM-dd"
    const val Y_M_D_H_M = "yyyy-MM-dd HH:mm"
    const val Y_M_D_H_M_S = "yyyy-MM-dd HH:mm:ss"
    const val YMDHSM = "yyyyMMddHHmmss"

    val currentWithSecond: String get() = getString(Y_M_D_H_M_S)

    val currentWithWithMinutes: String get() = getString(Y_M_D_H_M)

    val currentWithDay: String get() = getString(Y_M_D)

    fun getCurrentTimeString(): String {
        return getString(YMDHSM)
    }

    fun stringToDate(strTime: String?, formatType: String?): Date? {
        val sdf = SimpleDateFormat(formatType)
        // parse throws ParseException when the text does not start with the given pattern.
        return sdf.parse(strTime)
    }

    val year: String get() = getString(YEAR)

    val month: String get() = getString(MONTH)

    val day: String get() = getString(DAY)

    val hourAndMinute: String get() = getString(H_M)

    val currentHour: String get() = getString(HOUR)

    val currentMinute: String get() = getString(MINUTE)


    /**
     * dateStr的格式举例为（2018-1-1 0:0:0 / 2018-01-01 00:00:00）
     * @param dateStr String
     * @return Date
     */
    fun parse(dateStr: String): Date {
        // Trace: "2018-1-1 0:0:0" splits into "2018-1-1" and "0:0:0", giving Date(118, 0, 1, 0, 0,
        // 0); "2018-05" leaves day at 1 and the time at midnight. Input without a month part
        // throws IndexOutOfBoundsException, and non-digits throw NumberFormatException.
        val timeArr = dateStr.split(" ")
        val dateStrArr = timeArr[0].split("-")
        val year = dateStrArr[0].toInt()
        val month = dateStrArr[1].toInt()
        var day = 1
        if (dateStrArr.size > 2)
            day = dateStrArr[2].toInt()
        var hour = 0
        var min = 0
        var second = 0
        if (timeArr.size > 1) {
            val clockArr = timeArr[1].split(":")
            hour = clockArr[0].toInt()
            min = clockArr[1].toInt()
            if (clockArr.size > 2)
                second = clockArr[2].toInt()
        }
        // Date构造函数的年份从1900起算，月份从0起算
        return Date(year - 1900, month - 1, day, hour, min, second)

    }

    /**
     * @param format 传递的是字符串类似"yyyy-MM-dd"
     */
    fun getString(format: String, date: Date = Date(System.currentTimeMillis())): String {
        // A new SimpleDateFormat is built on every call; nothing is cached here.
        return SimpleDateFormat(format).format(date)
    }
}
