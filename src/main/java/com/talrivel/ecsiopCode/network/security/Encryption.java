package com.talrivel.ecsiopCode.network.security;

import java.io.UnsupportedEncodingException;

public class Encryption extends EncryptionStyle {

    public static String encryptionData(String... strings) throws UnsupportedEncodingException {
        // Exactly two arguments select style two as (key, data). Any other count uses style one on
        // the first argument only, and zero arguments throw. The default branch is never reached.
        switch (strings.length == 2 ? 1 : 0) {
            case 0:
                return encryptionStyleOne(strings[0]);
            case 1:
                return encryptionStyleTwo(strings[0], strings[1]);
            default:
                return strings[0];
        }
    }

    public static String decryptionData(String... strings) throws UnsupportedEncodingException {
        // Same selection as encryptionData.
        switch (strings.length == 2 ? 3 : 2) {
            case 3:
                return decryptionStyleTwo(strings[0], strings[1]);
            case 2:
                return decryptionStyleOne(strings[0]);
            default:
                return strings[0];
        }
    }


}
