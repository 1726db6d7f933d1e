/*
 * Collects device facts from android.os.Build and the app version from PhoneMessage, and treats
 * the device as a PDA when Build.MODEL exactly equals "DT50" or "M11". isPDA and isNotPDA rest on
 * those exact, case-sensitive model matches, so a model string with any other spelling counts as
 * non-PDA.
 */
package com.talrivel.ecsiopCode.utils

import android.os.Build
import java.util.Locale

/**
 * 设备工具类,集中获取设备信息
 */
object DeviceUtils {
    private val myTag = DeviceUtils::class.java.simpleName

    /**
     * 获取设备标识(当前为固定测试值)
     */
    fun getImei(): String {
        return "test-imei"
    }

    /**
     * 获取版本号
     * */
    fun getVersionCode(): String {
        return PhoneMessage.getInstance().versionCode
    }

    /**
     * 获取版本名称
     * */
    fun getVersionName(): String {
        return PhoneMessage.getInstance().versionName
    }

    /**
     * 判断是否DT50设备
     */
    fun isDT50(): Boolean {
        return getPhoneModel() == "DT50"
    }

    /**
     * 判断是否M11设备
     */
    fun isM11(): Boolean {
        return getPhoneModel() == "M11"
    }


    /**
     * 获取设备机型信息
     */
    fun getPhoneModel(): String {
        return Build.MODEL
    }

    /**
     * 获取设备厂商
     */
    fun getMaker(): String {
        return Build.MANUFACTURER
    }

    /**
     * 系统版本
     */
    fun getSystemInfo(): String {
        return Build.VERSION.RELEASE
    }

    fun printSystemInfo() {
        val phoneModel = getPhoneModel()
        val systemInfo = getSystemInfo()
        val maker = getMaker()
        val formatStr = String.format(
            Locale.getDefault(),
            "printSystemInfo: phoneModel %s ;systemInfo = %s ; maker = %s",
            phoneModel, systemInfo, maker
        )
        // Writes the three values as one line through LogUtil.e, using the class's simple name as
        // the tag.
        LogUtil.e(myTag, formatStr)
    }

    /**
     * 判断是否是PDA设备
     */
    fun isPDA(): Boolean {
        return isM11() || isDT50()
    }

    /**
     * 判断是否不是PDA设备
     */
    fun isNotPDA(): Boolean {
        return !isPDA()
    }
}
