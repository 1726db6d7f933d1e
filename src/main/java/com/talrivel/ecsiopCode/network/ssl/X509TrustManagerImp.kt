/*
 * Forwards every certificate check to the platform's default X509 trust manager, so it accepts
 * exactly what the system trust store accepts.
 */
package com.talrivel.ecsiopCode.network.ssl

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * 证书校验：交给系统默认的信任库
 */
object X509TrustManagerImp : X509TrustManager {

    /**
     * Resolved on first use. init with a null KeyStore loads the system's default trust store, and
     * first throws NoSuchElementException if the factory offers no X509TrustManager.
     */
    private val systemTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
    }

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        systemTrustManager.checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        systemTrustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return systemTrustManager.acceptedIssuers
    }
}
