package com.talrivel.ecsiopCode.widget.tabview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CommonFragmentPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>, private val tabTitleLists: List<String>?) : FragmentPagerAdapter(fm) {
    override fun getItem(i: Int): Fragment {
        return fragments[i]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // A null list gives no title, and a list shorter than fragments throws.
        return tabTitleLists?.get(position) ?: ""
    }
}
