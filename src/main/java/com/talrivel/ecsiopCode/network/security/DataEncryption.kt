/*
 * Encrypts and decrypts strings with a key chosen per call and the cipher named by the
 * application's public strategy. Both directions turn null or empty data, or an empty key, into an
 * empty string. Otherwise they resolve the key from the style code through getSecretKey and pass
 * key and text to the selected SecurityAlgorithm. checkStrategy turns an API string into the style
 * code that callers then pass to encryption or decryption.
 */
package com.talrivel.ecsiopCode.network.security

import com.talrivel.ecsiopCode.MESApplication
import com.talrivel.ecsiopCode.network.BaseClientInfo
import com.talrivel.ecsiopCode.utils.LogUtil
import java.io.UnsupportedEncodingException

/**
 * 数据加密解密工具
 */
object DataEncryption {

    private val myTag = javaClass.simpleName
    private const val nullValue = ""

    /**
     * 获取当前的加密算法
     */
    private fun getAlgorithmImpl(): SecurityAlgorithm {
        // Read on every call, so the cipher always follows the strategy's current algorithmType.
        val publicEncryptionStrategy = MESApplication.getPublicEncryptionStrategy()
        return publicEncryptionStrategy.algorithmType.algorithm
    }

    /**
     * 加密数据
     */
    @Throws(UnsupportedEncodingException::class)
    fun encryption(dataStr: String?,encryptionCode: String = EncryptionStyle.SECRET_PUBLIC): String {
        // Null and empty input give the same empty result, so the return value alone does not show
        // which case occurred.
        if (dataStr==null || dataStr.isEmpty()) {
            LogUtil.e("加密","参数为空")
            return nullValue
        }
        val keyStr = getSecretKey(encryptionCode)
        if (keyStr.isEmpty()) {
            LogUtil.e("加密key","参数为空")
            return nullValue
        }
        return getAlgorithmImpl().encryption(keyStr,dataStr)
    }

    /**
     * 解密数据
     */
    fun decryption(dataStr: String?,encryptionCode: String = EncryptionStyle.SECRET_PUBLIC): String {
        if (dataStr==null || dataStr.isEmpty()) {
            LogUtil.e("解密","参数为空")
            return nullValue
        }
        val keyStr = getSecretKey(encryptionCode)
        if (keyStr.isEmpty()) {
            LogUtil.e("加密key","参数为空")
            return nullValue
        }
        return getAlgorithmImpl().decryption(keyStr,dataStr)
    }

    /**
     *获取加密key
     */
    private fun getSecretKey(strategyCode: String): String {
        // Any code other than the two personal ones, including unrecognised strings, falls back to
        // the application's public strategy.
        val encryptionStrategy = if (strategyCode == EncryptionStyle.SECRET_USER_ID) {
            UserIdEncryptionStrategy
        } else if (strategyCode == EncryptionStyle.SECRET_PASSWORD) {
            PasswordEncryptionStrategy
        } else {
            MESApplication.getPublicEncryptionStrategy()
        }
        return if (encryptionStrategy is PublicEncryptionStrategy) {
            encryptionStrategy.secretKey
        } else {
            encryptionStrategy.secretKey
        }
    }

    /**
     * 根据当前API判断上传数据的加密类型和保存数据的加密类型，返回加密方式
     */
    fun checkStrategy(apiStr:String): String {
        if (MESApplication.getPublicEncryptionStrategy().publicApiList.contains(apiStr)) {
            return EncryptionStyle.SECRET_PUBLIC
        }
        if (apiStr.startsWith("http")) {
            return EncryptionStyle.SECRET_PUBLIC
        }
        val encryptionType = BaseClientInfo.getInstance().getEncryptionType()
        return when (encryptionType) {
            EncryptionStrategy.Constant.ENCRYPTION_TYPE_USER_ID -> EncryptionStyle.SECRET_USER_ID
            EncryptionStrategy.Constant.ENCRYPTION_TYPE_PASSWORD -> EncryptionStyle.SECRET_PASSWORD
            else -> EncryptionStyle.SECRET_PUBLIC
        }
    }

    /**
     * 个人加密方式1
     */
    object UserIdEncryptionStrategy: EncryptionStrategy {
        override val secretKey: String
            get() {
                // The key is the first 16 of the 32 hex characters of the user id's MD5 digest. It
                // is recomputed on every read.
                val md5 = Md5.md5Encryption(BaseClientInfo.getInstance().getUserId())
                return md5.substring(0,16)
            }

    }

    /**
     * 个人加密方式2
     */
    object PasswordEncryptionStrategy: EncryptionStrategy {
        override val secretKey: String
            get() {
                // A missing password gives an empty key, and then both directions return the empty
                // string. Passwords over 16 characters are cut to their first 16; shorter ones are
                // used as they are.
                var encryptionKey = BaseClientInfo.getInstance().getUserPas() ?: ""
                if (encryptionKey.length > 16) {
                    encryptionKey = BaseClientInfo.getInstance().getUserPas().substring(0,16)
                }
                return encryptionKey
            }
    }
}
