/*
 * Shared helpers for OkHttp interceptors: reading a request body as UTF-8 text, checking the HTTP
 * method, and rebuilding a JSON POST body as a multipart form. ifFormRequest adds a multipart
 * Content-Type header for multipart bodies. It converts the body only when the body text contains
 * the isForm marker. The handleFormRequest overloads parse the JSON into a map, merge extra
 * parameters over it, and post each entry as a form field through the given builder.
 */
package com.talrivel.ecsiopCode.network.okhttp

import android.text.TextUtils

import com.talrivel.ecsiopCode.utils.JsonHelper

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody

import okio.Buffer

/**
 * 拦截器：基类
 */
abstract class BaseInterceptor : Interceptor {
    /**
     * This is resolved from BaseInterceptor itself, so every subclass logs under this same tag
     * rather than its own class name.
     */
    protected val myTag = BaseInterceptor::class.java.simpleName// 本类名
    private val formFlag = "isForm"

    /**
     * 读取RequestBody 的内容：使用流读取
     */
    protected fun bodyToString(request: RequestBody?): String {
        // A null body yields an empty string, and an IOException yields the fixed text "did not
        // work" instead of throwing.
        return try {
            val buffer = Buffer()
            if (request == null) {
                ""
            } else {
                request.writeTo(buffer)
                buffer.readUtf8()
            }

        } catch (e: IOException) {
            "did not work"
        }
    }

    protected fun isGet(request: Request): Boolean {
        request.method.also { method ->
            if (!TextUtils.isEmpty(method) && TextUtils.equals(method.lowercase(), "get")) {
                return true
            }
        }
        return false
    }

    protected fun isPost(request: Request): Boolean {
        request.method.also { method ->
            if (!TextUtils.isEmpty(method) && TextUtils.equals(method.lowercase(), "post")) {
                return true
            }
        }
        return false
    }

    /**
     * 特殊处理2：为所有 POST 融合的请求添加body的 Content-Type
     */
    protected fun ifFormRequest(request: Request, requestBuilder: Request.Builder) {
        var postBodyString = bodyToString(request.body) // 获取Body

        request.body?.also { body ->
            // 为 文件上传 单独添加Body的Content-Type
            if (body is MultipartBody) {
                requestBuilder.addHeader("Content-Type", "multipart/form-data")
            }
        }

        // This is a substring match, so the marker may appear anywhere in the body text, as a key
        // or inside a value.
        if (!TextUtils.isEmpty(postBodyString) && postBodyString.contains(formFlag)) {
            handleFormRequest(requestBuilder, postBodyString) // 添加表单参数
        }

    }

    /**
     * 特殊处理：将 post json 转换成 form表单 格式
     */
    protected fun handleFormRequest(
        request: Request,
        requestBuilder: Request.Builder,
        extParamMap: Map<String, Any>?
    ) {
        val postBodyString = bodyToString(request.body) // 获取Body
        handleFormRequest(requestBuilder, postBodyString, extParamMap)
    }

    protected fun handleFormRequest(
        requestBuilder: Request.Builder,
        postBodyString: String?,
        extParamMap: Map<String, Any>? = null
    ) {
        if (!TextUtils.isEmpty(postBodyString)) {
            val paramMap = JsonHelper.toMap(postBodyString!!)
            // Extra parameters are put after parsing, so they replace body keys with the same
            // name; for example, a body key a with extra a=2 posts a=2.
            if (extParamMap != null && extParamMap.isNotEmpty()) {
                paramMap.putAll(extParamMap)
            }
            val bodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            paramMap.forEach { (key, value) ->
                bodyBuilder.addFormDataPart(key, value.toString())
            }
            requestBuilder.post(bodyBuilder.build())
        } else {
            // With no body text, only the extra parameters are posted. If those are also absent,
            // the builder is left untouched.
            if (extParamMap != null && extParamMap.isNotEmpty()) {
                val bodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                extParamMap.forEach { (key, value) ->
                    bodyBuilder.addFormDataPart(key, value.toString())
                }
                requestBuilder.post(bodyBuilder.build())
            }
        }
    }

    /**
     * Only the first character is checked, so any text starting with { counts as JSON.
     */
    protected fun isJson(bodyString: String): Boolean {
        if (TextUtils.isEmpty(bodyString)) return false
        return bodyString.startsWith("{")
    }

    protected fun isHtml(bodyString: String): Boolean {
        if (TextUtils.isEmpty(bodyString)) return false
        return bodyString.startsWith("<")
    }
}
