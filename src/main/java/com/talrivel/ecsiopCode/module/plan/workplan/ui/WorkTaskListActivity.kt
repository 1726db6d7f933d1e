/*
 * Hosts one plan's work tasks in three swipeable tabs, one WorkTaskListFragment each for the init,
 * doing and finish states. The plan travels in as a serializable intent extra and is handed to
 * every fragment. TabLayoutMediator keeps the tab strip and ViewPager2 in step.
 */
package com.talrivel.ecsiopCode.module.plan.workplan.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.tabs.TabLayoutMediator
import com.talrivel.ecsiopCode.base.BaseActivity
import com.talrivel.ecsiopCode.base.ViewPager2Adapter
import com.talrivel.ecsiopCode.databinding.ActivityWorkTaskListBinding
import com.talrivel.ecsiopCode.module.plan.bean.PlanListItem

class WorkTaskListActivity : BaseActivity<ActivityWorkTaskListBinding>() {
    
    companion object {
        private const val keyPlan = "keyPlan"

        /**
         * Callers should build the intent here, because initView reads the extra back under the
         * same key.
         */
        fun getStartIntent(context: Context, plan: PlanListItem)=
            Intent(context, WorkTaskListActivity::class.java).putExtra(keyPlan, plan)
    }
    
    override fun initViewBinding(): ActivityWorkTaskListBinding = ActivityWorkTaskListBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(true, "计划列表")
        // The cast fails if the activity is started without the plan extra.
        val plan = intent.getSerializableExtra(keyPlan) as PlanListItem

        // Titles are matched to fragments by index, so this list and fragmentList must stay in the
        // same order.
        val titleList = listOf("待办","进行中", "已完成")
        val fragmentList = listOf(WorkTaskListFragment.newInstance(WorkTaskListFragment.STATE_INIT, plan), WorkTaskListFragment.newInstance(WorkTaskListFragment.STATE_DOING, plan), WorkTaskListFragment.newInstance(WorkTaskListFragment.STATE_FINISH, plan))
        myViewBinding.viewPager2.adapter = ViewPager2Adapter(fragmentList, this)
        TabLayoutMediator(myViewBinding.tabLayout, myViewBinding.viewPager2){
                tab, position ->
            tab.text = titleList[position]
        }.attach()
    }

}
