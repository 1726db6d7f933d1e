/*
 * Serves a fixed list of fragments to a view pager by position, with the page count taken from the
 * list size. The list is kept by reference, so changing it afterwards changes what the adapter
 * reports.
 */
package com.talrivel.ecsiopCode.view;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class MainPageAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> list_Fragment;
    private Context context;

    public MainPageAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        list_Fragment = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return list_Fragment.get(position);
    }

    @Override
    public int getCount() {
        return list_Fragment.size();
    }

}
