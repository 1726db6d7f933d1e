/*
 * Drives the work-task flow end to end against the stub server: from the home tile, through the
 * plan list, to a project's task list, its detail, its step list and its step items. Assertions
 * read both the screens and the server's stored task JSON through task and status, so each UI
 * action is checked against what the app actually submitted. Helpers wait on the tab page being
 * shown in the ViewPager2, find rows by text, open DialogFragments by type, and set a GPS fix
 * before the on-site step. The at extensions at the end make a missing view fail the test at the
 * lookup.
 */
package com.talrivel.ecsiopCode

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.jzxiang.pickerview.TimePickerDialog
import com.talrivel.ecsiopCode.filemanager.ImageManager
import com.talrivel.ecsiopCode.filemanager.adapter.FileListAdapter
import com.talrivel.ecsiopCode.module.plan.PlanActivity
import com.talrivel.ecsiopCode.module.plan.workplan.dialog.SelectWorkPauseReasonDialog
import com.talrivel.ecsiopCode.module.plan.workplan.ui.WorkTaskDetailActivity
import com.talrivel.ecsiopCode.module.plan.workplan.ui.WorkTaskListActivity
import com.talrivel.ecsiopCode.module.plan.workplan.ui.WorkTaskListAdapter
import com.talrivel.ecsiopCode.module.plan.workplan.ui.WorkTaskStepItemDetailActivity
import com.talrivel.ecsiopCode.module.plan.workplan.ui.WorkTaskStepListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.LocalDate

class WorkTaskTest : StandInTest() {

    /**
     * Reads the task's JSON object straight from the server's state, so its values reflect what
     * the app has posted.
     */
    private fun task(id: String) = server.state().workTask(id)
    private fun status(id: String) = task(id).get("status").asString

    /** 计划管理 → first project's 作业计划 → the task list. */
    private fun openTasks(account: String, password: String): WorkTaskListActivity {
        val main = loginToMain(account, password)
        main.at<View>(R.id.jihuaguanli).performClick()
        val plan = next(main, PlanActivity::class.java).get()
        // plan is an Activity, so the private Activity overload of row is used, and the row is
        // searched in the list of the tab page being shown.
        row(plan, "110kV变电站扩建工程").at<View>(R.id.btnWorkPlan).performClick()
        return next(plan, WorkTaskListActivity::class.java).get()
    }

    private fun page(activity: AppCompatActivity): View {
        val pager = activity.at<ViewPager2>(R.id.viewPager2)
        // ViewPager2's FragmentStateAdapter tags each page's fragment with f plus its item id, so
        // this finds the fragment of the current tab. Its view may not exist yet, hence the wait.
        val tag = "f" + pager.adapter!!.getItemId(pager.currentItem)
        return waitFor("tab page") { activity.supportFragmentManager.findFragmentByTag(tag)?.view }
    }

    /** The row of [list] (or of the shown tab's list) whose text contains [text]. */
    private fun row(activity: Activity, text: String, list: RecyclerView? = null): View = waitFor("row $text") {
        // The list is looked up again on every poll, since the tab page can be created or replaced
        // while waiting. Only rows currently laid out as children are searched.
        val rv = list ?: page(activity as AppCompatActivity).at(R.id.recyclerView)
        (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { v -> texts(v).any { it.contains(text) } }
    }

    /** Taps a row where the user would: its itemRootView. */
    private fun View.tap() = (findViewById<View>(R.id.itemRootView) ?: this).performClick()

    /**
     * Collects the text of every TextView under v, depth first, so a row matches on any of its
     * labels.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads the adapter's data rather than the laid-out rows, so rows scrolled out of view still
     * count. An empty list means nothing has loaded or nothing matched.
     */
    private fun taskNos(list: WorkTaskListActivity): List<String> =
        (page(list).at<RecyclerView>(R.id.recyclerView).adapter as WorkTaskListAdapter).list.map { it.taskNo!! }

    /**
     * Picks the first fragment of type D whose dialog is showing; a fragment that is added but not
     * yet shown keeps the wait going.
     */
    private inline fun <reified D : DialogFragment> dialog(activity: AppCompatActivity): D =
        waitFor("dialog ${D::class.simpleName}") { activity.supportFragmentManager.fragments.filterIsInstance<D>().firstOrNull { it.dialog?.isShowing == true } }

    /**
     * With DialogFragment as the type, whichever showing dialog fragment comes first is confirmed,
     * so only one should be open.
     */
    private fun confirm(activity: AppCompatActivity) =
        dialog<DialogFragment>(activity).dialog!!.at<View>(R.id.confirmBtn).performClick()

    /**
     * Location permissions are granted before the fix is set, and the fix is stamped with the
     * current time.
     */
    private fun fix(lat: Double, lng: Double) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
    }

