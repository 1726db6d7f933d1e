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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class JobSiteTest : StandInTest() {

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
        confirmDialog()
        val detail = next(site, CheckTaskDetailActivity::class.java).get()
        val added = server.state().list("checkTasks").last().asJsonObject
        assertEquals("T003", added.get("taskId").asString)
        assertEquals("GX005", added.get("checkerRole").asString)
        waitFor("check detail") { text(detail, R.id.taskNoTxt) == "ZY-2024-003" }

        // related checks, and the track of their positions
        site.findViewById<View>(R.id.mapCheck)!!.performClick()
        val checks = next(site, MapCheckListActivity::class.java).get()
        waitFor("check rows") { row(checks.window.decorView, "检查人员:") }!!.findViewById<View>(R.id.mapTask)!!.performClick()
        val checkTrack = next(checks, MapTaskTrackActivity::class.java).get()
        val line = waitFor("check track") { map(checkTrack).polylines.firstOrNull() }
        assertEquals(2, map(checkTrack).mapScreenMarkers.size)
        assertEquals(listOf(30.5713, 30.5712), line.points.map { it.latitude })
        assertTrue(line.options.isDottedLine)

        // the work task's track
        site.findViewById<View>(R.id.mapDetails)!!.performClick()
        val track = next(site, MapTaskTrackActivity::class.java).get()
        waitFor("task track") { map(track).polylines.firstOrNull() }
        assertEquals(map(track).polylines[0].points.size, map(track).mapScreenMarkers.size)

        // the work task's detail
        site.findViewById<View>(R.id.mapJumpBtn)!!.performClick()
        val work = next(site, WorkTaskDetailActivity::class.java).get()
        waitFor("work detail") { text(work, R.id.taskNoTxt) == "ZY-2024-003" }
    }
}
