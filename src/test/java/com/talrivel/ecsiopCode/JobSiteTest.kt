/*
 * Exercises the map of today's sites, reached from the home tile R.id.dangrixianchang. Markers are
 * read from the MapView's map, and their titles, icons and attached JobSiteItemResponse objects
 * are checked. onMarkerClick is called directly to open the details panel. The panel's buttons
 * lead to a new check task, the check list and its track, the work task's track and the work
 * task's detail. Other tests change the server's task data before opening the screen, covering
 * unknown project types and positions with bad coordinates. One test swaps the track screen's map
 * view for one that records lifecycle calls.
 */
package com.talrivel.ecsiopCode

import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.talrivel.ecsiopCode.module.jobsite.JobSiteActivity
import com.talrivel.ecsiopCode.module.jobsite.MapCheckListActivity
import com.talrivel.ecsiopCode.module.jobsite.MapTaskTrackActivity
import com.talrivel.ecsiopCode.module.jobsite.bean.JobSiteItemResponse
import com.talrivel.ecsiopCode.module.plan.checkplan.ui.CheckTaskDetailActivity
import com.talrivel.ecsiopCode.module.plan.workplan.ui.WorkTaskDetailActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class JobSiteTest : StandInTest() {

    /**
     * Every map assertion goes through this helper, so each screen must hold its MapView under
     * R.id.map.
     */
    private fun map(a: android.app.Activity): AMap = a.findViewById<MapView>(R.id.map)!!.map

    @Test
    fun todaysSitesOnTheMapWithPanelActions() {
        val main = loginToMain("pm01", "Pmanager@2024")
        main.findViewById<View>(R.id.dangrixianchang)!!.performClick()
        val site = next(main, JobSiteActivity::class.java).get()

        // one marker per task of today with a position, titled with its taskId and drawn by MapMarkerUtils
        val markers = waitFor("markers") { map(site).mapScreenMarkers.takeIf { it.size == 3 } }
        assertEquals(listOf("T001", "T002", "T003"), markers.map { it.options.title })
        assertTrue(markers.all { it.options.icon.bitmap.width > 0 && it.options.isFlat })
        // The previous assertion fixes the order T001, T002, T003, so index 2 is T003.
        val t003 = markers[2]
        assertEquals("2", (t003.getObject() as JobSiteItemResponse).jlStatus)
        assertEquals(30.5712, t003.options.position.latitude, 1e-9)

        // a tap opens the panel
        assertEquals(View.GONE, site.findViewById<View>(R.id.jobDetailsLayout)!!.visibility)
        map(site).onMarkerClick(t003)
        assertEquals(View.VISIBLE, site.findViewById<View>(R.id.jobDetailsLayout)!!.visibility)
        assertEquals("GIS室", text(site, R.id.mapTaskPlaceTxt))
        assertEquals("充电桩工程", text(site, R.id.mapTaskFieldTxt))

        // new patrol check task, then its detail
        site.findViewById<View>(R.id.mapNavBtn)!!.performClick()
        // The check task is created only after the confirmation dialog is accepted; the server's
        // checkTasks list then ends with the new entry.
        confirmDialog()
        val detail = next(site, CheckTaskDetailActivity::class.java).get()
        // last() relies on the new task being appended at the end of the list.
        val added = server.state().list("checkTasks").last().asJsonObject
        assertEquals("T003", added.get("taskId").asString)
        assertEquals("GX005", added.get("checkerRole").asString)
        waitFor("check detail") { text(detail, R.id.taskNoTxt) == "ZY-2024-003" }

        // related checks, and the track of their positions
        site.findViewById<View>(R.id.mapCheck)!!.performClick()
        val checks = next(site, MapCheckListActivity::class.java).get()
        // The row holding "检查人员:" is one related check; its R.id.mapTask button opens that check's
        // track.
        waitFor("check rows") { row(checks.window.decorView, "检查人员:") }!!.findViewById<View>(R.id.mapTask)!!.performClick()
        val checkTrack = next(checks, MapTaskTrackActivity::class.java).get()
        val line = waitFor("check track") { map(checkTrack).polylines.firstOrNull() }
        assertEquals(2, map(checkTrack).mapScreenMarkers.size)
        // The track runs from 30.5713 to 30.5712, one marker per point, drawn as a dotted line.
        assertEquals(listOf(30.5713, 30.5712), line.points.map { it.latitude })
        assertTrue(line.options.isDottedLine)

        // the work task's track
        site.findViewById<View>(R.id.mapDetails)!!.performClick()
        val track = next(site, MapTaskTrackActivity::class.java).get()
        waitFor("task track") { map(track).polylines.firstOrNull() }
        // The work track also has one marker per point, so the marker count equals the polyline's
        // point count.
        assertEquals(map(track).polylines[0].points.size, map(track).mapScreenMarkers.size)

        // the work task's detail
        site.findViewById<View>(R.id.mapJumpBtn)!!.performClick()
        val work = next(site, WorkTaskDetailActivity::class.java).get()
        waitFor("work detail") { text(work, R.id.taskNoTxt) == "ZY-2024-003" }
    }

    /** 当日现场 with its markers, one per task of today with a position. */
    private fun openSite(): JobSiteActivity {
        // Server data must be changed before this call, because the screen loads its tasks when it
        // opens.
        val main = loginToMain("pm01", "Pmanager@2024")
        main.findViewById<View>(R.id.dangrixianchang)!!.performClick()
        val site = next(main, JobSiteActivity::class.java).get()
        waitFor("markers") { map(site).mapScreenMarkers.takeIf { it.size == 3 } }
        return site
    }

    /**
     * single() throws if zero or several markers carry the title, so each taskId must appear once
     * on the map.
     */
    private fun marker(site: JobSiteActivity, taskId: String) = map(site).mapScreenMarkers.single { it.options.title == taskId }

    @Test
    fun tasksWithoutOrOutsideTheProjectTypesGetMarkersAndAPanel() {
        // T001 gets project type "13" and T002 loses its projectType; both must still get a drawn
        // marker, and T002's panel shows an empty field text.
        server.state().workTask("T001").addProperty("projectType", "13")
        server.state().workTask("T002").remove("projectType")
        val site = openSite()
        assertTrue(map(site).mapScreenMarkers.all { it.options.icon.bitmap.width > 0 })

        map(site).onMarkerClick(marker(site, "T003"))
        assertEquals("充电桩工程", text(site, R.id.mapTaskFieldTxt))
        map(site).onMarkerClick(marker(site, "T002"))
        assertEquals("电缆沟A段", text(site, R.id.mapTaskPlaceTxt))
        assertEquals("", text(site, R.id.mapTaskFieldTxt))
    }

    @Test
    fun trackSkipsAPositionWithoutNumericCoordinates() {
        val positions = server.state().workTask("T003").getAsJsonArray("positions")
        // Three positions are added: one without a latitude, one with a non-numeric latitude and
        // one valid. Only the valid one joins the track, so the latitudes become 30.5712 then
        // 30.5720.
        positions.add(JsonObject().apply { addProperty("longitude", "104.0640") })
        positions.add(JsonObject().apply { addProperty("latitude", "北纬30度"); addProperty("longitude", "104.0650") })
        positions.add(JsonObject().apply { addProperty("latitude", "30.5720"); addProperty("longitude", "104.0660") })
        val site = openSite()
        map(site).onMarkerClick(marker(site, "T003"))
        site.findViewById<View>(R.id.mapDetails)!!.performClick()
        val track = next(site, MapTaskTrackActivity::class.java).get()
        val line = waitFor("task track") { map(track).polylines.firstOrNull() }
        assertEquals(listOf(30.5712, 30.5720), line.points.map { it.latitude })
        assertEquals(2, map(track).mapScreenMarkers.size)
    }

    /** A map view that records the lifecycle calls it gets. */
    class RecordingMapView(context: android.content.Context) : MapView(context) {
        /**
         * Calls are recorded in order, and no override calls super, so the underlying map receives
         * none of them.
         */
        val calls = mutableListOf<String>()
        override fun onResume() { calls.add("resume") }
        override fun onPause() { calls.add("pause") }
        override fun onSaveInstanceState(outState: android.os.Bundle) { calls.add("save") }
        override fun onDestroy() { calls.add("destroy") }
    }

    @Test
    fun trackScreenPassesItsLifecycleToTheMap() {
        val site = openSite()
        map(site).onMarkerClick(marker(site, "T003"))
        site.findViewById<View>(R.id.mapDetails)!!.performClick()
        val screen = next(site, MapTaskTrackActivity::class.java)
        waitFor("task track") { map(screen.get()).polylines.firstOrNull() }
        // the stand-in map view keeps nothing of these calls: the screen's binding gets a recording one
        val binding = com.talrivel.ecsiopCode.base.BaseActivity::class.java.getDeclaredField("myViewBinding").apply { isAccessible = true }.get(screen.get())
        val recorder = RecordingMapView(screen.get())
        binding.javaClass.getField("map").apply { isAccessible = true }.set(binding, recorder)
        // stop() runs but RecordingMapView records no stop, so five entries are expected.
        screen.pause().resume().pause().saveInstanceState(android.os.Bundle()).stop().destroy()
        assertEquals(listOf("pause", "resume", "pause", "save", "destroy"), recorder.calls)
    }
}
