/*
 * Runs the plan (方案) screens of the project screen as pm01, from opening a project row through
 * creating, editing, submitting, auditing and deleting a plan, and reads the server's state
 * directly to check what each step stored. The screen pages plans over three tabs,
 * SchemeUnderFragment, SchemeAuditFragment and SchemeFinshFragment, and which tab lists a plan
 * depends on its status on the server. Helpers find a page's fragment, wait for a list to show an
 * exact set of rows keyed by description, search, confirm dialogs, pick dates and choose from
 * selection dialogs. Some tests change server state before opening the screen, and some change it
 * while the screen is open and then use pause and resume to make the lists reload.
 */
package com.talrivel.ecsiopCode

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.jzxiang.pickerview.TimePickerDialog
import com.talrivel.ecsiopCode.filemanager.ImageManager
import com.talrivel.ecsiopCode.module.engineer.EngineerComplieActivity
import com.talrivel.ecsiopCode.module.engineer.dialog.ProgressEditDialog
import com.talrivel.ecsiopCode.module.engineer.dialog.SeletDialog
import com.talrivel.ecsiopCode.module.engineer.dialog.SeletRiskDialog
import com.talrivel.ecsiopCode.module.engineer.scheme.SchemeActivity
import com.talrivel.ecsiopCode.module.engineer.scheme.SchemeDetailsActivity
import com.talrivel.ecsiopCode.module.engineer.scheme.fragment.SchemeAuditFragment
import com.talrivel.ecsiopCode.module.engineer.scheme.fragment.SchemeFinshFragment
import com.talrivel.ecsiopCode.module.engineer.scheme.fragment.SchemeUnderFragment
import com.talrivel.ecsiopCode.module.plan.PlanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.LocalDate

class SchemeTest : StandInTest() {

    /**
     * A getter rather than a stored value, so each access asks the server for its state at that
     * moment.
     */
    private val st get() = server.state()

