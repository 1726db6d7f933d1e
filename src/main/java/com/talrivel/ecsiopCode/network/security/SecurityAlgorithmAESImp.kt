/*
 * Meets SecurityAlgorithm by handing both directions to the Encryption helper.
 */
package com.talrivel.ecsiopCode.network.security

import java.io.UnsupportedEncodingException

/**
 *  AES加密算法实现类
 */
object SecurityAlgorithmAESImp: SecurityAlgorithm {
    @Throws(UnsupportedEncodingException::class)
    override fun encryption(key: String, content: String): String {
        // Key and content are passed through as received, with no conversion here.
        return Encryption.encryptionData(key, content)
    }

    override fun decryption(key: String, content: String): String {
        return Encryption.decryptionData(key, content)
    }
}
