package com.talrivel.ecsiopCode.module.login.bean

import com.talrivel.ecsiopCode.network.BaseResponse

/**
 * 获取验证码、忘记密码返回数据
 */
class ForgetResponse : BaseResponse()
