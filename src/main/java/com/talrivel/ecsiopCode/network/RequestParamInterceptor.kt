/*
 * Rewrites every outgoing request as an encrypted form post, and every reply as a decrypted JSON
 * string. It merges the common parameters from PublicParamPack with the caller's JSON body. It
 * encrypts that with a strategy chosen from the API path and sends it as form fields with a digest
 * and the login token. The reply is decrypted with the same strategy, or replaced by a
 * BaseResponse error JSON. It is always passed on with the success code, so callers read failures
 * from the JSON and not from the HTTP status.
 */
package com.talrivel.ecsiopCode.network

import com.talrivel.ecsiopCode.module.login.LoginUser
import com.talrivel.ecsiopCode.network.okhttp.BaseInterceptor
import com.talrivel.ecsiopCode.network.security.DataEncryption
import com.talrivel.ecsiopCode.network.security.Md5
import com.talrivel.ecsiopCode.utils.JsonHelper
import com.talrivel.ecsiopCode.utils.LogUtil
import java.io.IOException
import java.math.BigDecimal
import java.util.UUID
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

class RequestParamInterceptor : BaseInterceptor() {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // One random id per call prefixes each log line, so a request and its reply can be matched
        // in the log.
        val requestUUID = UUID.randomUUID().toString().replace("-", "")
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        // The path left after stripping the current host picks the encryption strategy, and that
        // same strategy must decrypt the reply.
        val apiName = originalRequest.url.toString().replace(UrlManager.host, "")
        val sourceRequestData = newBodyString(originalRequest.body)
        LogUtil.e(myTag, "$requestUUID ${originalRequest.url}")
        LogUtil.e(myTag, "$requestUUID $sourceRequestData")

        val strategyType = DataEncryption.checkStrategy(apiName)
        val requestData = DataEncryption.encryption(sourceRequestData, strategyType)
        val body = FormBody.Builder().add("data", requestData).add(
            "validation",
            Md5.md5Encryption(requestData)
        ).add("token", LoginUser.getToken()?:"").build()
        // The original method and body are dropped, so every call goes out as a POST.
        requestBuilder.post(body)
        val encryptedRequest = requestBuilder.build()

        val sourceResponse = chain.proceed(encryptedRequest)
        val responseData = if (sourceResponse.isSuccessful) {
            val decryptionData = sourceResponse.body?.let { DataEncryption.decryption(it.string(), strategyType) }
            decryptionData ?: JsonHelper.toJson(BaseResponse().apply {
                resultCode = NetConstants.REQUEST_RESULT_ERROR
                extMessage = "转码异常"
            })
        } else {
            JsonHelper.toJson(BaseResponse().apply {
                resultCode = sourceResponse.code.toString()
                extMessage = "网络异常:$resultCode"
            })
        }
        LogUtil.e(myTag, "$requestUUID $responseData")

        return sourceResponse.newBuilder().code(NetConstants.NETWORK_RESULT_SUCCESS)
            .body(ResponseBody.create(sourceResponse.body?.contentType(), responseData)).build()
    }

    private fun newBodyString(body: RequestBody?): String {
        val commonParam = JsonHelper.toMap(PublicParamPack.getBaseCommonInfo())
        val paramSource = body?.let { JsonHelper.toMap(bodyToString(it)) }
        // Caller parameters overwrite common parameters that have the same key.
        paramSource?.let { commonParam.putAll(it) }

        // Whole-number floating values are sent as integers
        commonParam.entries.forEach {
            if (it.value != null) {
                if (it.value is Float) {
                    // For example 3.0 becomes 3, and 100.0 becomes 100 because stripTrailingZeros
                    // gives 1E+2 with scale -2, so toInt is used. A value of 2.50 stays 2.5
                    // because its scale is 1.
                    commonParam[it.key] = BigDecimal((it.value as Float).toString())
                        .stripTrailingZeros().let { d -> if (d.scale() > 0) d else d.toInt() }
                }
                if (it.value is Double) {
                    commonParam[it.key] = BigDecimal((it.value as Double).toString())
                        .stripTrailingZeros().let { d -> if (d.scale() > 0) d else d.toInt() }
                }
            }
        }

        return JsonHelper.toJson(commonParam)
    }
}
