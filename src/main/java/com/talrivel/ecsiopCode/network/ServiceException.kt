/*
 * IOException that carries a numeric code, and RxExceptionUtil reports its message, with a default
 * when none is given.
 */
package com.talrivel.ecsiopCode.network

import java.io.IOException

class ServiceException(val code:Int,msg:String = "服务器响应异常") : IOException(msg) {
}
