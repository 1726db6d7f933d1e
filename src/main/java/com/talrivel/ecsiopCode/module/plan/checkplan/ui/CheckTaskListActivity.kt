/*
 * Shows a project's check tasks in three swipeable tabs: to do, in progress and done. Each tab is
 * a CheckTaskListFragment built from one state constant and the same project id. The project id
 * comes from the starting intent, and TabLayoutMediator links the tab strip to the ViewPager2
 * pages by position.
 */
package com.talrivel.ecsiopCode.module.plan.checkplan.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.tabs.TabLayoutMediator
import com.talrivel.ecsiopCode.base.BaseActivity
import com.talrivel.ecsiopCode.base.ViewPager2Adapter
import com.talrivel.ecsiopCode.databinding.ActivityCheckTaskListBinding

/**
 * 检查计划-任务列表
 */
class CheckTaskListActivity: BaseActivity<ActivityCheckTaskListBinding>() {

    private lateinit var mProjectId: String

    companion object {
        private const val keyProjectId = "keyProjectId"
        /**
         * The project id is stored under the key that initView reads back.
         */
        fun getStartIntent(context: Context, projectId: String): Intent{
            return Intent(context, CheckTaskListActivity::class.java).putExtra(keyProjectId, projectId)
        }
    }

    override fun initViewBinding(): ActivityCheckTaskListBinding {
        return ActivityCheckTaskListBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(true, "计划列表")
        mProjectId = intent.getStringExtra(keyProjectId)?:""
        // Titles are matched to fragments by index, so this order must stay the same as in
        // fragmentList.
        val titleList = listOf("待办", "进行中", "已完成")
        val fragmentList =
            listOf(
                CheckTaskListFragment.newInstance(CheckTaskListFragment.STATE_INIT, mProjectId),
                CheckTaskListFragment.newInstance(CheckTaskListFragment.STATE_DOING, mProjectId),
                CheckTaskListFragment.newInstance(CheckTaskListFragment.STATE_FINISH, mProjectId)
            )
        myViewBinding.viewPager2.adapter = ViewPager2Adapter(fragmentList, this)
        // Runs after the adapter is set. attach() builds one tab per page and names it from
        // titleList at the same position.
        TabLayoutMediator(myViewBinding.tabLayout, myViewBinding.viewPager2) { tab, position ->
            tab.text = titleList[position]
        }.attach()
    }
}
