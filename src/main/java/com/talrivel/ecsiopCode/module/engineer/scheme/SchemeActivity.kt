/*
 * Hosts three fragment pages for a project's 施工方案, labelled 未审核, 审核中 and 已审核. Each page is built
 * with the project id and role read from the launching intent. getStartIntent writes those two
 * extras under the same keys that initView reads back, so callers should launch the screen through
 * it. The pages sit in a ViewPager driven by FragmentAdapter, with a TabLayout mirroring them. An
 * IS_SHOW event, handled on the main thread, moves the selection to the third tab.
 */
package com.talrivel.ecsiopCode.module.engineer.scheme

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.talrivel.ecsiopCode.base.BaseActivity
import com.talrivel.ecsiopCode.databinding.ActivitySchemeBinding
import com.talrivel.ecsiopCode.module.engineer.scheme.fragment.SchemeAuditFragment
import com.talrivel.ecsiopCode.module.engineer.scheme.fragment.SchemeFinshFragment
import com.talrivel.ecsiopCode.module.engineer.scheme.fragment.SchemeUnderFragment
import com.talrivel.ecsiopCode.utils.eventbus.BindEventBus
import com.talrivel.ecsiopCode.utils.eventbus.Event
import com.talrivel.ecsiopCode.utils.eventbus.EventCode
import com.talrivel.ecsiopCode.view.FragmentAdapter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class SchemeActivity : BaseActivity<ActivitySchemeBinding>() {
    override fun initViewBinding(): ActivitySchemeBinding {
        return ActivitySchemeBinding.inflate(layoutInflater)
    }
    /**
     * Titles and fragments are kept as parallel lists: the title at index i labels the fragment at
     * index i, so a new page means appending to both in the same position.
     */
    private lateinit var titles: ArrayList<String>
    private lateinit var adapter: FragmentAdapter
    private lateinit var list: ArrayList<Fragment>
    companion object{
        private const val keyProjectId = "projectId"
        private const val keyRole = "role"
        // If an intent is built without these extras, getStringExtra gives null in initView, and
        // that null is handed unchanged to every fragment.
        fun getStartIntent(context: Context, projectId: String, role: String): Intent {
            return Intent(context, SchemeActivity::class.java)
                .putExtra(keyProjectId, projectId)
                .putExtra(keyRole, role)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(true, "施工方案")
        //项目id
        val projectId = intent.getStringExtra(keyProjectId)
        //角色
        val role = intent.getStringExtra(keyRole)
        titles = ArrayList()
        titles.add("未审核") //要显示的标题
        titles.add("审核中")
        titles.add("已审核")
        list = ArrayList()//要显示的页面
        list.add(SchemeUnderFragment(projectId,role))
        list.add(SchemeAuditFragment(projectId,role))
        list.add(SchemeFinshFragment(projectId,role))
        adapter = FragmentAdapter(supportFragmentManager, list, titles)
        myViewBinding.viewpagers.adapter = adapter
        // setupWithViewPager then repopulates the tabs from the adapter, so these three hand-added
        // tabs only matter until that call; index 2 is the 已审核 page that onMessage selects.
        myViewBinding.tablay.addTab(myViewBinding.tablay.newTab().setText(titles[0]), true)
        myViewBinding.tablay.addTab(myViewBinding.tablay.newTab().setText(titles[1]), false)
        myViewBinding.tablay.addTab(myViewBinding.tablay.newTab().setText(titles[2]), false)
        myViewBinding.tablay.setupWithViewPager(myViewBinding.viewpagers)
        myViewBinding.tablay.setTabsFromPagerAdapter(adapter)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: Event<String>) {
        //事件扔到这里进行处理，工作在主线程中
        // Code 3 is posted by SchemeDetailsActivity after an audit is submitted, and switches to
        // the 已审核 tab (index 2).
        when (event.code) {
            EventCode.IS_SHOW -> {
                // getTabAt returns null when fewer than three tabs exist, and the safe call then
                // skips the selection.
                val tab = myViewBinding.tablay.getTabAt(2)
                tab?.select()
            }
        }
    }
}
