/*
 * Builds OkHttp clients for file downloads that only trust hosts already registered.
 * getOkHttpClient first records the url's host in a shared list, then returns a new client. That
 * client's hostname verifier accepts a host only if it is in the list and also passes the
 * platform's default check. The list lives in the singleton and only grows, so any client accepts
 * any host registered by any earlier call.
 */
package com.talrivel.ecsiopCode.filemanager.downloadfile

import android.text.TextUtils

import com.talrivel.ecsiopCode.network.ssl.SSLSocketSupport
import com.talrivel.ecsiopCode.network.ssl.X509TrustManagerImp

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

object DownFileFactory {

    private val myTag = DownFileFactory.javaClass.simpleName

    private val hostList: ArrayList<String> = arrayListOf()


    /**
     * A null hostname is rejected before the list lookup.
     */
    private val hostVerifier: HostnameVerifier = HostnameVerifier { hostname, session ->
        if (null == hostname) false
        else hostList.contains(hostname) &&
                HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }

    /**
     * Throws IllegalArgumentException for a url OkHttp cannot parse, before any client is built.
     */
    fun getOkHttpClient(url: String): OkHttpClient {
        registerHost(url)
        return OkHttpClient().newBuilder()
                .sslSocketFactory(SSLSocketSupport.DEF_INSTANCE, X509TrustManagerImp)
                .hostnameVerifier(hostVerifier)
                .connectTimeout(HTTP_CONNECTION_TIMEOUT.toLong(), TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(HTTP_CONNECTION_TIMEOUT.toLong(), TimeUnit.SECONDS) //设置读取超时时间
                .writeTimeout(HTTP_CONNECTION_TIMEOUT.toLong(), TimeUnit.SECONDS)
                .retryOnConnectionFailure(true) //是否重试
                .build()
    }

    /**
     * In seconds, applied separately to connect, read and write.
     */
    private const val HTTP_CONNECTION_TIMEOUT = 120

    /**
     * 注册一个host
     */
    private fun registerHost(url: String?) {
        url?.let {
            val hostUrl = checkEncode(it)

            val parse = hostUrl.toHttpUrlOrNull() ?: throw IllegalArgumentException("unexpected url: $it")
            val host = parse.host
            // A second url on the same host with another path or port adds no new entry.
            if (!hostList.contains(host)) {
                hostList.add(host)
            }
        }
    }

    private fun checkEncode(url: String): String {
        if (!TextUtils.isEmpty(url)) {
            url.startsWith("http")
        }
        return url
    }
}
