/*
 * Converts strings to and from two reversible forms. The first is plain Base64 of the UTF-8 bytes.
 * The second is AES over the UTF-8 bytes, with the ciphertext carried as Base64. The methods hold
 * no state, and a value encoded by one method must be decoded by its partner with the same key.
 */
package com.talrivel.ecsiopCode.network.security;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密方式：
 * 方式一 Base64；
 * 方式二 AES/ECB/PKCS5Padding（key 为16位字符串），密文为 Base64
 */
public class EncryptionStyle {

    public static final String SECRET_PUBLIC = "SECRET_PUBLIC";
    public static final String SECRET_USER_ID = "SECRET_USER_ID";
    public static final String SECRET_PASSWORD = "SECRET_PASSWORD";

    private static final String CHARSET = "UTF-8";
    private static final String AES = "AES";
    private static final String AES_TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * 方式一加密：Base64
     */
    public static String encryptionStyleOne(String data) throws UnsupportedEncodingException {
        // NO_WRAP keeps the output on one line with no newline characters.
        return Base64.encodeToString(data.getBytes(CHARSET), Base64.NO_WRAP);
    }

    /**
     * 方式一解密
     */
    public static String decryptionStyleOne(String data) throws UnsupportedEncodingException {
        // Malformed Base64 throws IllegalArgumentException straight to the caller, because this
        // method does not catch it.
        return new String(Base64.decode(data, Base64.DEFAULT), CHARSET);
    }

    /**
     * 方式二加密：AES，参数 (key, data)
     */
    public static String encryptionStyleTwo(String key, String data) throws UnsupportedEncodingException {
        try {
            Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
            // The key's UTF-8 bytes become the AES key, so they must be 16, 24 or 32 bytes long.
            // Sixteen ASCII characters give AES-128. A wrong length fails in init and surfaces as
            // IllegalStateException.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(CHARSET), AES));
            byte[] encrypted = cipher.doFinal(data.getBytes(CHARSET));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("加密失败", e);
        }
    }

    /**
     * 方式二解密：AES，参数 (key, data)
     */
    public static String decryptionStyleTwo(String key, String data) throws UnsupportedEncodingException {
        try {
            Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(CHARSET), AES));
            // Base64 is undone first. Bad Base64 (IllegalArgumentException) and a wrong key or
            // padding (GeneralSecurityException) both surface as the same IllegalStateException.
            byte[] decrypted = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(decrypted, CHARSET);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalStateException("解密失败", e);
        }
    }
}
