/*
 * Carries the common request fields as nullable strings. The version and device fields share names
 * with PhoneMessage's getters, which also return strings.
 */
package com.talrivel.ecsiopCode.network

/**
 * 公共参数（PublicParamPack 填充后转为JSON）
 */
class BaseCommonData {
    var versionCode: String? = null
    var versionName: String? = null
    var token: String? = null
    var imei: String? = null
    var tel: String? = null
    var phoneModel: String? = null
    var systemInfo: String? = null
    var maker: String? = null
    var os: String? = null
    var projectCode: String? = null
    var transNo: String? = null
    var userId: String? = null
}
