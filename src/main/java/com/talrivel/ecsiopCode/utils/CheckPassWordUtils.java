/*
 * Checks that a phone number has the expected 11-digit form, and grades a password by how many of
 * three character kinds it contains.
 */
package com.talrivel.ecsiopCode.utils;

import java.util.regex.Pattern;

/**
 * 手机号格式及密码强度校验
 */
public class CheckPassWordUtils {

    //手机号：1开头的11位数字，第二位3-9
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * matches() must cover the whole string, so the leading and trailing .* turn each pattern into
     * a contains-check.
     */
    private static final Pattern DIGIT = Pattern.compile(".*\\d.*");
    private static final Pattern LETTER = Pattern.compile(".*[a-zA-Z].*");
    /**
     * Anything that is not an ASCII letter or digit counts here, including spaces and Chinese
     * characters. "密码123" scores digit and symbol, so it passes CheckMedium.
     */
    private static final Pattern SYMBOL = Pattern.compile(".*[^a-zA-Z0-9].*");

    /**
     * 手机号格式是否正确
     */
    public static boolean CheckPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 强密码：同时包含数字、字母和特殊字符
     */
    public static boolean CheckSecurity(String password) {
        return kindCount(password) >= 3;
    }

    /**
     * 中等强度密码：包含数字、字母、特殊字符中的两种
     */
    public static boolean CheckMedium(String password) {
        return kindCount(password) >= 2;
    }

    /**
     * Null scores 0 and fails both checks. "abc123" scores 2 and "abc123!" scores 3.
     */
    private static int kindCount(String password) {
        if (password == null) {
            return 0;
        }
        int count = 0;
        if (DIGIT.matcher(password).matches()) count++;
        if (LETTER.matcher(password).matches()) count++;
        if (SYMBOL.matcher(password).matches()) count++;
        return count;
    }
}
