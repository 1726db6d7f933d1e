/*
 * Carries a version-check reply whose flags are string codes, and derives the update decisions and
 * local APK file name the updater needs.
 */
package com.talrivel.ecsiopCode.version

import com.talrivel.ecsiopCode.network.BaseResponse
import com.talrivel.ecsiopCode.utils.KtDateUtil

class VersionResponse : BaseResponse() {
    /***********************response*************************/
    // 是否更新
    var isUpData: String? = null
    // 强制更新
    var mandatoryUpgrade: String? = null
    // 软件包（APK）的下载地址
    var downloadUrl: String? = null
    // APK包内容说明
    var versionContent: String? = null
    // 更新时间
    var updateTime: String? = null
    // 安装包名
    var uptPkgFile: String? = null
    var appType = "2"


    /***********************api*************************/
    val isMustUpdate: Boolean get() {
        // "1" forces the upgrade and "2" allows cancelling; any other value, including null, makes
        // both false.
        return mandatoryUpgrade == "1"
    }

    val isCanCancel: Boolean get() {
        return mandatoryUpgrade == "2"
    }

    /**
     * Name priority is uptPkgFile (with .apk appended if absent), then the URL segment before the
     * first .apk, then a dated fallback. For example, downloadUrl a/b/app.apk?x=1 gives app.apk.
     */
    val apkFileName: String get() {
        val fileSuffix = ".apk"
        uptPkgFile?.let {
            if (it.endsWith(fileSuffix)) {
                return it
            }

            return it.trim().toString() + fileSuffix
        }

        if (!downloadUrl.isNullOrEmpty() && downloadUrl!!.contains(fileSuffix)) {
            val lastName = downloadUrl!!.split(fileSuffix)[0].split("/").last()
            return lastName + fileSuffix
        }

        // updateTime is reformatted as KtDateUtil.YMDHSM; without it, the current date is used.
        val dateStr = updateTime?.let { KtDateUtil.getString(KtDateUtil.YMDHSM, KtDateUtil.parse(it)) }
            ?: KtDateUtil.currentWithDay
        return "mes日期($dateStr)安装包$fileSuffix"
    }

    fun needUpdate(): Boolean {
        return isUpData == "1"
    }
}
