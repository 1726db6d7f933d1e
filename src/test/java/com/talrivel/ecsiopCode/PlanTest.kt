/*
 * Drives the plan-management screen end to end after a real login, reading what it shows from the
 * adapter of whichever tab page is current. openPlans opens the screen, page finds the current
 * tab's fragment, names reads that page's rows, rows polls until the expected number appear, and
 * search types into the page's box and presses its button. The tests check that a worker sees only
 * two projects without the check-plan button, that another role pages ten rows at a time and has a
 * second tab, and that the list returns after the activity is recreated.
 */
package com.talrivel.ecsiopCode

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.talrivel.ecsiopCode.module.engineer.scheme.SchemeActivity
import com.talrivel.ecsiopCode.module.plan.PlanActivity
import com.talrivel.ecsiopCode.module.plan.PlanAdapter
import com.talrivel.ecsiopCode.module.plan.checkplan.ui.CheckTaskListActivity
import com.talrivel.ecsiopCode.module.plan.workplan.ui.WorkTaskListActivity
import com.talrivel.ecsiopCode.widget.RefreshViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class PlanTest : StandInTest() {

    /**
     * Logs in, taps the R.id.jihuaguanli entry on the main screen and returns the PlanActivity
     * that this tap started; next fails if some other screen was started.
     */
    private fun openPlans(account: String, password: String): PlanActivity {
        val main = loginToMain(account, password)
        main.at<View>(R.id.jihuaguanli).performClick()
        return next(main, PlanActivity::class.java).get()
    }

    /** The page of the tab shown now. */
    private fun page(plan: PlanActivity): View {
        val pager = plan.at<ViewPager2>(R.id.viewPager2)
        // FragmentStateAdapter tags each page fragment "f" plus its item id, so page 0 with id 0
        // is found under "f0"; the adapter must not be null here.
        val tag = "f" + pager.adapter!!.getItemId(pager.currentItem)
        // waitFor keeps asking until the fragment exists and has inflated its view, and then hands
        // back that view.
        return waitFor("tab page") { plan.supportFragmentManager.findFragmentByTag(tag)?.view }
    }

    private fun names(plan: PlanActivity): List<String> {
        val list = page(plan).at<RecyclerView>(R.id.recyclerView)
        // Reads the adapter's data, not the row views, so rows that are off screen still count; a
        // project with a null name fails the !! here.
        return (list.adapter as PlanAdapter).list.map { it.projectName!! }
    }

    /**
     * Polls until the page holds exactly count names and returns them; rows(plan, 11) after a
     * load-more waits until the eleventh row has been appended.
     */
    private fun rows(plan: PlanActivity, count: Int): List<String> = waitFor("$count rows") { names(plan).takeIf { it.size == count } }

    private fun search(plan: PlanActivity, keyword: String) {
        val page = page(plan)
        page.at<EditText>(R.id.keywordEt).setText(keyword)
        page.at<View>(R.id.queryBtn).performClick()
    }

    @Test
    fun workerSeesTheProjectsOfHisTasksWithoutCheckPlans() {
        val plan = openPlans("worker01", "Worker@2024")
        // worker01 sees only the projects of its own tasks, in this order.
        assertEquals(listOf("110kV变电站扩建工程", "风电场集电线路改造工程"), rows(plan, 2))
        val row = page(plan).at<RecyclerView>(R.id.recyclerView).getChildAt(0)
        assertEquals("进行中", row.at<TextView>(R.id.txtStatus).text.toString())
        assertEquals("35", row.at<TextView>(R.id.txtRate).text.toString())
        assertEquals(View.GONE, row.at<View>(R.id.btnCheckPlan).visibility)

        // " 風电 " with its spaces is not a substring of either name, yet one row is expected, so
        // the padding must not reach the comparison as typed.
        search(plan, " 风电 ")
        assertEquals(listOf("风电场集电线路改造工程"), rows(plan, 1))

        // After each tap the same plan screen is still the one being queried, because the tap only
        // starts the next activity and next checks that start.
        page(plan).at<RecyclerView>(R.id.recyclerView).getChildAt(0).at<View>(R.id.btnWorkPlan).performClick()
        next(plan, WorkTaskListActivity::class.java)
        page(plan).at<RecyclerView>(R.id.recyclerView).getChildAt(0).at<View>(R.id.btnFangAn).performClick()
        next(plan, SchemeActivity::class.java)
    }

    @Test
    fun otherRolesSeeAllProjectsPagedWithCheckPlans() {
        val plan = openPlans("pm01", "Pmanager@2024")
        // The first load stops at ten rows.
        rows(plan, 10)
        // autoLoadMore brings exactly one more row, so the whole list holds eleven projects.
        page(plan).at<RefreshViewGroup>(R.id.refreshView).autoLoadMore()
        assertEquals("配网改造工程09", rows(plan, 11).last())
        val refresh = page(plan).at<RefreshViewGroup>(R.id.refreshView)
        refresh.autoLoadMore()
        // A second load-more after the last page must not leave the view in its loading state.
        assertFalse(refresh.isLoadingMore)

        val row = page(plan).at<RecyclerView>(R.id.recyclerView).getChildAt(0)
        assertEquals(View.VISIBLE, row.at<View>(R.id.btnCheckPlan).visibility)
        row.at<View>(R.id.btnCheckPlan).performClick()
        next(plan, CheckTaskListActivity::class.java)

        // The second tab holds a separate list: one project whose status is 审核中.
        plan.at<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        assertEquals(listOf("光伏电站升压站工程"), rows(plan, 1))
        assertEquals("审核中", page(plan).at<RecyclerView>(R.id.recyclerView).getChildAt(0)
            .at<TextView>(R.id.txtStatus).text.toString())
    }

    @Test
    fun plansReloadAfterTheScreenIsRecreated() {
        val main = loginToMain("worker01", "Worker@2024")
        main.at<View>(R.id.jihuaguanli).performClick()
        val screen = next(main, PlanActivity::class.java)
        rows(screen.get(), 2)
        // rotation: the system makes the screen and its tab pages anew from their saved state
        screen.recreate()
        // The rows come back from the activity's re-fetch, not from anything the test keeps.
        assertEquals(listOf("110kV变电站扩建工程", "风电场集电线路改造工程"), rows(screen.get(), 2))
    }
}

/**
 * Non-null lookups scoped to this file; an id missing from the layout fails at once with a
 * NullPointerException.
 */
private fun <V : View> View.at(id: Int): V = findViewById<V>(id)!!
private fun <V : View> Activity.at(id: Int): V = findViewById<V>(id)!!
