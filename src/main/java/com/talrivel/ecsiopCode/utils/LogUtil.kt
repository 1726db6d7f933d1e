/*
 * Writes error-level logs only in debug builds. The Intent and Bundle overloads expand extras into
 * one line per key, and every line goes through the String overload.
 */
package com.talrivel.ecsiopCode.utils

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.talrivel.ecsiopCode.BuildConfig

@SuppressLint("LogNotTimber")
object LogUtil {
    @JvmStatic
    fun e(tag: String, msg: String?) {
        if (BuildConfig.DEBUG) {
            // A null or empty message logs a fixed placeholder instead, so the call always
            // produces a line.
            if (null == msg || TextUtils.isEmpty(msg)) {
                Log.e(tag, "日志为空")
            }else{
                // vivo 设备上改写链接格式后再输出
                if (PhoneCompany.isVivo()){
                    if (msg.contains("http:")||msg.contains("https:")){
                        Log.e(tag, msg.replace("http://", "[http]:").replace("https://", "[https]:"))
                    }else{
                        Log.e(tag, msg)
                    }
                }else{
                    Log.e(tag, msg)
                }
            }

        }
    }

    fun e(tag: String, intent: Intent?) {
        e(tag, intent?.extras)
    }

    fun e(tag: String, b: Bundle?) {
        if (null != b) {
            val set = b.keySet()
            if (null != set) {
                for (s in set) {
                    // Each key is logged with the string form of its value. A null Bundle, or a
                    // Bundle with no keys, logs nothing.
                    e(tag, "参数:$s = ${b[s]}")
                }
            }
        }
    }
}
