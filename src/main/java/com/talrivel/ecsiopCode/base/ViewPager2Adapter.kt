/*
 * Feeds ViewPager2 from a fixed list: the page count is the list size, and each position returns
 * the fragment already stored there.
 */
package com.talrivel.ecsiopCode.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 的Fragment适配器，页面顺序即列表顺序
 */
class ViewPager2Adapter(private val fragments: List<Fragment>, activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
