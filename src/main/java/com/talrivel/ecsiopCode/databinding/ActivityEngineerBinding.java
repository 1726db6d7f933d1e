/*
 * Holds typed references to the activity_engineer layout, a LinearLayout root containing a
 * TabLayout and a ViewPager from androidx.viewpager, not ViewPager2. Both inflate overloads pass
 * the inflated root to bind, which resolves tablay and then viewpagers and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talrivel.ecsiopCode.R;

public final class ActivityEngineerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tablay;

    @NonNull
    public final ViewPager viewpagers;

    private ActivityEngineerBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tablay,
            @NonNull ViewPager viewpagers) {
        this.rootView = rootView;
        this.tablay = tablay;
        this.viewpagers = viewpagers;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEngineerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEngineerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the layout root. The parent
        // is used only for layout parameters, and is attached below only on request, which then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_engineer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEngineerBinding bind(@NonNull View rootView) {
        int id;
        // Stops at the first missing view, so if both are absent only tablay appears in the
        // exception message.
        missingId: {
            id = R.id.tablay;
            TabLayout tablay = ViewBindings.findChildViewById(rootView, id);
            if (tablay == null) {
                break missingId;
            }

            id = R.id.viewpagers;
            ViewPager viewpagers = ViewBindings.findChildViewById(rootView, id);
            if (viewpagers == null) {
                break missingId;
            }

            // The root must be a LinearLayout; another root type throws ClassCastException at this
            // cast.
            return new ActivityEngineerBinding((LinearLayout) rootView, tablay, viewpagers);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
