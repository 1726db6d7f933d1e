/*
 * Wraps one shared Gson instance to turn objects into JSON and to read JSON back into models,
 * lists and maps.
 */
package com.talrivel.ecsiopCode.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 一般工具类
 */
object JsonHelper {
    private val gson = Gson()

    /**
     * Public because the public inline functions below cannot reference the private gson field.
     */
    fun getGson(): Gson {
        return gson
    }

    //Object对象转换成JSON字符串
    fun toJson(any: Any?): String {
        // A null input yields "" rather than "null".
        return any?.let { gson.toJson(it) } ?: ""
    }

    //JSON解析成Object对象 转换工具
    inline fun <reified T> toModel(jsonStr: String): T {
        return getGson().fromJson(jsonStr, T::class.java)
    }

    //JSON解析成List对象 转换工具
    inline fun <reified T> toList(listStr: String): List<T> {
        return getGson().fromJson<List<T>>(
            listStr,
            object : TypeToken<List<T>>() {

            }.type
        )
    }

    //JSON解析成Map对象 转换工具

    fun toMap(jsonStr: String): MutableMap<String, Any> {
        return gson.fromJson(jsonStr, object : TypeToken<Map<String, Any>>() {
        }.type)

    }
}
