/*
 * Shows the project list as three tabbed pages, each backed by its own fragment inside a view
 * pager. The titles list and the fragments list are built in matching order and passed together to
 * the pager adapter. The tab bar is then linked to the pager, so swiping a page and tapping a tab
 * stay in step.
 */
package com.talrivel.ecsiopCode.module.engineer

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.talrivel.ecsiopCode.base.BaseActivity
import com.talrivel.ecsiopCode.databinding.ActivityEngineerBinding
import com.talrivel.ecsiopCode.module.engineer.fragment.EngineerCompletionFragment
import com.talrivel.ecsiopCode.module.engineer.fragment.EngineerFinshFragment
import com.talrivel.ecsiopCode.module.engineer.fragment.EngineerUnFinshFragment
import com.talrivel.ecsiopCode.view.FragmentAdapter

class EngineerActivity : BaseActivity<ActivityEngineerBinding>() {
    private lateinit var adapter: FragmentAdapter
    /**
     * Page i of this list is labelled by titles[i]. Both lists must keep the same length and
     * order.
     */
    private lateinit var list: ArrayList<Fragment>
    private lateinit var titles: ArrayList<String>
    override fun initViewBinding(): ActivityEngineerBinding {
        return ActivityEngineerBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(true, "工程列表")
        titles = ArrayList()
        titles.add("未完工")
        titles.add("完工审核")
        titles.add("已完工")
        list = ArrayList()
        list.add(EngineerUnFinshFragment())
        list.add(EngineerCompletionFragment())
        list.add(EngineerFinshFragment())
        // The adapter gets the fragments and their titles together, in matching order.
        adapter = FragmentAdapter(supportFragmentManager, list, titles)
        myViewBinding.viewpagers.adapter = adapter
        // Only the first tab is added as selected, matching the pager's first page.
        myViewBinding.tablay.addTab(myViewBinding.tablay.newTab().setText(titles[0]), true)

        myViewBinding.tablay.addTab(myViewBinding.tablay.newTab().setText(titles[1]), false)
        myViewBinding.tablay.addTab(myViewBinding.tablay.newTab().setText(titles[2]), false)
        //tablayout与viewpager建立关联
        myViewBinding.tablay.setupWithViewPager(myViewBinding.viewpagers)
        myViewBinding.tablay.setTabsFromPagerAdapter(adapter)
    }

}
