/*
 * Rewrites multipart upload requests: each non-file part is merged with shared public parameters,
 * encrypted and sent as a "data" form field, while file parts pass through unchanged. One
 * encryption strategy, picked from the request path, also decrypts the reply, which replaces the
 * original body with its status set to the network success constant.
 */
package com.talrivel.ecsiopCode.network.upload

import com.talrivel.ecsiopCode.network.NetConstants
import com.talrivel.ecsiopCode.network.PublicParamPack
import com.talrivel.ecsiopCode.network.UrlManager
import com.talrivel.ecsiopCode.network.okhttp.BaseInterceptor
import com.talrivel.ecsiopCode.network.security.DataEncryption
import com.talrivel.ecsiopCode.utils.JsonHelper
import com.talrivel.ecsiopCode.utils.LogUtil

import java.util.UUID

import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response
import okhttp3.ResponseBody

class UploadParamInterceptor : BaseInterceptor() {
    override fun intercept(chain: Interceptor.Chain): Response {
        // A 32-character hex id with the dashes removed tags both the request and response log
        // lines so they can be matched.
        val requestUUID = UUID.randomUUID().toString().replace("-", "")
        val request = chain.request()
        // The URL with the configured host stripped, used as the key for choosing the encryption
        // strategy.
        val apiName = request.url.toString().replace(UrlManager.host, "")
        val strategyType = DataEncryption.checkStrategy(apiName)
        val body = request.body

        val newBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

        if (body is MultipartBody) {
            body.parts.forEach {
                val part = JsonHelper.toJson(it)
                // A part whose JSON form contains the text "filename" is kept as a file part;
                // anything else is read as text and encrypted.
                if (!part.contains("filename")) {
                    val source = bodyToString(it.body)
                    val dataMapJson = addPublicParam(source)
                    LogUtil.e(myTag, "$requestUUID request:$dataMapJson")
                    val data = DataEncryption.encryption(dataMapJson, strategyType)
                    newBodyBuilder.addFormDataPart("data", data)
                } else {
                    newBodyBuilder.addPart(it)
                }
            }
        }

        val safeRequest = request.newBuilder().post(newBodyBuilder.build()).build()
        val response = chain.proceed(safeRequest)
        // string() consumes the body, which is why a new ResponseBody is built from the decrypted
        // text below.
        val responseBody = response.body?.string()
        val responseJson = DataEncryption.decryption(responseBody, strategyType)

        LogUtil.e(myTag, "$requestUUID response:$responseJson")

        return response.newBuilder()
            .code(NetConstants.NETWORK_RESULT_SUCCESS)
            .body(ResponseBody.create(response.body?.contentType(), responseJson))
            .build()

    }

    /**
     * 添加公共参数
     */
    private fun addPublicParam(source: String): String {
        val dataMap = JsonHelper.toMap(source)
        val commonDataMap = JsonHelper.toMap(PublicParamPack.getBaseCommonInfo())
        // putAll lets the common parameters overwrite request keys with the same name.
        dataMap.putAll(commonDataMap)

        return JsonHelper.toJson(dataMap)
    }

}
