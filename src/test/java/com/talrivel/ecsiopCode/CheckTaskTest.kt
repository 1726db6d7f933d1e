/*
 * Robolectric tests of the check-task flow as user jianli01. Each test opens the plan screen and
 * picks the project's check plan, then accepts, starts, fills in steps and finishes checks,
 * reading the results back from the test server's state. openCheckTasks brings each test to the
 * task list, page finds the fragment of the current tab, and st reads server state fresh on each
 * use. Order matters: a location fix must exist before a check starts, and a step's photo must be
 * saved through ImageManager before the step screen is opened again.
 */
package com.talrivel.ecsiopCode

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.talrivel.ecsiopCode.filemanager.ImageManager
import com.talrivel.ecsiopCode.module.common.dialog.DictSelector
import com.talrivel.ecsiopCode.module.plan.PlanActivity
import com.talrivel.ecsiopCode.module.plan.checkplan.ui.CheckTaskDetailActivity
import com.talrivel.ecsiopCode.module.plan.checkplan.ui.CheckTaskListActivity
import com.talrivel.ecsiopCode.module.plan.checkplan.ui.CheckTaskStepDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.State
import java.io.File

class CheckTaskTest : StandInTest() {

    /**
     * A getter, so every use asks the server again and sees changes made since the last read.
     */
    private val st: State get() = server.state()

    /**
     * Status codes come back as strings. In the flow below, C001 reads 2 after accepting, 7 after
     * starting and 3 after finishing.
     */
    private fun checkStatus(checkId: String) = st.checkTask(checkId).get("status").asString

