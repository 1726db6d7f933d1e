/*
 * A ViewPager subclass with only the (Context, AttributeSet) constructor, so it is inflated from
 * layouts rather than built with a Context alone.
 */
package com.talrivel.ecsiopCode.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 自定义ViewPager
 */
public class MyViewPagerUtil extends ViewPager {

    public MyViewPagerUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
