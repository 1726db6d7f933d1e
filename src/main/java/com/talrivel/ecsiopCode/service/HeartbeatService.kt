/*
 * Runs a repeating timer that asks for a background location fix and, on success, stores the
 * coordinates and posts a heartbeat request carrying them and the logged-in role id. The interval
 * is the login-provided time value in minutes, and the timer is cancelled in onDestroy. Clients
 * bind through the inner binder to reach the service instance and set a message-count listener.
 */
package com.talrivel.ecsiopCode.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import com.talrivel.ecsiopCode.MESApplication
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.login.LoginUser
import com.talrivel.ecsiopCode.module.main.bean.HeartBeatRequest
import com.talrivel.ecsiopCode.network.BackgroundObserver
import com.talrivel.ecsiopCode.service.model.HeartbeatResponse
import com.talrivel.ecsiopCode.utils.LogUtil
import com.talrivel.ecsiopCode.utils.map.LocationUtils
import com.talrivel.ecsiopCode.utils.map.MyLocationListener

import io.reactivex.schedulers.Schedulers

import java.util.Timer
import java.util.TimerTask

class HeartbeatService : Service() {
    val myTag = this::class.java.simpleName
    private lateinit var timer: Timer
    /**
     * One minute in milliseconds, so a stored time of 5 gives a period of 5 × 60000 = 300000 ms.
     */
    private val periodTime: Long = 60 * 1000L
    private var messageCountListener: MessageCountListener? = null
    private lateinit var heartbeatBinder: HeartbeatBinder
    var latitude = 0.0
    var longitude = 0.0

    override fun onCreate() {
        super.onCreate()
        heartbeatBinder = HeartbeatBinder()
        timer = Timer()
        // The first run comes after 2000 ms, then one run every period; Timer.schedule throws
        // IllegalArgumentException if the computed period is zero or negative.
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Each tick builds a new listener, and a failed location lookup skips that tick's
                // heartbeat entirely.
                val myLocationListener = MyLocationListener { isSuccess, gpsPoint, _ ->
                    if (isSuccess) {
                        latitude = gpsPoint.latitude
                        longitude = gpsPoint.longitude
                        heartbeatHttpRequest(latitude, longitude)
                    }
                }
                LocationUtils.backgroundLocation(applicationContext, myLocationListener)
            }

        }, 2000L, LoginUser.getTime().toInt() * periodTime)
    }

    override fun onBind(intent: Intent): IBinder {
        return this.heartbeatBinder
    }

    inner class HeartbeatBinder : Binder() {
        fun getService(): HeartbeatService {
            return this@HeartbeatService
        }
    }

    fun setMessageCountListener(messageCountListener: MessageCountListener) {
        this.messageCountListener = messageCountListener
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }


    /*
    * 心跳服务请求
    * */
    fun heartbeatHttpRequest(latitude: Double, longitude: Double) {
        val heartBeatRequest = HeartBeatRequest().apply {
            setLatitude(latitude.toString())
            setLongitude(longitude.toString())
            setRoleId(LoginUser.getRoleId())
        }

        // Subscribed on the IO scheduler; a success response is ignored and a failure is only
        // logged.
        ApiUtils.loginApi.heartbeat(heartBeatRequest).subscribeOn(Schedulers.io()).subscribe(object : BackgroundObserver<HeartbeatResponse>(MESApplication.getContext()) {
            override fun onSuccess(response: HeartbeatResponse) {
            }

            override fun onFailure(e: Throwable?, errorMsg: String) {
                LogUtil.e(myTag, "心跳服务请求失败 $errorMsg")
            }
        })
    }


}
