/*
 * Robolectric tests of engineering management as user pm01. The screen has three tabs, 未完工, 完工审核
 * and 已完工, each a fragment holding a RecyclerView of projects. openEngineer returns the activity
 * controller so a test can drive the lifecycle, and page finds a tab's fragment by type once its
 * view exists. rows maps the laid-out rows by project name once the list shows a given count.
 * Every change a test makes is read back from the server state st.
 */
package com.talrivel.ecsiopCode

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.talrivel.ecsiopCode.module.engineer.EngineerActivity
import com.talrivel.ecsiopCode.module.engineer.EngineerDetailsActivity
import com.talrivel.ecsiopCode.module.engineer.SchemeReviewActivity
import com.talrivel.ecsiopCode.module.engineer.dialog.ProgressEditDialog
import com.talrivel.ecsiopCode.module.engineer.dialog.SeletDialog
import com.talrivel.ecsiopCode.module.engineer.fragment.EngineerCompletionFragment
import com.talrivel.ecsiopCode.module.engineer.fragment.EngineerFinshFragment
import com.talrivel.ecsiopCode.module.engineer.fragment.EngineerUnFinshFragment
import com.talrivel.ecsiopCode.widget.RefreshViewGroup
import com.talrivel.ecsiopCode.widget.dialog.OperateHintDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController

class EngineerTest : StandInTest() {

    /**
     * Read from the server on every use.
     */
    private val st get() = server.state()

    private fun openEngineer(): ActivityController<EngineerActivity> {
        val main = loginToMain("pm01", "Pmanager@2024")
        main.findViewById<View>(R.id.gongchengguanli)!!.performClick()
        return next(main, EngineerActivity::class.java)
    }

    /**
     * reified lets the fragment type be filtered at run time, and takeIf waits until the fragment
     * has created its view.
     */
    private inline fun <reified F : Fragment> page(a: EngineerActivity): F =
        waitFor("page ${F::class.simpleName}") { a.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.takeIf { it.view != null } }

