/*
 * Declares the key source that every strategy provides, plus the integer codes that select a
 * personal key type.
 */
package com.talrivel.ecsiopCode.network.security

interface EncryptionStrategy {
    /**
     * 获取加密秘钥
     */
    val secretKey: String

    object Constant{
        const val ENCRYPTION_TYPE_PUBLIC = 0    //公有加密方式
        const val ENCRYPTION_TYPE_USER_ID = 1       //accountId加密方式
        const val ENCRYPTION_TYPE_PASSWORD = 2      //登录密码加密方式
    }
}
