package com.talrivel.ecsiopCode.module.plan

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.talrivel.ecsiopCode.base.BaseActivity
import com.talrivel.ecsiopCode.base.ViewPager2Adapter
import com.talrivel.ecsiopCode.databinding.ActivityPlanBinding

class PlanActivity : BaseActivity<ActivityPlanBinding>() {
    override fun initViewBinding(): ActivityPlanBinding {
        return ActivityPlanBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(true, "工程列表")
        val titleList = listOf("未完工", "完工审核", "已完工")
        val fragmentList: List<Fragment> = listOf(PlanListFragment.newInstance(PlanListFragment.STATE_DOING),PlanListFragment.newInstance(PlanListFragment.STATE_AUDIT),
            PlanListFragment.newInstance(PlanListFragment.STATE_FINISH))
        myViewBinding.viewPager2.adapter = ViewPager2Adapter(fragmentList, this)
        TabLayoutMediator(myViewBinding.tabLayout, myViewBinding.viewPager2) { tab, position -> tab.text = titleList[position] }.attach()
    }
}
