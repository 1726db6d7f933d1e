/*
 * Two-page notice screen: a ViewPager holds the unread and read fragments under two title views
 * that act as tabs. Swiping or tapping a title changes the page, and every page change runs
 * switchTitle to recolour the titles and move the underline.
 */
package com.talrivel.ecsiopCode.module.notification

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.talrivel.ecsiopCode.R
import com.talrivel.ecsiopCode.base.BaseActivity
import com.talrivel.ecsiopCode.databinding.ActivityMessageBinding
import com.talrivel.ecsiopCode.view.MainPageAdapter

/**
 * 通报：未读、已读两页
 */
class MessageActivity : BaseActivity<ActivityMessageBinding>() {

    /**
     * lateinit, so it must not be read before initView has run.
     */
    private lateinit var fragments: ArrayList<Fragment>

    override fun initViewBinding(): ActivityMessageBinding {
        return ActivityMessageBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(true, "通报")
        // Page order matches the title views: unread on the left, read on the right.
        fragments = ArrayList()
        fragments.add(UnReadFragment())
        fragments.add(ReadFragment())
        myViewBinding.viewPager.adapter = MainPageAdapter(supportFragmentManager, fragments)
        myViewBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                switchTitle(position)
            }
        })
        myViewBinding.tvTitleLeft.setText(R.string.message_title_unread)
        myViewBinding.tvTitleRight.setText(R.string.message_title_read)
        // Setting currentItem fires onPageSelected, so taps reach switchTitle through the same
        // listener as swipes.
        myViewBinding.tvTitleLeft.setOnClickListener { myViewBinding.viewPager.currentItem = 0 }
        myViewBinding.tvTitleRight.setOnClickListener { myViewBinding.viewPager.currentItem = 1 }
        // ViewPager does not report the first page as selected, so the initial titles are set by
        // hand.
        switchTitle(0)
    }

    /**
     * The selected title gets the selected colour and its underline.
     */
    private fun switchTitle(position: Int) {
        val selected = ContextCompat.getColor(this, R.color.tab_text_color_selected)
        val normal = ContextCompat.getColor(this, R.color.tab_text_color_default)
        myViewBinding.tvTitleLeft.setTextColor(if (position == 0) selected else normal)
        myViewBinding.tvTitleRight.setTextColor(if (position == 1) selected else normal)
        // INVISIBLE instead of GONE keeps the underline's space, so the titles do not shift when
        // switching.
        myViewBinding.mesViewLeft.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
        myViewBinding.mesViewRight.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
    }
}
