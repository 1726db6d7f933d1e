/*
 * Interceptor for download requests. It sends the request first, then logs the URL under a random
 * hex id. Any non-success response becomes a ServiceException carrying the HTTP code. Successful
 * responses pass through unchanged, with an extra log line when the body has no known length.
 */
package com.talrivel.ecsiopCode.network.download

import com.talrivel.ecsiopCode.network.ServiceException
import com.talrivel.ecsiopCode.network.okhttp.BaseInterceptor
import com.talrivel.ecsiopCode.utils.LogUtil

import java.util.UUID

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求下载文件的拦截器：仅Rx方式
 */
class DownloadParamInterceptor : BaseInterceptor() {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The dashless UUID ties this request's log lines together.
        val requestUUID = UUID.randomUUID().toString().replace("-", "")
        val request = chain.request()

        // proceed
        val response = chain.proceed(request)

        LogUtil.e(myTag, "$requestUUID ${request.url}")
        if (response.isSuccessful) {
            // 无法获取文件大小
            response.body?.also {
                if (it.contentLength() == -1L) {
                    LogUtil.e(myTag, "$requestUUID 无法获取文件大小")
                }
            }
        } else {
            LogUtil.e(myTag, "$requestUUID code:${response.code}, message:${response.message}")
            val errMsg = "文件下载失败,code:${response.code}"
            throw ServiceException(response.code, errMsg)
        }
        return response
    }
}