    @Test
    fun workerAppliesArrivesPausesDoesStepsAndFinishesATask() {
        // The fix is in place before the screens open, so arriving on site can use it.
        fix(30.5728, 104.0668)
        val list = openTasks("worker01", "Worker@2024")
        // For this worker, the first tab lists only ZY-2024-001.
        assertEquals(listOf("ZY-2024-001"), waitFor("待办 rows") { taskNos(list).takeIf { it.isNotEmpty() } })
        row(list, "ZY-2024-001").at<View>(R.id.btnApply).performClick()
        val detail = next(list, WorkTaskDetailActivity::class.java).get()
        // Applying moves T001 on the server to status 2 and assigns worker u1, checked before the
        // detail screen is read.
        assertEquals("2", status("T001"))
        assertEquals("u1", task("T001").get("workerId").asString)
        waitFor("detail") { text(detail, R.id.taskNoTxt) == "ZY-2024-001" }
        assertEquals("110kV变电站扩建工程", text(detail, R.id.projectNameTxt))
        assertEquals("1号主变基础", text(detail, R.id.taskPlaceTxt))
        assertEquals(View.VISIBLE, detail.at<View>(R.id.btnFinish).visibility)

        // step → arrive on site with the location fix
        row(detail, "作业准备", detail.at(R.id.stepRecycler)).tap()
        val steps = next(detail, WorkTaskStepListActivity::class.java).get()
        val arrive = steps.at<View>(R.id.btnArrive)
        val pause = steps.at<View>(R.id.btnPause)
        // Before arrival, only the arrive button is enabled.
        waitFor("arrive usable") { arrive.isEnabled }
        assertFalse(pause.isEnabled)
        arrive.performClick()
        confirm(steps)
        // Arrival sets status 7 and appends a position whose latitude equals the fix set above.
        waitFor("arrived") { status("T001") == "7" }
        assertEquals("30.5728", task("T001").getAsJsonArray("positions").last().asJsonObject.get("latitude").asString)
        waitFor("pause usable") { pause.isEnabled && !arrive.isEnabled }

        // pause with a reason (a single-day task offers three)
        pause.performClick()
        val reasons = dialog<SelectWorkPauseReasonDialog>(steps).dialog!!
        val reasonList = reasons.at<RecyclerView>(R.id.recyclerView)
        reasons.at<View>(R.id.btnConfirm).performClick()
        // Confirming with no reason chosen only shows a toast, and the dialog stays open.
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast())
        assertEquals(3, reasonList.adapter!!.itemCount)
        row(steps, "天气原因", reasonList).tap()
        reasons.at<View>(R.id.btnConfirm).performClick()
        waitFor("paused") { status("T001") == "8" }
        // Choosing 天气原因 stores pause reason 2 and status 8, after which arriving is enabled again.
        assertEquals("2", task("T001").get("pauseReason").asString)
        waitFor("arrive usable again") { arrive.isEnabled && !pause.isEnabled }

        // an item without required photo: save, then finish
        row(steps, "安全技术交底", steps.at(R.id.recyclerView)).tap()
        var item = next(steps, WorkTaskStepItemDetailActivity::class.java).get()
        waitFor("item") { text(item, R.id.txtContent) == "安全技术交底：按标准流程执行" }
        assertEquals(View.VISIBLE, item.at<View>(R.id.btnSave).visibility)
        item.at<View>(R.id.btnSave).performClick()
        confirm(item)
        waitToast("提交成功")
        // After a successful save the item screen finishes itself, and the first item's server
        // status becomes 1.
        assertTrue(item.isFinishing)
        val items = task("T001").getAsJsonArray("steps")[0].asJsonObject.getAsJsonArray("items")
        assertEquals("1", items[0].asJsonObject.get("status").asString)
        // The step list refreshes when it is shown again, and the row reads 进行中.
        waitFor("step list reloaded") { texts(row(steps, "安全技术交底", steps.at(R.id.recyclerView))).contains("进行中") }

        // an item that needs a photo: a pending photo is uploaded, then the item is finished
        val photo = File(RuntimeEnvironment.getApplication().filesDir, "site.jpg")
        // An 8×8 JPEG written to app storage serves as the photo.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        // Saving it with ImageManager under the item id T001-I2 queues it as a pending upload,
        // which the item screen lists before any upload happens.
        ImageManager("T001-I2", ImageManager.userType2WorkTask).save(photo)
        row(steps, "工器具检查", steps.at(R.id.recyclerView)).tap()
        item = next(steps, WorkTaskStepItemDetailActivity::class.java).get()
        waitFor("item") { text(item, R.id.txtContent) == "工器具检查：按标准流程执行" }
        assertEquals(listOf("site.jpg"), (item.at<RecyclerView>(R.id.recyclerView).adapter as FileListAdapter).list.map { it.fileName })
        item.at<View>(R.id.btnFinish).performClick()
        confirm(item)
        // Finishing sets the second item's status on the server to 2.
        waitFor("finished item") { items[1].asJsonObject.get("status").asString == "2" }
        waitToast("提交成功")
        // Exactly one uploaded file is linked to T001-I2, with user type 2, and nothing remains
        // queued for upload afterwards.
        val uploaded = server.state().list("files").map { it.asJsonObject }.single { it.get("relationId").asString == "T001-I2" }
        assertEquals("2", uploaded.get("userType").asString)
        assertTrue(ImageManager("T001-I2", "2").queryNeedUpload().isEmpty())

