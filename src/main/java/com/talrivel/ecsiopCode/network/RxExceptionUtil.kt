/*
 * Turns any throwable from a network call into a user-facing message string, logging it first.
 * Known network, HTTP, parsing and app-defined exceptions each map to a message. HTTP status codes
 * from either HttpException class are grouped by range in convertStatusCode, and anything
 * unmatched falls back to a generic text.
 */
package com.talrivel.ecsiopCode.network

import android.util.TimeFormatException
import com.google.gson.JsonParseException
import com.talrivel.ecsiopCode.utils.LogUtil
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import org.json.JSONException
import retrofit2.HttpException

object RxExceptionUtil {
    fun exceptionHandler(e: Throwable): String {
        e.printStackTrace()
        val errorMsg: String?
        when {
            e is UnknownHostException -> {
                errorMsg = "访问地址不可用"
            }
            e is SocketException -> {
                errorMsg = "SocketException:${e.message}"
            }
            e is SocketTimeoutException -> {
                errorMsg = "请求网络超时"
            }
            e is HttpException -> {
                val code = e.code()
                val msg = e.message()
                errorMsg = convertStatusCode(code, msg)
            }
            // IllegalStateException counts as a parsing error here, so any such exception,
            // whatever its cause, gets the parse message with its class name.
            e is ParseException || e is JSONException
            || e is JsonParseException
                    || e is IllegalStateException
                    || e is NumberFormatException
                    || e is TimeFormatException -> {
                errorMsg = "数据解析错误:${e.javaClass.simpleName}"
            }
            e is com.jakewharton.retrofit2.adapter.rxjava2.HttpException -> {
                val code = e.code()
                val msg = e.message()
                errorMsg = convertStatusCode(code, msg)
            }
            e is ServiceException -> {
                errorMsg = e.message ?: "ServiceException"
            }
            e is AppException -> {
                errorMsg = e.message ?: "AppException"
            }
            else -> {
                errorMsg = null
            }
        }
        LogUtil.e("RxExceptionUtil", errorMsg)
        // A null message comes only from the else branch and is replaced by the generic text, so
        // the result is never null.
        return errorMsg ?: "未知错误"
    }

    /**
     * 转换错误数据
     */
    private fun convertStatusCode(code: Int, defaultMessage: String): String {
        val msg: String
        // For example, 404 falls in 400..499, while a code of 200 or 100 keeps the HttpException's
        // own message.
        when {
            code in 500..599 -> {
                msg = "服务器处理请求出错"
            }
            code in 400..499 -> {
                msg = "服务器无法处理请求"
            }
            code in 300..399 -> {
                msg = "请求被重定向到其他页面"
            }
            else -> {
                msg = defaultMessage
            }
        }
        return msg
    }
}
