/*
 * Binds activity_scheme, a LinearLayout with a TabLayout and a ViewPager, to the fields tablay and
 * viewpagers. inflate creates the tree and hands its root to bind. bind finds both children by id
 * in order, and either constructs the binding or throws a NullPointerException naming the first
 * missing id.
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

public final class ActivitySchemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tablay;

  @NonNull
  public final ViewPager viewpagers;

  private ActivitySchemeBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tablay,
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
  public static ActivitySchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent itself, so bind gets the layout root. Attaching is
    // left to the flag below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tablay is checked first. With both views absent, only tablay is named.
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

      // Reaching this line means both lookups succeeded. The root must be a LinearLayout for the
      // cast to pass.
      return new ActivitySchemeBinding((LinearLayout) rootView, tablay, viewpagers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