        // the task detail has reloaded its steps; finish the task
        waitFor("detail reloaded") { texts(row(detail, "作业准备", detail.at(R.id.stepRecycler))).contains("进行中") }
        detail.at<View>(R.id.btnFinish).performClick()
        confirm(detail)
        // Finishing sets status 3, after which the detail screen closes.
        waitFor("task finished") { status("T001") == "3" }
        waitToast("提交成功")
        assertTrue(detail.isFinishing)
    }

    @Test
    fun taskListFiltersByKeywordAndDatesAndChecksTheirOrder() {
        val list = openTasks("worker01", "Worker@2024")
        // Index 2 is the third tab; its page fills in the start date once it is shown.
        list.at<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        waitFor("已完成 tab") { page(list).at<TextView>(R.id.startDateTxt).text.isNotEmpty() }
        assertTrue(taskNos(list).isEmpty())   // T004 was done yesterday, the range is today
        val page = page(list)
        page.at<View>(R.id.startDateTxt).performClick()
        val picker = dialog<TimePickerDialog>(list)
        val yesterday = LocalDate.now().minusDays(1)
        // DatePicker months are zero-based, hence monthValue - 1.
        picker.datePicker.updateDate(yesterday.year, yesterday.monthValue - 1, yesterday.dayOfMonth)
        (picker.dialog as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming writes the date into the field in the yyyy-MM-dd form that LocalDate.toString
        // gives.
        waitFor("picked date") { page.at<TextView>(R.id.startDateTxt).text.toString() == yesterday.toString() }
        page.at<View>(R.id.queryBtn).performClick()
        // With yesterday as the start date, the finished ZY-2024-004 appears.
        assertEquals(listOf("ZY-2024-004"), waitFor("yesterday's row") { taskNos(list).takeIf { it.isNotEmpty() } })

        // The keyword narrows the same date range to no rows.
        page.at<EditText>(R.id.keywordEt).setText("浇筑")
        page.at<View>(R.id.queryBtn).performClick()
        waitFor("no row") { taskNos(list).isEmpty() }

        // Setting the text directly skips the picker. A start date after the end date is refused
        // with a toast before any query runs.
        page.at<TextView>(R.id.startDateTxt).text = LocalDate.now().plusDays(1).toString()
        page.at<View>(R.id.queryBtn).performClick()
        assertEquals("开始日期不能大于结束日期", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun finishIsOfferedToTheWorkerOnlyOnAnOpenTask() {
        val list = openTasks("worker01", "Worker@2024")
        row(list, "ZY-2024-001").tap()       // 待办: not yet applied
        var detail = next(list, WorkTaskDetailActivity::class.java).get()
        waitFor("detail") { text(detail, R.id.taskNoTxt) == "ZY-2024-001" }
        // A task not yet applied for shows no finish button, even to the worker.
        assertEquals(View.GONE, detail.at<View>(R.id.btnFinish).visibility)
        list.at<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        row(list, "ZY-2024-003").tap()       // 进行中 (on site)
        detail = next(list, WorkTaskDetailActivity::class.java).get()
        waitFor("detail") { text(detail, R.id.taskNoTxt) == "ZY-2024-003" }
        assertEquals(View.VISIBLE, detail.at<View>(R.id.btnFinish).visibility)
    }

    @Test
    fun finishIsNotOfferedToOtherRoles() {
        val list = openTasks("jianli01", "Jianli@2024")
        // Tab index 1 lists ZY-2024-003 for this account as well, but its detail hides the finish
        // button.
        list.at<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        row(list, "ZY-2024-003").tap()
        val detail = next(list, WorkTaskDetailActivity::class.java).get()
        waitFor("detail") { text(detail, R.id.taskNoTxt) == "ZY-2024-003" }
        assertEquals(View.GONE, detail.at<View>(R.id.btnFinish).visibility)
    }

    @Test
    fun tasksReloadAfterTheScreenIsRecreated() {
        val main = loginToMain("worker01", "Worker@2024")
        main.at<View>(R.id.jihuaguanli).performClick()
        val plan = next(main, PlanActivity::class.java).get()
        row(plan, "110kV变电站扩建工程").at<View>(R.id.btnWorkPlan).performClick()
        // Keeps the controller rather than the activity, since recreate replaces the activity
        // instance and get() returns the new one.
        val screen = next(plan, WorkTaskListActivity::class.java)
        assertEquals(listOf("ZY-2024-001"), waitFor("待办 rows") { taskNos(screen.get()).takeIf { it.isNotEmpty() } })
        // rotation: the system makes the screen and its tab pages anew from their saved state
        screen.recreate()
        // The recreated screen and its restored tab pages load the list again.
        assertEquals(listOf("ZY-2024-001"), waitFor("待办 rows again") { taskNos(screen.get()).takeIf { it.isNotEmpty() } })
    }
}

/**
 * The three at helpers assert presence: a missing id throws at the lookup itself.
 */
private fun <V : View> View.at(id: Int): V = findViewById<V>(id)!!
private fun <V : View> Activity.at(id: Int): V = findViewById<V>(id)!!
private fun <V : View> android.app.Dialog.at(id: Int): V = findViewById<V>(id)!!
