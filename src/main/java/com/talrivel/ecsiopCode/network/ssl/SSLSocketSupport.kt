/*
 * Builds one shared TLS socket factory when the object first loads. It passes null key managers
 * and a null random source, and lets X509TrustManagerImp decide which servers to accept.
 */
package com.talrivel.ecsiopCode.network.ssl

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

/**
 * SSLSocketFactory 提供者：TLS 上下文使用 X509TrustManagerImp 校验证书
 */
object SSLSocketSupport {

    @JvmField
    val DEF_INSTANCE: SSLSocketFactory = SSLContext.getInstance("TLS").apply {
        init(null, arrayOf(X509TrustManagerImp), null)
    }.socketFactory
}
