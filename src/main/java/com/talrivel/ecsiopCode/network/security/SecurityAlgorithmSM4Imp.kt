/*
 * Implements SM4 in ECB mode with PKCS5 padding through the Bouncy Castle provider. Keys and
 * ciphertext travel as hex strings, and plaintext travels as UTF-8. Encryption parses the hex key,
 * encrypts the text's bytes and hex-encodes the result; decryption reverses each step. Each call
 * builds a fresh Cipher, so no state is kept between calls.
 */
package com.talrivel.ecsiopCode.network.security

import java.security.MessageDigest
import java.util.Arrays

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.pqc.math.linearalgebra.ByteUtils

/**
 *  SM4加密算法实现类
 */
object SecurityAlgorithmSM4Imp:SecurityAlgorithm {
    private const val ENCODING = "UTF-8"
    private const val ALGORITHM_NAME = "SM4"
    /**
     * ECB takes no IV, so the same plaintext under the same key always gives the same ciphertext.
     * Padding fills the data up to the next 16-byte block.
     */
    private const val ALGORITHM_NAME_ECB_PADDING = "SM4/ECB/PKCS5Padding"

    override fun encryption(key: String, content: String): String {
        return encryptSm4(key, content)
    }

    override fun decryption(key: String, content: String): String {
        return decryptSm4(key, content)
    }

    /** 生成ECB暗号
     * ECB模式只用密钥即可对数据进行加密解密
     */
    @Throws(java.lang.Exception::class)
    private fun generateEcbCipher(
        algorithmName: String,
        mode: Int,
        key: ByteArray
    ): Cipher {
        // A new provider instance is passed in directly, so it need not be registered beforehand.
        val cipher = Cipher.getInstance(algorithmName, BouncyCastleProvider())
        val sm4Key = SecretKeySpec(key, ALGORITHM_NAME)
        cipher.init(mode, sm4Key)
        return cipher
    }

    /** 加密模式之 ECB
     *
     */
    @Throws(Exception::class)
    private fun encryptEcb(hexKey: String, paramStr: String): String {
        // The key string must be hex, and SM4 sees half as many bytes as there are characters; for
        // example, 32 characters give a 16-byte key.
        val keyData: ByteArray = ByteUtils.fromHexString(hexKey)
        val srcData: ByteArray = paramStr.toByteArray(charset(ENCODING))
        val cipherArray: ByteArray = encrypt_Ecb_Padding(keyData, srcData)
        // For example, 5 UTF-8 bytes pad to one block and give 32 hex characters. Exactly 16 bytes
        // gain a full padding block and give 64.
        return ByteUtils.toHexString(cipherArray)
    }

    /**
     * 加密模式之 ECB
     *
     */
    @Throws(Exception::class)
    private fun encrypt_Ecb_Padding(key: ByteArray, data: ByteArray): ByteArray {
        val cipher = generateEcbCipher(ALGORITHM_NAME_ECB_PADDING, Cipher.ENCRYPT_MODE, key)
        return cipher.doFinal(data)
    }

    /**
     * 解密
     */
    @Throws(Exception::class)
    private fun decryptEcb(hexKey: String, cipherText: String): String {
        val keyData: ByteArray = ByteUtils.fromHexString(hexKey)
        // Expects hex produced by encryptEcb. doFinal removes the padding before the bytes are
        // decoded as UTF-8.
        val cipherData: ByteArray = ByteUtils.fromHexString(cipherText)
        val srcData: ByteArray = decrypt_Ecb_Padding(keyData, cipherData)
        return String(srcData, charset(ENCODING))
    }

    @Throws(Exception::class)
    private fun decrypt_Ecb_Padding(key: ByteArray, cipherText: ByteArray): ByteArray {
        val cipher = generateEcbCipher(
            ALGORITHM_NAME_ECB_PADDING, Cipher.DECRYPT_MODE, key
        )
        return cipher.doFinal(cipherText)
    }

    /**
     * 校验加密前后的字符串是否为同一数据
     *
     */
    @Throws(Exception::class)
    fun verify(hexKey: String, cipherText: String, paramStr: String): Boolean {
        // Compares raw bytes, so the decrypted data is never decoded. A padding error throws from
        // doFinal instead of returning false.
        val keyData: ByteArray = ByteUtils.fromHexString(hexKey)
        val cipherData: ByteArray = ByteUtils.fromHexString(cipherText)
        val decryptData: ByteArray = decrypt_Ecb_Padding(keyData, cipherData)
        val srcData: ByteArray = paramStr.toByteArray(charset(ENCODING))
        return Arrays.equals(decryptData, srcData)
    }

    /**
     * sm4加密
     * @param key 加密秘钥
     * @param content 需要加密的内容
     * @return String
     */
    private fun encryptSm4(key: String, content: String): String {
        return encryptEcb(key, content)
    }

    /**
     * sm4解密
     * @param key 解密秘钥
     * @param cipher 需要解密的内容
     * @return String
     */
    private fun decryptSm4(key: String, cipher: String): String {
        return decryptEcb(key, cipher)
    }

    /** md5加密
     *
     */
    private fun md5Encryption(s: String): String {
        // Returns the 32-character lowercase hex MD5 digest of the UTF-8 bytes of s.
        val hexDigits =
            charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
        val btInput = s.toByteArray() //对对象s进行字节编码,结果存到字节数组中
        val mdInst: MessageDigest = MessageDigest.getInstance("MD5")
        //获得MD5摘要算法的 MessageDigest 对象
        mdInst.update(btInput) //使用指定的字节更新摘要
        val md: ByteArray = mdInst.digest() //获得密文(完成MD5运算、摘要的计算)
        //下面是吧字节数组转为字符串的形式表示，也就是16进制的形式来表示字节数组中的每一位
        val j: Int = md.size  //获取字节数组长度,16个字节
        val str = CharArray(j * 2) //定义一个长度是32的字符数组
        /* 将md数组中的字节转为16进制的形式放进str中*/
        var k = 0
        for (i in 0 until j) { // 循环16次,把每个字节转换成16进制的字符，放入到字符数组中
            val byteValue = md[i].toInt() //取第i个字节
            // Example: byte 0xA7 reads as the int -89. ushr 4 followed by and 0xf gives 10, which
            // maps to 'a', and the low mask gives 7, so the pair is "a7". The masks keep sign bits
            // out of the index.
            str[k++] = hexDigits[byteValue ushr 4 and 0xf] //取字节中高 4 位的数字转换，>>>表示无符号右移,取高4位
            str[k++] = hexDigits[byteValue and 0xf] //取字节中低 4 位的数字转换
        }
        return String(str) //把密钥转换成字符串返回
    }

}