    @Test
    fun supervisorAcceptsStartsChecksAndFinishes() {
        val list = openCheckTasks()

        // 待办: accept C001 (task T002)
        waitFor("to-do row") { row(page(list), "ZY-2024-002") }!!.findViewById<View>(R.id.btnApply)!!.performClick()
        waitFor("accepted") { checkStatus("C001") == "2" }

        // 进行中: search, then start C001 with a location fix
        list.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        waitFor("doing rows") { row(page(list), "GIS设备安装") }
        page(list).findViewById<EditText>(R.id.keywordEt)!!.setText("电缆")
        page(list).findViewById<View>(R.id.queryBtn)!!.performClick()
        // The keyword must drop the GIS设备安装 row and keep 110kV电缆敷设, so the wait checks both rows.
        waitFor("search result") { row(page(list), "GIS设备安装") == null && row(page(list), "110kV电缆敷设") != null }
        val app = RuntimeEnvironment.getApplication()
        // Starting needs location permission and a last known GPS fix, and both are set before the
        // click. The latitude is read back from the saved positions below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.5741; longitude = 104.0702; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        row(page(list), "110kV电缆敷设")!!.findViewById<View>(R.id.btnStartCheck)!!.performClick()
        val detail = next(list, CheckTaskDetailActivity::class.java).get()
        // Checked once the detail screen has started; the first saved position carries the fix's
        // latitude as text.
        assertEquals("7", checkStatus("C001"))
        assertEquals("30.5741", st.checkTask("C001").getAsJsonArray("positions")[0].asJsonObject.get("latitude").asString)

        waitFor("detail") { text(detail, R.id.taskNoTxt) == "ZY-2024-002" }
        assertEquals("110kV变电站扩建工程", text(detail, R.id.projectNameTxt))
        assertEquals("电缆沟A段", text(detail, R.id.taskPlaceTxt))
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.btnFinish)!!.visibility)

        // a step: memo and a photo are required
        waitFor("step row") { row(detail.window.decorView, "安全措施检查") }!!.findViewById<View>(R.id.itemRootView)!!.performClick()
        // step is a controller kept in a var because the step screen is opened twice; each get
        // reads the screen that is current.
        var step = next(detail, CheckTaskStepDetailActivity::class.java)
        // The step counts as editable only once the finish button has a listener and the action
        // layout is visible.
        waitFor("editable") { step.get().findViewById<View>(R.id.btnFinish)!!.hasOnClickListeners() && step.get().findViewById<View>(R.id.actionLayout)!!.visibility == View.VISIBLE }
        // The memo is checked first and the photo second. Each submit passes through the confirm
        // dialog before either check.
        step.get().findViewById<View>(R.id.btnFinish)!!.performClick(); confirmDialog()
        waitToast("请填写检查情况")
        step.get().findViewById<EditText>(R.id.etCheckMemo)!!.setText("围栏完好")
        step.get().findViewById<View>(R.id.btnFinish)!!.performClick(); confirmDialog()
        waitToast("请拍摄图片")
        // Closes this step screen so the next tap opens a new one.
        step.get().finish()

        // a photo saved through the app's own ImageManager, then the step again
        val photo = File(app.cacheDir, "check.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        ImageManager("C001-1", "3").save(photo)
        row(detail.window.decorView, "安全措施检查")!!.findViewById<View>(R.id.itemRootView)!!.performClick()
        step = next(detail, CheckTaskStepDetailActivity::class.java)
        waitFor("editable") { step.get().findViewById<View>(R.id.btnFinish)!!.hasOnClickListeners() && step.get().findViewById<View>(R.id.actionLayout)!!.visibility == View.VISIBLE }
        step.get().findViewById<EditText>(R.id.etCheckMemo)!!.setText("围栏完好")
        step.get().findViewById<View>(R.id.btnFinish)!!.performClick(); confirmDialog()
        waitToast("提交成功")
        assertTrue(step.get().isFinishing)
        // steps[0] is the 安全措施检查 step; its status 2 and its memo are what the submit saved.
        val saved = st.checkTask("C001").getAsJsonArray("steps")[0].asJsonObject
        assertEquals("2", saved.get("status").asString)
        assertEquals("围栏完好", saved.get("checkMemo").asString)
        // single also proves that exactly one upload happened.
        assertEquals("C001-1", st.uploads().single().get("relationId").asString)
        waitFor("detail reloaded") { row(detail.window.decorView, "已完成") }

        // finish the check
        ShadowToast.reset()
        detail.findViewById<View>(R.id.btnFinish)!!.performClick(); confirmDialog()
        waitToast("提交成功")
        assertEquals("3", checkStatus("C001"))
        assertTrue(detail.isFinishing)
    }

    @Test
    fun startWithoutLocationFixStaysInList() {
        val list = openCheckTasks()
        list.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        // No permission or fix is set here, so starting C002 fails with a toast. Its status stays
        // 2, and no detail screen starts.
        waitFor("C002 row") { row(page(list), "GIS设备安装") }!!.findViewById<View>(R.id.btnStartCheck)!!.performClick()
        waitFor("location error") { ShadowToast.getTextOfLatestToast()?.startsWith("定位失败") }
        assertEquals("2", checkStatus("C002"))
        assertTrue(generateSequence { shadowOf(list).nextStartedActivity }.none { it.component?.className == CheckTaskDetailActivity::class.java.name })
    }

    private fun openCheckTasks(): CheckTaskListActivity {
        val main = loginToMain("jianli01", "Jianli@2024")
        main.findViewById<View>(R.id.jihuaguanli)!!.performClick()
        val plan = next(main, PlanActivity::class.java).get()
        waitFor("project row") { row(page(plan), "110kV变电站扩建工程") }!!.findViewById<View>(R.id.btnCheckPlan)!!.performClick()
        return next(plan, CheckTaskListActivity::class.java).get()
    }

    /** The page of the tab shown now. */
    private fun page(a: FragmentActivity): View {
        val pager = a.findViewById<ViewPager2>(R.id.viewPager2)!!
        // FragmentStateAdapter tags each page fragment "f" plus its item id, so when ids equal
        // positions, tab 1 is "f1". The fragment's view is null until the fragment creates it.
        val tag = "f" + pager.adapter!!.getItemId(pager.currentItem)
        return waitFor("tab page") { a.supportFragmentManager.findFragmentByTag(tag)?.view }
    }

    @Test
    fun anEditableStepLetsTheCheckerPickItsResult() {
        val list = openCheckTasks()
        list.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        // the first 进行中 row is C002; its step 2 gets a photo, the other needed thing
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "check.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        ImageManager("C002-2", "3").save(photo)
        waitFor("C002 row") { row(page(list), "GIS设备安装") }!!.findViewById<View>(R.id.itemRootView)!!.performClick()
        val detail = next(list, CheckTaskDetailActivity::class.java).get()
        waitFor("step row") { row(detail.window.decorView, "人员到位检查") }!!.findViewById<View>(R.id.itemRootView)!!.performClick()
        val step = next(detail, CheckTaskStepDetailActivity::class.java).get()

        val selector = step.findViewById<View>(R.id.btnSelectResult)!!
        waitFor("result selector") { selector.visibility == View.VISIBLE }
        // Before anything is picked, the result reads 没问题.
        assertEquals("没问题", text(step, R.id.txtCheckResult))
        selector.performClick()
        // The picker is a DictSelector dialog fragment in the step screen's fragment manager, and
        // its dialog exists only once shown.
        val picker = waitFor("result picker") { step.supportFragmentManager.fragments.filterIsInstance<DictSelector>().firstOrNull()?.dialog }
        row(picker.window!!.decorView, "一般问题")!!.findViewById<View>(R.id.stateTxt)!!.performClick()
        assertEquals("一般问题", text(step, R.id.txtCheckResult))

        step.findViewById<EditText>(R.id.etCheckMemo)!!.setText("人员齐全")
        step.findViewById<View>(R.id.btnFinish)!!.performClick(); confirmDialog()
        waitToast("提交成功")
        // steps[1] is step 2; choosing 一般问题 is saved as checkResult 1.
        assertEquals("1", st.checkTask("C002").getAsJsonArray("steps")[1].asJsonObject.get("checkResult").asString)
    }

    @Test
    fun checkTasksReloadAfterTheScreenIsRecreated() {
        val main = loginToMain("jianli01", "Jianli@2024")
        main.findViewById<View>(R.id.jihuaguanli)!!.performClick()
        val plan = next(main, PlanActivity::class.java).get()
        waitFor("project row") { row(page(plan), "110kV变电站扩建工程") }!!.findViewById<View>(R.id.btnCheckPlan)!!.performClick()
        // The controller is kept so recreate can be driven on it and get returns whichever
        // activity is in place at the time.
        val screen = next(plan, CheckTaskListActivity::class.java)
        waitFor("to-do row") { row(page(screen.get()), "ZY-2024-002") }
        // rotation: the system makes the screen and its tab pages anew from their saved state
        screen.recreate()
        // page reads screen.get() again, so it looks at the recreated activity and its restored
        // tab pages, not the old instance.
        waitFor("to-do row again") { row(page(screen.get()), "ZY-2024-002") }
    }
}
