/*
 * Holds three nullable strings, mobile, pwr and captcha, on top of BaseRequest.
 */
package com.talrivel.ecsiopCode.module.login.bean

import com.talrivel.ecsiopCode.network.BaseRequest

class ForgetRequset : BaseRequest() {
    var mobile : String? = null
    var pwr : String? = null
    var captcha : String? = null
}
