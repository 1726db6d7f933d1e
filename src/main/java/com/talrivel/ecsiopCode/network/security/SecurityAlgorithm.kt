/*
 * Contract for a string cipher. Both methods take the key and the text as strings and return the
 * transformed text as a string.
 */
package com.talrivel.ecsiopCode.network.security

import java.io.UnsupportedEncodingException

/**
 * Implemented by singleton objects that AlgorithmType refers to.
 */
interface SecurityAlgorithm {

    /**
     * 对接口中的加密数据进行解密
     *
     * @param key      密钥
     * @param content  待解密数据
     * @return String 解密后的数据
     */
    fun decryption(key: String, content: String): String

    /**
     * 对接口中的数据进行加密
     *
     * @param key      密钥
     * @param content  待加密数据
     * @return String 加密后的数据
     */
    @Throws(UnsupportedEncodingException::class)
    fun encryption(key: String, content: String): String
}
