package com.talrivel.ecsiopCode.utils

import android.content.Context
import android.text.TextUtils

/**
 * Subclasses supply the file name and context. Every call reopens the private SharedPreferences
 * file under that name.
 */
abstract class KtBaseSharePreference {

    /**
     * Preference文件名
     */
    abstract fun getSPFileName(): String

    /**
     * context 上下文
     */
    abstract fun getContext(): Context

    /**
     * 保存String类型值
     *
     * @param key   键
     * @param pValue 值
     */
    fun putValue(key: String, pValue: String) {
        // Fails fast on a null or empty file name before SharedPreferences is touched.
        checkInfo()
        val sp = getContext()
            .getSharedPreferences(getSPFileName(), Context.MODE_PRIVATE).edit()
        sp.putString(key, pValue)
        // commit() writes synchronously and blocks the calling thread until the write finishes.
        sp.commit()
    }

    /**
     * 读取String类型值
     *
     * @param key  键
     * @param defValue 默认值
     * @return 对应键的值 没有就返回默认值
     */
    fun getValue(key: String, defValue: String): String {
        checkInfo()
        val sp = getContext()
            .getSharedPreferences(getSPFileName(), Context.MODE_PRIVATE)
        val value = sp.getString(key, defValue)
        // Keeps the return type non-null even if getString yields null.
        return value ?: defValue
    }

    /**
     * 保存int类型值
     *
     * @param key   键
     * @param pValue 值
     */
    fun putValue(key: String, pValue: Int) {
        checkInfo()
        val sp = getContext()
            .getSharedPreferences(getSPFileName(), Context.MODE_PRIVATE).edit()
        sp.putInt(key, pValue)
        sp.commit()
    }

    /**
     * 读取int类型值
     *
     * @param key  键
     * @param defValue 默认值
     * @return 对应键的值
     */
    fun getValue(key: String, defValue: Int): Int {
        checkInfo()
        val sp = getContext()
            .getSharedPreferences(getSPFileName(), Context.MODE_PRIVATE)
        // Throws ClassCastException if the key was stored as a different type.
        return sp.getInt(key, defValue)
    }

    /**
     * 检测文件名
     */
    private fun checkInfo() {
        if (TextUtils.isEmpty(getSPFileName())) {
            throw RuntimeException("getSPFileName() 返回值不能是null或空字符串")
        }
    }
}
