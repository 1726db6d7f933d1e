/*
 * Builds and posts notifications with the application context, creating a channel first on Android
 * O and later. Each build bumps a counter that becomes the notification id, so successive
 * notifications stack rather than replace one another. The public entry posts a persistent
 * service-start notice that opens the main activity when tapped.
 */
package com.talrivel.ecsiopCode.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.talrivel.ecsiopCode.MESApplication
import com.talrivel.ecsiopCode.R
import com.talrivel.ecsiopCode.module.main.MainActivity
import com.talrivel.ecsiopCode.utils.DeviceUtils

import kotlin.Lazy

object NotificationUtils {
    /**
     * Resolved on first use, so the system service is looked up only when a notification is built.
     */
    private val notificationCompat: Lazy<NotificationManager> = lazy { ContextCompat.getSystemService(getContext(), NotificationManager::class.java) as NotificationManager }
    private val notificationJumpMessage = 1001
    /**
     * Incremented before every build, so the first notification gets id 1 and the second id 2.
     */
    private var notificationCount = 0

    private fun getContext(): MESApplication {
        return MESApplication.getContext()
    }


    private fun getBuild(channelId: String = getContext().packageName, channelName: String = "心跳服务"): NotificationCompat.Builder {

        notificationCount++

        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT).apply {
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC//设置通知的安全等级
                // 不显示桌面右上角角标
                setShowBadge(false)
                // 灯光
                enableLights(true)
                // 震动
                enableVibration(true)
            }
            // Runs on every build; creating a channel whose id already exists does not reset
            // settings the user changed, such as importance.
            notificationCompat.value.createNotificationChannel(mChannel)
            NotificationCompat.Builder(getContext(), channelId)
        } else {
            NotificationCompat.Builder(getContext())
        }
        builder.setSmallIcon(R.mipmap.launcher_icon)
                .setWhen(System.currentTimeMillis())
        return builder
    }

    private fun getDefaultPending(): PendingIntent {
        val intent = Intent(getContext(), MainActivity::class.java)
        // Request code 0 and no extras, so each call yields an equivalent immutable PendingIntent.
        return PendingIntent.getActivity(getContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    fun longTimeNotification() {
        val title = "MES"
        val content = "心跳服务启动"
        // autoCancel false keeps this notice in the shade after it is tapped.
        showNotification(title, content, getDefaultPending(), false)
    }

    private fun showNotification(title: String, content: String, pendingIntent: PendingIntent, autoCancel: Boolean = true) {
        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder = getBuild()
        // The vibration pattern waits 0 ms, vibrates 1000 ms, pauses 1000 ms and vibrates 1000 ms;
        // on O and later, the channel's settings govern sound and vibration instead.
        builder.setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setTicker(title)
                .setAutoCancel(autoCancel)
                .setSound(sound)
                .setVibrate(longArrayOf(0, 1000, 1000, 1000))
        val notification = builder.build()
        notificationCompat.value.notify(notificationCount, notification)

        DeviceUtils.isM11()
    }
}