    /** The list's rows once it shows [count] of them, as project name to row view. */
    private fun rows(list: RecyclerView, count: Int): Map<String, View> = waitFor("$count rows") {
        (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.eng_under_projectName)!!.text.toString() }
            .takeIf { it.size == count && list.adapter!!.itemCount == count }
    }

    @Test
    fun unfinishedProjectProgressIsAdjustedAndCompletionSubmitted() {
        val engineer = openEngineer().get()
        val tabs = engineer.findViewById<TabLayout>(R.id.tablay)!!
        // The tab titles and their order, which the tab indexes used below rely on.
        assertEquals(listOf("未完工", "完工审核", "已完工"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val unfinished = page<EngineerUnFinshFragment>(engineer)
        val view = unfinished.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        // rows needs both the laid-out child count and the adapter count to equal the count asked
        // for. Two rows with the same name collapse into one key and also fail that check.
        rows(list, 10)

        view.findViewById<EditText>(R.id.keywordEt)!!.setText("变电站")
        view.findViewById<View>(R.id.eng_under_query)!!.performClick()
        // The search leaves exactly one row, looked up by name; getValue throws if the name is
        // absent.
        var row = rows(list, 1).getValue("110kV变电站扩建工程")
        assertEquals("35%", row.findViewById<TextView>(R.id.engineer_rage)!!.text.toString())
        assertEquals("进行中", row.findViewById<TextView>(R.id.un_engeer_state)!!.text.toString())

        row.performClick()
        val details = next(engineer, EngineerDetailsActivity::class.java).get()
        // takeIf turns a wrong name, or one not loaded yet, into null, so the wait goes on until
        // the details arrive.
        waitFor("details") { text(details, R.id.un_gongchengmingcheng).takeIf { it == "110kV变电站扩建工程" } }
        assertEquals("35%", text(details, R.id.un_rate))

        // The row is still attached in the fragment under the details screen, so its progress
        // button can be tapped directly.
        row.findViewById<View>(R.id.btn_eng_under_progress)!!.performClick()
        // The progress editor is shown in the fragment's child fragment manager, not the
        // activity's.
        val edit = waitFor("progress dialog") { unfinished.childFragmentManager.fragments.filterIsInstance<ProgressEditDialog>().firstOrNull()?.dialog }
        edit.findViewById<EditText>(R.id.progress_edit)!!.setText("80")
        edit.findViewById<View>(R.id.ok)!!.performClick()
        waitToast("调整进度成功")
        // The server stores the rate as 80, without the percent sign that the list adds.
        assertEquals("80", st.project("P001").get("rate").asString)
        waitFor("new rate in the list") { rows(list, 1).getValue("110kV变电站扩建工程").findViewById<TextView>(R.id.engineer_rage)!!.text.toString() == "80%" }

        // Fetched again because the reload may have rebound or replaced the old row view.
        row = rows(list, 1).getValue("110kV变电站扩建工程")
        row.findViewById<View>(R.id.btn_eng_under_closeTag)!!.performClick()
        val confirm = waitFor("confirm dialog") { unfinished.childFragmentManager.fragments.filterIsInstance<OperateHintDialog>().firstOrNull()?.dialog }
        confirm.findViewById<View>(R.id.confirmBtn)!!.performClick()
        waitToast("提交完工申请成功")
        // Requesting completion sets proStatus to 4, which takes the project off the unfinished
        // list, so the list must show 0 rows.
        assertEquals("4", st.project("P001").get("proStatus").asString)
        rows(list, 0)
    }

    @Test
    fun completionAuditNeedsAChoiceAndPassMovesProjectToFinished() {
        val controller = openEngineer()
        val engineer = controller.get()
        engineer.findViewById<TabLayout>(R.id.tablay)!!.getTabAt(1)!!.select()
        val audit = page<EngineerCompletionFragment>(engineer).requireView()
        val row = rows(audit.findViewById<RecyclerView>(R.id.eng_completion_recyclerview)!!, 1).getValue("光伏电站升压站工程")
        val auditButton = row.findViewById<TextView>(R.id.btn_eng_under_progress)!!
        assertEquals("审核", auditButton.text.toString())
        auditButton.performClick()

        val review = next(engineer, SchemeReviewActivity::class.java).get()
        waitFor("audit stage") { text(review, R.id.auditStage).takeIf { it == "完工审核中" } }
        val trail = review.findViewById<RecyclerView>(R.id.scheme_rlv)!!
        waitFor("audit trail") { trail.childCount == 1 }
        // The one trail entry is the completion request made before this audit.
        assertEquals("提交完工申请", trail.getChildAt(0).findViewById<TextView>(R.id.progress_reamk)!!.text.toString())

        review.findViewById<View>(R.id.btn_scheme_submit)!!.performClick()
        // Submitting with no choice is refused and leaves the project at status 4 on the server.
        waitToast("请选择是否审核通过")
        assertEquals("4", st.project("P003").get("proStatus").asString)

        review.findViewById<View>(R.id.check_layout)!!.performClick()
        val choices = waitFor("choice dialog") { review.supportFragmentManager.fragments.filterIsInstance<SeletDialog>().firstOrNull()?.dialog }
            .findViewById<RecyclerView>(R.id.select_list)!!
        // The choice dialog lists two options; the first one sets 通过.
        waitFor("choices") { choices.childCount == 2 }
        choices.getChildAt(0).findViewById<View>(R.id.stateTxt)!!.performClick()
        assertEquals("通过", text(review, R.id.sudit_result))
        review.findViewById<EditText>(R.id.shenheyijian)!!.setText("资料齐全，同意完工")
        review.findViewById<View>(R.id.btn_scheme_submit)!!.performClick()
        waitToast("完工审核提交成功")
        assertTrue(review.isFinishing)
        val p = st.project("P003")
        // Passing the audit moves the project to status 3 and appends the remark as the last audit
        // entry.
        assertEquals("3", p.get("proStatus").asString)
        assertEquals("资料齐全，同意完工", p.getAsJsonArray("auditList").last().asJsonObject.get("remark").asString)

        // After a pause and resume, the audit list must be empty and 已完工 must list two projects,
        // the one just passed among them.
        controller.pause().resume()
        rows(audit.findViewById<RecyclerView>(R.id.eng_completion_recyclerview)!!, 0)
        engineer.findViewById<TabLayout>(R.id.tablay)!!.getTabAt(2)!!.select()
        val finished = page<EngineerFinshFragment>(engineer).requireView()
        rows(finished.findViewById<RecyclerView>(R.id.eng_finsh_recyclerview)!!, 2).getValue("光伏电站升压站工程")
    }

    @Test
    fun failedListLoadsEndAndTheSamePageIsAskedAgain() {
        val engineer = openEngineer().get()
        val unfinished = page<EngineerUnFinshFragment>(engineer).requireView()
        val list = unfinished.findViewById<RecyclerView>(R.id.recyclerView)!!
        rows(list, 10)
        val refresh = unfinished.findViewById<RefreshViewGroup>(R.id.refreshView)!!
        // Inside offline the load-more fails, and waiting for isLoadingMore to clear shows that
        // the failure ended the loading state.
        offline { refresh.autoLoadMore(); waitFor("failed load-more ended") { !refresh.isLoadingMore } }
        // The next load-more must bring row 11, 配网改造工程09, so the failed page was asked for again,
        // not skipped.
        refresh.autoLoadMore()
        rows(list, 11).getValue("配网改造工程09")

        val tabs = engineer.findViewById<TabLayout>(R.id.tablay)!!
        tabs.getTabAt(1)!!.select()
        val audit = page<EngineerCompletionFragment>(engineer).requireView()
        val auditList = audit.findViewById<RecyclerView>(R.id.eng_completion_recyclerview)!!
        rows(auditList, 1)
        // The server change adds one project to this tab, so a refresh after the failure must show
        // 2 rows instead of 1.
        refreshAfterFailure(audit, { st.project("P001").addProperty("proStatus", "4") }) { rows(auditList, 2) }
        tabs.getTabAt(2)!!.select()
        val finished = page<EngineerFinshFragment>(engineer).requireView()
        val finishedList = finished.findViewById<RecyclerView>(R.id.eng_finsh_recyclerview)!!
        rows(finishedList, 1)
        // The finished tab works the same way: status 3 on P003 makes it the second finished
        // project.
        refreshAfterFailure(finished, { st.project("P003").addProperty("proStatus", "3") }) { rows(finishedList, 2) }
    }

    @Test
    fun reusedCompletionRowShowsItsAuditButton() {
        // P001 waits for a completion audit this user may not give; it lists before P003
        st.project("P001").apply { addProperty("proStatus", "4"); addProperty("closeAudit", "0") }
        val engineer = openEngineer().get()
        engineer.findViewById<TabLayout>(R.id.tablay)!!.getTabAt(1)!!.select()
        val audit = page<EngineerCompletionFragment>(engineer).requireView()
        val list = audit.findViewById<RecyclerView>(R.id.eng_completion_recyclerview)!!
        // P001 lists first with its button layout gone, because its closeAudit is 0.
        assertEquals(View.GONE, rows(list, 2).getValue("110kV变电站扩建工程").findViewById<View>(R.id.btn_layout_engeer_under)!!.visibility)
        audit.findViewById<EditText>(R.id.keywordEt)!!.setText("光伏")
        // The search leaves one row, which can be bound into a view that earlier hid its buttons.
        // isShown is true only when the button and every one of its ancestors are visible.
        audit.findViewById<View>(R.id.eng_complretion_query)!!.performClick()
        val button = rows(list, 1).getValue("光伏电站升压站工程").findViewById<TextView>(R.id.btn_eng_under_progress)!!
        assertTrue(button.isShown)
        assertEquals("审核", button.text.toString())
    }
}
