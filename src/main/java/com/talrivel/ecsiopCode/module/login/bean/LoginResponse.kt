/*
 * Login result fields default to null, roleList stays null when no roles are sent, and id stays at
 * 0 until set.
 */
package com.talrivel.ecsiopCode.module.login.bean

import com.talrivel.ecsiopCode.network.BaseResponse

/**
 * 登录返回数据，同时作为本地保存的登录信息（LitePal表，每个登录账号一行）
 */
class LoginResponse : BaseResponse() {
    var id: Long = 0

    var token: String? = null
    var userId: String? = null
    var userName: String? = null
    var headUrl: String? = null //头像地址
    var companyName: String? = null
    var mobile: String? = null
    var length: String? = null //心跳间隔（分钟）

    var loginName: String? = null //登录账号，本地保存
    var passWord: String? = null //登录密码，本地不保存

    var roleList: List<LoginRoleItem>? = null
}
