/*
 * Pairs a non-empty list of fragments with optional tab titles for a view pager. Pages are served
 * by index, and a missing title becomes an empty string rather than an error. Because the adapter
 * is built with the resume-only-current behavior, only the visible fragment is resumed. The
 * scroll-lock flag is only stored and returned here, for callers to read.
 */
package com.talrivel.ecsiopCode.widget.tabview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName CommonFragmentStateAdapter
 * @Description: 集合Fragment+Tab
 */
public class CommonFragmentStateAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;
    private List<String> tabTitleLists;
    /**
     * Held only for callers; nothing in this adapter reads it.
     */
    private boolean scrollLock;

    public boolean isScrollLock() {
        return scrollLock;
    }

    public void setScrollLock(boolean scrollLock) {
        this.scrollLock = scrollLock;
    }

    public CommonFragmentStateAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> title) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragmentList;
        this.tabTitleLists = title;
        // Fails at construction so a pager is never given zero pages; a null list is rejected the
        // same way.
        if (fragmentList == null || fragmentList.size() == 0) {
            throw new RuntimeException("fragment list is empty!");
        }

        if (tabTitleLists == null) {
            this.tabTitleLists = new ArrayList<>();
        }
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be fewer than fragments: with 3 fragments and 2 titles, position 2 gets "".
        if (tabTitleLists == null || tabTitleLists.size() == 0 || position >= tabTitleLists.size()) {
            return "";
        }
        return tabTitleLists.get(position);
    }
}
