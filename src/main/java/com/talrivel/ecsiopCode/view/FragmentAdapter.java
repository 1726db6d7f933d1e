/*
 * Backs a ViewPager with a FragmentStatePagerAdapter, which can destroy pages that are out of view
 * and keep their saved state. The fragment and title lists are held by reference, not copied.
 */
package com.talrivel.ecsiopCode.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Pages are the given fragments in list order; titles[i] is the tab label of page i, so both lists
 * must have the same length.
 */
public class FragmentAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> list_Fragment;
    private ArrayList<String> list_Title;

    public FragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        list_Fragment = fragments;
        list_Title = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return list_Fragment.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list only, so a shorter title list throws
        // IndexOutOfBoundsException in getPageTitle.
        return list_Fragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list_Title.get(position);
    }
}
