/*
 * Connects to the heartbeat service and, once bound, passes the listener given at construction to
 * the service instance; the binder is kept while connected and dropped on disconnect.
 */
package com.talrivel.ecsiopCode.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

class HeartbeatConnection(private val messageCountListener: MessageCountListener) :
        ServiceConnection {
    private var heartbeatBinder: HeartbeatService.HeartbeatBinder? = null


    override fun onServiceDisconnected(name: ComponentName?) {
        heartbeatBinder = null
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        if (service != null) {
            heartbeatBinder = service as HeartbeatService.HeartbeatBinder
            service.getService().setMessageCountListener(messageCountListener)
        }
    }


}
