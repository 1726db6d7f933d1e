/*
 * Hosts a two-page screen: initView fills the fragment list first, then builds a pager adapter
 * over it and adds one custom tab per page, with tab selection driving the pager. When LoginUser
 * reports a positive heartbeat time it also binds HeartbeatService, and onDestroy unbinds it only
 * in that case. The back key moves the activity to the background instead of finishing it.
 */
package com.talrivel.ecsiopCode.module.main

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.talrivel.ecsiopCode.R
import com.talrivel.ecsiopCode.base.BaseActivity
import com.talrivel.ecsiopCode.databinding.ActivityMainBinding
import com.talrivel.ecsiopCode.module.login.LoginUser
import com.talrivel.ecsiopCode.module.main.adapter.OnMenuClickListener
import com.talrivel.ecsiopCode.module.main.bean.FunctionIcon
import com.talrivel.ecsiopCode.service.HeartbeatConnection
import com.talrivel.ecsiopCode.service.HeartbeatService
import com.talrivel.ecsiopCode.service.MessageCountListener
import com.talrivel.ecsiopCode.view.MainPageAdapter

class MainActivity : BaseActivity<ActivityMainBinding>() , OnMenuClickListener ,
    MessageCountListener {

    private lateinit var fragments:ArrayList<Fragment>
    private lateinit var heartbeatConnection : HeartbeatConnection

    override fun initViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        fragments = ArrayList()
        initFragment()
        initTab()

        // getTime() is converted to Int; zero or negative means no heartbeat, so the service is
        // never bound and heartbeatConnection stays uninitialised.
        val time = LoginUser.getTime().toInt()
        if (time > 0) {
            heartbeatConnection = HeartbeatConnection(this)
            val intent = Intent(applicationContext, HeartbeatService::class.java)
            // BIND_AUTO_CREATE starts the service if it is not already running; the binding lasts
            // until onDestroy.
            bindService(intent, heartbeatConnection, BIND_AUTO_CREATE)
        }
    }

    override fun onMenuClick(function: FunctionIcon) {

    }

    /**
     * 监听Back按钮，防止activity被系统销毁
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back launches the home screen with FLAG_ACTIVITY_NEW_TASK and returns true, so the
        // default handling that finishes the activity is skipped; every other key goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            val intent = Intent(Intent.ACTION_MAIN)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // the service is only bound when the heartbeat interval is positive
        if (::heartbeatConnection.isInitialized) {
            unbindService(heartbeatConnection)
        }
        super.onDestroy()
    }

    override fun changeMessageCount(count: Int) {
    }

    //-----------------------Private----------------------------------
    private fun initTab(){

        val adapter = MainPageAdapter(supportFragmentManager,fragments)
        myViewBinding.mainViewPage.adapter = adapter
        // A limit equal to the page count (2 here) keeps every fragment attached instead of
        // recreating pages while swiping.
        myViewBinding.mainViewPage.offscreenPageLimit = fragments.size
        myViewBinding.mainViewPage.currentItem = 1

        // Tab position maps straight to pager index, which holds only because tabs are added in
        // the same order as fragments.
        myViewBinding.mainViewTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                myViewBinding.mainViewPage.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        // Added after the listener, so adding it with selected true already runs onTabSelected for
        // position 0.
        myViewBinding.mainViewTab.addTab(myViewBinding.mainViewTab.newTab().setCustomView(getTabView("首页",R.drawable.ecsiop_tab_main)),true)
        myViewBinding.mainViewTab.addTab(myViewBinding.mainViewTab.newTab().setCustomView(getTabView("我的",R.drawable.ecsiop_tab_we)))

    }

    private fun getTabView(title:String,imageSrc:Int):View{
        val v: View = LayoutInflater.from(this).inflate(R.layout.ecsiop_tab_item_view,null)
        val textView : TextView = v.findViewById(R.id.textview)!!
        textView.setTextColor(resources.getColor(R.color.black))
        textView.text = title
        val imageView : ImageView = v.findViewById(R.id.imageview)!!
        imageView.setImageResource(imageSrc)
        return v
    }

    /**
     * Must run before initTab, which reads this list for the adapter and offscreen limit; the
     * order here sets page indices 0 and 1.
     */
    private fun initFragment(){
        fragments.add(MainFragment())
        fragments.add(WeFragment())
    }
}
