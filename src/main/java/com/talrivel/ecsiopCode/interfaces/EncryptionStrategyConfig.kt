/*
 * Supplies fixed encryption settings to the network layer.
 */
package com.talrivel.ecsiopCode.interfaces

import com.talrivel.ecsiopCode.network.security.AlgorithmType
import com.talrivel.ecsiopCode.network.security.EncryptionStrategy
import com.talrivel.ecsiopCode.network.security.PublicEncryptionStrategy

import java.util.ArrayList

/**
 * 加密策略配置
 */
object EncryptionStrategyConfig : PublicEncryptionStrategy {
    /** 默认加密算法为AES*/
    override val algorithmType: AlgorithmType
        get() = AlgorithmType.AES

    /**
     * Private and upload requests both use the public encryption type constant.
     */
    override val privateEncryptionType: Int
        get() = EncryptionStrategy.Constant.ENCRYPTION_TYPE_PUBLIC

    /**
     * Same constant as privateEncryptionType.
     */
    override val uploadEncryptionType: Int
        get() = EncryptionStrategy.Constant.ENCRYPTION_TYPE_PUBLIC

    /**秘钥*/
    override val secretKey: String
        get() = "YOUR_AES_KEY_16B"

    /**
     * A new empty list on each read, so no api is listed.
     */
    override val publicApiList: List<String>
        get() = ArrayList()
}
