/*
 * Pages are the given GridViews, one per position, and the adapter attaches and detaches them but
 * never creates them.
 */
package com.talrivel.ecsiopCode.module.login.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 选择角色viewpager的适配器，每页一个gridview
 */
public class SelectPagerAdapter extends PagerAdapter {
    private final List<GridView> gridViewList;

    public SelectPagerAdapter(List<GridView> gridViewList) {
        this.gridViewList = gridViewList;
    }

    @Override
    public int getCount() {
        return gridViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so an identity check is the whole match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        GridView gridView = gridViewList.get(position);
        // A view can have only one parent, so destroyItem must remove the GridView before it is
        // added again.
        container.addView(gridView);
        return gridView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
