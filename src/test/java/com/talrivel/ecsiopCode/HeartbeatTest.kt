/*
 * Checks that the heartbeat service, bound from the home screen after login, posts the device
 * position to the server only when a GPS location is available. The test grants location
 * permissions and captures the bind intent and the app's single HeartbeatConnection. It then
 * builds the service itself from that intent, handing its binder to the connection as the platform
 * would. A first instance runs with no location and must upload nothing. A second, created after a
 * last known GPS location is set, must upload exactly that latitude and longitude.
 */
package com.talrivel.ecsiopCode

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.talrivel.ecsiopCode.service.HeartbeatConnection
import com.talrivel.ecsiopCode.service.HeartbeatService
import com.talrivel.ecsiopCode.utils.map.LocationUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class HeartbeatTest : StandInTest() {

    @Test
    fun tickPostsTheLocationFixAndAFailedFixSkipsIt() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = loginToMain("worker01", "Worker@2024") // heartbeat length 1 minute
        val bind = waitFor("heartbeat bind") { shadowOf(main).nextStartedService }
        assertEquals(HeartbeatService::class.java.name, bind.component!!.className)
        val connection = shadowOf(app).boundServiceConnections.filterIsInstance<HeartbeatConnection>().single()

        // the platform creates the bound service and hands its binder over; no fix yet: the tick sends nothing
        val first = Robolectric.buildService(HeartbeatService::class.java, bind).create()
        connection.onServiceConnected(bind.component, first.get().onBind(bind))
        // The LocationUtils log line starting with "gps定位" marks the failed location lookup; the
        // sleep and looper idle then leave time for any upload the tick would make.
        waitFor("failed fix") { ShadowLog.getLogsForTag(LocationUtils::class.java.canonicalName).any { it.msg.startsWith("gps定位") } }
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(server.state().lastPosition("worker01"))
        first.destroy()

        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.2304; longitude = 121.4737; time = System.currentTimeMillis()
        }
        // Setting the last known GPS location before building the second instance lets its first
        // tick find a position; the server records the coordinates as the strings asserted below.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        val second = Robolectric.buildService(HeartbeatService::class.java, bind).create()
        val position = waitFor("uploaded position") { server.state().lastPosition("worker01") }
        assertArrayEquals(arrayOf("31.2304", "121.4737"), position)
        second.destroy()
    }
}