    /** 计划管理 → plan row [index] (0: 110kV变电站扩建工程, role "1"; 1: 风电场集电线路改造工程, role "2") → 方案. */
    private fun openSchemes(index: Int = 0): ActivityController<SchemeActivity> {
        val main = loginToMain("pm01", "Pmanager@2024")
        main.findViewById<View>(R.id.jihuaguanli)!!.performClick()
        val plan = next(main, PlanActivity::class.java).get()
        val pager = plan.findViewById<ViewPager2>(R.id.viewPager2)!!
        // Always reads page 0 of the plan screen, whose fragment is tagged "f" plus the first item
        // id.
        val page = waitFor("plan page") { plan.supportFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(0))?.view }
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor("plan rows") { list.childCount > index }
        list.getChildAt(index).findViewById<View>(R.id.btnFangAn)!!.performClick()
        return next(plan, SchemeActivity::class.java)
    }

    /**
     * The first fragment of class F that has inflated its view; the reified type lets each tab's
     * fragment class be picked by name.
     */
    private inline fun <reified F : Fragment> page(a: SchemeActivity): View =
        waitFor("page ${F::class.simpleName}") { a.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.view }

    /** The list's rows once it shows [count] of them, as plan description to row view. */
    private fun rows(list: RecyclerView, count: Int): Map<String, View> = waitFor("$count rows") {
        (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.scheme_shuoming)!!.text.toString() }
            .takeIf { it.size == count && list.adapter!!.itemCount == count }
    }

    /** Types [keyword] into the page's search box and presses its search button. */
    private fun search(page: View, keyword: String) {
        page.findViewById<EditText>(R.id.keywordEt)!!.setText(keyword)
        // The pages name their search button differently; the first id is tried, then the second,
        // and having neither fails the !!.
        page.findViewById<View>(R.id.scheme_query)?.performClick() ?: page.findViewById<View>(R.id.schemeQuery)!!.performClick()
    }

    /** Looked up under the stand-in's lock: the server may be adding a plan meanwhile. */
    private fun scheme(desc: String): JsonObject? = st.find("schemes", "workPlanDesc", desc)

    /** Confirms the ProgressEditDialog the fragment shows. */
    private fun confirm(fragment: Fragment) =
        waitFor("confirm dialog") { fragment.childFragmentManager.fragments.filterIsInstance<ProgressEditDialog>().firstOrNull()?.dialog }
            .findViewById<View>(R.id.ok)!!.performClick()

    /** Picks [day] in the date picker the screen opened. */
    private fun pickDate(a: AppCompatActivity, day: LocalDate) {
        val picker = waitFor("date picker") { a.supportFragmentManager.fragments.filterIsInstance<TimePickerDialog>().firstOrNull()?.datePicker }
        // DatePicker months run from 0 to 11 while LocalDate's run from 1 to 12, so a March date
        // is passed as month 2.
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        (ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // Returns only once the picker fragment is gone, so the next tap does not reach a picker
        // that is still closing.
        waitFor("picker closed") { a.supportFragmentManager.fragments.none { it is TimePickerDialog } }
    }

    private fun choose(a: AppCompatActivity, dialog: Class<out Fragment>, index: Int) {
        // The dialog is found by class in the activity's fragments and the list is read from its
        // dialog window once it is shown.
        val list = waitFor("choices") { (a.supportFragmentManager.fragments.firstOrNull { dialog.isInstance(it) } as? androidx.fragment.app.DialogFragment)?.dialog }
            .findViewById<RecyclerView>(R.id.select_list)!!
        waitFor("choice rows") { list.childCount > index }
        // Rows pick by position: SeletRiskDialog row 2 gives 三级风险, stored as riskLevel "3", and
        // SeletDialog row 0 is the choice that approves an audit.
        list.getChildAt(index).findViewById<View>(R.id.stateTxt)!!.performClick()
    }

    @Test
    fun newSchemeIsCheckedSavedWithItsPhotoAndDeleted() {
        val controller = openSchemes()
        val schemes = controller.get()
        val underPage = page<SchemeUnderFragment>(schemes)
        assertEquals(View.VISIBLE, underPage.findViewById<View>(R.id.create)!!.visibility)
        val under = underPage.findViewById<RecyclerView>(R.id.scheme_un_rlv)!!
        rows(under, 1).getValue("主变吊装专项施工方案")
        underPage.findViewById<View>(R.id.create)!!.performClick()
        val compile = next(schemes, EngineerComplieActivity::class.java).get()

        // Nothing filled in yet: saving first complains about the risk level.
        compile.findViewById<View>(R.id.btnSave)!!.performClick()
        waitToast("请填写风险等级")
        val today = LocalDate.now()
        compile.findViewById<View>(R.id.end)!!.performClick()
        // The end date is set first, so a start four days after it is refused and the start field
        // stays empty.
        pickDate(compile, today.plusDays(5))
        compile.findViewById<View>(R.id.start)!!.performClick()
        pickDate(compile, today.plusDays(9))
        waitToast("开始日期不能大于结束日期")
        assertEquals("", text(compile, R.id.startTime))
        compile.findViewById<View>(R.id.start)!!.performClick()
        pickDate(compile, today.plusDays(1))
        // The valid start keeps the end picked earlier: start is today plus 1, end is today plus
        // 5.
        assertEquals(today.plusDays(1).toString(), text(compile, R.id.startTime))
        assertEquals(today.plusDays(5).toString(), text(compile, R.id.endTime))
        compile.findViewById<View>(R.id.engineer_risk)!!.performClick()
        choose(compile, SeletRiskDialog::class.java, 2)
        assertEquals("三级风险", text(compile, R.id.tv_risk))
        compile.findViewById<EditText>(R.id.desc)!!.setText("脚手架搭设施工方案")
        compile.findViewById<View>(R.id.btnSave)!!.performClick()
        waitToast("请拍摄图片")
        // A plan without a photo is refused before anything reaches the server.
        assertEquals(null, scheme("脚手架搭设施工方案"))

        // A photo enters the grid the way the camera result does: saved by the plan's ImageManager, then added.
        val images = ImageManager("", ImageManager.userType1Scheme)
        // The file is placed at the path ImageManager generates and filled with the fixture image,
        // whose bytes are compared with the upload below.
        val photo = File(images.generateFilePath(true)).apply { writeBytes(File("stubs/server/files/site.png").readBytes()) }
        compile.mFileListAdapter.add(images.save(photo))
        // The adapter redraws only after notifyRefresh, and the save reads the photo list from
        // this adapter.
        compile.mFileListAdapter.notifyRefresh()
        compile.findViewById<View>(R.id.btnSave)!!.performClick()
        waitToast("保存成功")
        // The screen closes only after the photo upload, not at the save toast.
        waitFor("upload then close") { compile.isFinishing }
        val saved = scheme("脚手架搭设施工方案")!!
        assertEquals("P001", saved.get("projectId").asString)
        assertEquals("3", saved.get("riskLevel").asString)
        assertEquals(today.plusDays(1).toString(), saved.get("startDate").asString)
        assertEquals(today.plusDays(5).toString(), saved.get("endDate").asString)
        val id = saved.get("workPlanId").asString
        // The photo is tied to the plan by relationId equal to the new workPlanId; single fails if
        // the plan got no upload or more than one.
        val upload = st.uploads().single { it.get("relationId").let { r -> !r.isJsonNull && r.asString == id } }
        assertTrue(st.uploadBytes(upload.get("fileId").asString).contentEquals(File("stubs/server/files/site.png").readBytes()))

        // Pause and resume make the list re-fetch, and it now holds the template plan plus the new
        // one.
        controller.pause().resume()
        val row = rows(under, 2).getValue("脚手架搭设施工方案")
        assertEquals("三级风险", row.findViewById<TextView>(R.id.scheme_dengji)!!.text.toString())
        assertEquals("待提交", row.findViewById<TextView>(R.id.state)!!.text.toString())
        row.findViewById<View>(R.id.scheme_delete)!!.performClick()
        confirm(schemes.supportFragmentManager.fragments.filterIsInstance<SchemeUnderFragment>().first())
        // The delete is checked on the server first and then in the list, which drops back to the
        // single template row.
        waitFor("deleted") { scheme("脚手架搭设施工方案") == null }
        rows(under, 1).getValue("主变吊装专项施工方案")
    }

    @Test
    fun editedSchemeIsSubmittedAuditedAndListedAsAudited() {
        val controller = openSchemes()
        val schemes = controller.get()
        val underFragment = schemes.supportFragmentManager.fragments.filterIsInstance<SchemeUnderFragment>().first()
        val under = page<SchemeUnderFragment>(schemes).findViewById<RecyclerView>(R.id.scheme_un_rlv)!!
        rows(under, 1).getValue("主变吊装专项施工方案").findViewById<View>(R.id.scheme_compile)!!.performClick()

        val compile = next(schemes, EngineerComplieActivity::class.java).get()
        // The edit screen loads WP001 asynchronously; its number FA20240001 shows once the load
        // has finished.
        waitFor("plan loaded") { text(compile, R.id.fanganbianhao).takeIf { it == "FA20240001" } }
        assertEquals("二级风险", text(compile, R.id.tv_risk))
        assertEquals(LocalDate.now().toString(), text(compile, R.id.startTime))
        assertEquals(2, compile.mFileListAdapter.itemCount) // add tile + the plan's photo on the server
        compile.findViewById<EditText>(R.id.desc)!!.setText("主变吊装专项施工方案（修订）")
        compile.findViewById<View>(R.id.btnSave)!!.performClick()
        waitToast("保存成功")
        waitFor("closed") { compile.isFinishing }
        assertEquals("主变吊装专项施工方案（修订）", st.scheme("WP001").get("workPlanDesc").asString)

        controller.pause().resume()
        // Submitting is confirmed through the same dialog as delete and sets WP001's status to
        // "1", which takes it off this page.
        waitFor("edited row") { rows(under, 1)["主变吊装专项施工方案（修订）"] }.findViewById<View>(R.id.scheme_sub)!!.performClick()
        confirm(underFragment)
        waitToast("提交成功")
        assertEquals("1", st.scheme("WP001").get("status").asString)
        rows(under, 0)

        schemes.findViewById<TabLayout>(R.id.tablay)!!.getTabAt(1)!!.select()
        val inAudit = page<SchemeAuditFragment>(schemes).findViewById<RecyclerView>(R.id.scheme_audit_rlv)!!
        // The audit page's list reloads on pause and resume and now shows the submitted plan
        // beside the one already there.
        controller.pause().resume()
        val auditButton = rows(inAudit, 2).getValue("主变吊装专项施工方案（修订）").findViewById<TextView>(R.id.scheme_sub)!!
        assertEquals("审核", auditButton.text.toString())
        auditButton.performClick()

        val details = next(schemes, SchemeDetailsActivity::class.java).get()
        // The details screen loads asynchronously; stage 审核中 marks that the load has arrived.
        waitFor("details") { text(details, R.id.shenhejieduan).takeIf { it == "审核中" } }
        assertEquals("二级风险", text(details, R.id.fengxiandengji))
        waitFor("audit trail") { details.findViewById<RecyclerView>(R.id.rlv_sheme_details)!!.childCount == 1 }
        details.findViewById<View>(R.id.scheme_details_submit)!!.performClick()
        // Submitting without a pass or fail choice only shows this toast.
        waitToast("请选择是否审核通过后提交")
        details.findViewById<View>(R.id.check)!!.performClick()
        choose(details, SeletDialog::class.java, 0)
        details.findViewById<EditText>(R.id.yijian)!!.setText("方案可行")
        details.findViewById<View>(R.id.scheme_details_submit)!!.performClick()
        // An approved audit stores status "5" and appends the comment as the last entry of
        // auditList.
        waitFor("audit submitted") { details.isFinishing }
        assertEquals("提交成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        val wp = st.scheme("WP001")
        assertEquals("5", wp.get("status").asString)
        assertEquals("方案可行", wp.getAsJsonArray("auditList").last().asJsonObject.get("remark").asString)

        // After the details screen finishes, the plan screen is expected to move to the third tab
        // by itself.
        waitFor("已审核 tab selected") { schemes.findViewById<TabLayout>(R.id.tablay)!!.selectedTabPosition == 2 }
        val audited = page<SchemeFinshFragment>(schemes).findViewById<RecyclerView>(R.id.scheme_finsh_rlv)!!
        controller.pause().resume()
        // The audited page now lists three plans, the approved one shown as 审批通过.
        assertEquals("审批通过", rows(audited, 3).getValue("主变吊装专项施工方案（修订）").findViewById<TextView>(R.id.state)!!.text.toString())
    }

    @Test
    fun onlyRoleOneMayCreateSchemes() {
        // Row 1 opens the plans under a role other than "1", and the create button is hidden on
        // every page.
        val schemes = openSchemes(1).get()
        assertEquals(View.GONE, page<SchemeUnderFragment>(schemes).findViewById<View>(R.id.create)!!.visibility)
        // After the last tab is selected, both later pages are looked up and each must have a
        // view.
        schemes.findViewById<TabLayout>(R.id.tablay)!!.getTabAt(2)!!.select()
        assertEquals(View.GONE, page<SchemeAuditFragment>(schemes).findViewById<View>(R.id.create)!!.visibility)
        assertEquals(View.GONE, page<SchemeFinshFragment>(schemes).findViewById<View>(R.id.create)!!.visibility)
    }

    @Test
    fun schemeStaysOpenWithItsPhotoWhenItsUploadFails() {
        val schemes = openSchemes().get()
        page<SchemeUnderFragment>(schemes).findViewById<View>(R.id.create)!!.performClick()
        val compile = next(schemes, EngineerComplieActivity::class.java).get()
        compile.findViewById<View>(R.id.engineer_risk)!!.performClick()
        choose(compile, SeletRiskDialog::class.java, 0)
        compile.findViewById<EditText>(R.id.desc)!!.setText("临时围挡施工方案")
        val images = ImageManager("", ImageManager.userType1Scheme)
        val photo = File(images.generateFilePath(true)).apply { writeBytes(File("stubs/server/files/site.png").readBytes()) }
        compile.mFileListAdapter.add(images.save(photo))
        compile.mFileListAdapter.notifyRefresh()
        // Saving sends the plan first and the photo after it.
        compile.findViewById<View>(R.id.btnSave)!!.performClick()
        // The server saves the plan and answers; the network drops before the photo goes up.
        val end = System.currentTimeMillis() + 10_000
        // Polls the server for the saved plan for at most ten seconds in 20 ms steps; if it never
        // appears the loop just ends and the waits below fail.
        while (scheme("临时围挡施工方案") == null && System.currentTimeMillis() < end) Thread.sleep(20)
        Thread.sleep(1000)
        offline {
            // Both toasts are needed: the plan is saved, yet one photo failed, so the screen stays
            // open and the local photo file is kept for the next try.
            waitFor("saved, upload failed") { ShadowToast.showedToast("保存成功") && ShadowToast.showedToast("1张图片上传失败") }
            assertFalse(compile.isFinishing)
            assertTrue(photo.exists())
        }
        // Saved again once the network is back, the same plan gets the photo and the screen closes.
        compile.findViewById<View>(R.id.btnSave)!!.performClick()
        waitFor("upload then close") { compile.isFinishing }
        // single fails if the second save created another plan with the same description.
        val id = st.list("schemes").map { it.asJsonObject }.single { it.get("workPlanDesc")?.asString == "临时围挡施工方案" }.get("workPlanId").asString
        // Exactly one upload is tied to that plan, so the failed try left nothing on the server.
        st.uploads().single { it.get("relationId").let { r -> !r.isJsonNull && r.asString == id } }
    }

    @Test
    fun failedPlanListLoadsEndTheirRefresh() {
        val schemes = openSchemes().get()
        val tabs = schemes.findViewById<TabLayout>(R.id.tablay)!!
        val under = page<SchemeUnderFragment>(schemes)
        rows(under.findViewById(R.id.scheme_un_rlv)!!, 1)
        // Each call changes one plan's status so that one page gains a row, and the last lambda
        // waits for that page to show it.
        refreshAfterFailure(under, { st.scheme("WP003").addProperty("status", "0") }) { rows(under.findViewById(R.id.scheme_un_rlv)!!, 2) }
        tabs.getTabAt(2)!!.select()
        val audited = page<SchemeFinshFragment>(schemes)
        // Only one audited row here, where clearedSearchListsAllPlansAgain sees two, since WP003
        // was moved to status "0" above.
        rows(audited.findViewById(R.id.scheme_finsh_rlv)!!, 1)
        // Status "5" puts WP001 on the audited page, and status "1" below puts WP004 on the audit
        // page.
        refreshAfterFailure(audited, { st.scheme("WP001").addProperty("status", "5") }) { rows(audited.findViewById(R.id.scheme_finsh_rlv)!!, 2) }
        tabs.getTabAt(1)!!.select()
        val inAudit = page<SchemeAuditFragment>(schemes)
        rows(inAudit.findViewById(R.id.scheme_audit_rlv)!!, 1)
        refreshAfterFailure(inAudit, { st.scheme("WP004").addProperty("status", "1") }) { rows(inAudit.findViewById(R.id.scheme_audit_rlv)!!, 2) }
    }

    @Test
    fun clearedSearchListsAllPlansAgain() {
        val schemes = openSchemes().get()
        val tabs = schemes.findViewById<TabLayout>(R.id.tablay)!!
        // Each triple holds a tab position, that page's list id and its full row count.
        for ((tab, list, all) in listOf(Triple(0, R.id.scheme_un_rlv, 1), Triple(1, R.id.scheme_audit_rlv, 1), Triple(2, R.id.scheme_finsh_rlv, 2))) {
            tabs.getTabAt(tab)!!.select()
            val fragment = schemes.supportFragmentManager.fragments.filterIsInstance<com.talrivel.ecsiopCode.base.BaseFragment<*>>()
                .first { it.view?.findViewById<View>(list) != null }
            val rlv = fragment.requireView().findViewById<RecyclerView>(list)!!
            rows(rlv, all)
            search(fragment.requireView(), "无此方案")
            // A keyword that matches nothing empties the list, and an empty keyword must bring
            // every row back.
            rows(rlv, 0)
            search(fragment.requireView(), "")
            rows(rlv, all)
        }
    }

    @Test
    fun recreatedSchemesScreenKeepsItsProjectAndRole() {
        val controller = openSchemes()
        rows(page<SchemeUnderFragment>(controller.get()).findViewById(R.id.scheme_un_rlv)!!, 1)
        // Recreation rebuilds the screen from its saved state, including the project and the role
        // taken from the tapped plan row.
        controller.recreate()
        val under = page<SchemeUnderFragment>(controller.get())
        rows(under.findViewById(R.id.scheme_un_rlv)!!, 1).getValue("主变吊装专项施工方案")
        under.findViewById<View>(R.id.create)!!.performClick()
        // The create button being usable after recreation shows the role survived, and the new
        // screen still gets the project id P001.
        assertEquals("P001", next(controller.get(), EngineerComplieActivity::class.java).get().intent.getStringExtra("projectId"))
    }

    @Test
    fun reusedPlanRowShowsItsButtons() {
        // WP001 is a plan this user may not edit; WP002 also waits for its first submit
        st.scheme("WP001").addProperty("editTag", "0")
        st.scheme("WP002").addProperty("status", "0")
        val under = page<SchemeUnderFragment>(openSchemes().get())
        val list = under.findViewById<RecyclerView>(R.id.scheme_un_rlv)!!
        assertEquals(View.GONE, rows(list, 2).getValue("主变吊装专项施工方案").findViewById<View>(R.id.scheme_compile)!!.visibility)
        search(under, "GIS")
        val row = rows(list, 1).getValue("GIS安装施工方案")
        // The one row left after the search may be drawn into the view that showed WP001 with its
        // edit button hidden, so binding must make every button visible again; isShown also checks
        // every parent.
        assertTrue(listOf(R.id.scheme_compile, R.id.scheme_sub, R.id.scheme_delete).all { row.findViewById<View>(it)!!.isShown })
    }
}
