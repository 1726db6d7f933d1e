/*
 * Builds OkHttpClients with the given SSL socket factory and trust manager, a 120-second connect,
 * read and write timeout, retry on connection failure, and the caller's interceptors in list
 * order. Each call first records the URL's host in a shared list. The hostname verifier accepts a
 * TLS host only if it is in that list and the platform default verifier also accepts it. As a
 * result, every client accepts every host registered so far.
 */
package com.talrivel.ecsiopCode.network.okhttp

import android.text.TextUtils

import com.talrivel.ecsiopCode.network.ssl.SSLSocketSupport
import com.talrivel.ecsiopCode.network.ssl.X509TrustManagerImp

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

/**
 * OkHttpClient 工厂：不带缓存的OkHttpClient
 */
object OkHttpFactory {
    private val myTag = OkHttpFactory::class.java.simpleName// 本类名
    /**
     * The list only grows and is read at each TLS handshake, so hosts registered later also become
     * valid for clients built earlier.
     */
    private val hostList = ArrayList<String>()// 所有可用host列表
    private const val HTTP_CONNECTION_TIMEOUT = 120 //超时120秒
    private val hostVerifier = HostnameVerifier { hostname, session ->
        when (hostname) {
            null -> {
                false
            }
            else -> {
                // 判断请求的host 是否在已注册的 host 列表中，并校验证书与host 是否匹配
                hostList.contains(hostname) &&
                        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
            }
        }
    }

    fun getOkHttpClient(
        url: String,
        interceptorList: List<BaseInterceptor>
    ): OkHttpClient {
        registerHost(url)

        val builder = OkHttpClient().newBuilder()
            .sslSocketFactory(SSLSocketSupport.DEF_INSTANCE, X509TrustManagerImp)
            .hostnameVerifier(hostVerifier)
            .connectTimeout(HTTP_CONNECTION_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(HTTP_CONNECTION_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(HTTP_CONNECTION_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)

        interceptorList.forEach {
            builder.addInterceptor(it)
        }
        return builder.build()
    }

    /**
     * 注册host
     */
    private fun registerHost(url: String?) {
        if (url != null) {
            val checkedUrl = checkEncode(url)
            // accept only "http" and "https"
            val parsed = checkedUrl.toHttpUrlOrNull()
                ?: throw IllegalArgumentException("unexpected url: $url")
            parsed.host.also {
                if (!hostList.contains(it)) {
                    hostList.add(it)
                }
            }
        }
    }

    private fun checkEncode(url: String): String {
        if (TextUtils.isEmpty(url).not()) {
            url.startsWith("http")
        }
        return url
    }

}
