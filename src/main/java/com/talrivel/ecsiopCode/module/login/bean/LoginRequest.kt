/*
 * Both credentials start null and are sent as set.
 */
package com.talrivel.ecsiopCode.module.login.bean

import com.talrivel.ecsiopCode.network.BaseRequest

/**
 * 登录请求：账号和密码
 */
class LoginRequest : BaseRequest() {
    var account: String? = null
    var pwr: String? = null
}
