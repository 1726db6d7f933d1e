/*
 * Shows short toasts from any thread and also acts as a broadcast receiver. onReceive reads the
 * EXTRA_MESSAGE string and passes it to show. show ignores null or empty text and posts to the
 * main looper when called from another thread.
 */
package com.talrivel.ecsiopCode.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.talrivel.ecsiopCode.MESApplication

/**
 * 全局Toast提示，可在任意线程调用；实例作为广播接收者显示广播携带的提示内容
 */
class ToastUtils private constructor() : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        show(intent?.getStringExtra(EXTRA_MESSAGE))
    }

    companion object {
        //广播中提示内容的key
        const val EXTRA_MESSAGE = "message"

        /**
         * The private constructor makes this single instance, returned by getInstance, the only
         * receiver object.
         */
        private val instance = ToastUtils()
        private val mainHandler = Handler(Looper.getMainLooper())

        @JvmStatic
        fun getInstance(): ToastUtils = instance

        /**
         * 显示提示，空内容不显示；非主线程调用时切换到主线程显示
         */
        fun show(msg: String?) {
            if (msg.isNullOrEmpty()) return
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Toast.makeText(MESApplication.getContext(), msg, Toast.LENGTH_SHORT).show()
            } else {
                mainHandler.post {
                    Toast.makeText(MESApplication.getContext(), msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
