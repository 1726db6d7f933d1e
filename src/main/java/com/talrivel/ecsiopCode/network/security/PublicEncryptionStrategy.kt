/*
 * Describes the application-wide strategy: besides supplying its own key, it picks the cipher and
 * lists the APIs that always use public encryption.
 */
package com.talrivel.ecsiopCode.network.security

/**
 * DataEncryption reads algorithmType on every call and publicApiList in checkStrategy. The two
 * type codes take the values defined in EncryptionStrategy.Constant.
 */
interface PublicEncryptionStrategy: EncryptionStrategy {
    /**
     * 获取私有方式加密类型
     *  0：EncryptionStrategy.Constant.ENCRYPTION_TYPE_PUBLIC 公有加密方式
     *  1：EncryptionStrategy.Constant.ENCRYPTION_TYPE_USER_ID accountId加密方式
     *  2：EncryptionStrategy.Constant.ENCRYPTION_TYPE_PASSWORD 登录密码加密方式
     */
    val privateEncryptionType: Int

    /**
     * 获取上传加密类型
     *  0：EncryptionStrategy.Constant.ENCRYPTION_TYPE_PUBLIC 公有加密方式
     *  1：EncryptionStrategy.Constant.ENCRYPTION_TYPE_USER_ID accountId加密方式
     *  2：EncryptionStrategy.Constant.ENCRYPTION_TYPE_PASSWORD 登录密码加密方式
     */
    val uploadEncryptionType: Int

    /**
     * 获取加密算法类型
     */
    val algorithmType: AlgorithmType

    /**
     * 获取采用公有方式的API列表
     */
    val publicApiList: List<String>
}
