/*
 * Inflates R.layout.activity_main and exposes its ViewPager and TabLayout as typed fields. Both
 * inflate overloads end in bind, which looks up each child by id and returns a binding only when
 * every child is present. Otherwise it throws with the resource name of the missing id.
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

/**
 * Typed views of R.layout.activity_main: the page pager and the tab row below it.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager mainViewPage;

  @NonNull
  public final TabLayout mainViewTab;

  /**
   * Private, so every instance comes from bind with all three views non-null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ViewPager mainViewPage,
      @NonNull TabLayout mainViewTab) {
    this.rootView = rootView;
    this.mainViewPage = mainViewPage;
    this.mainViewTab = mainViewTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root, but attaching is left to attachToParent, and
    // passing true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so the exception names the first missing view, and the pager is
    // checked before the tabs.
    missingId: {
      id = R.id.main_viewPage;
      ViewPager mainViewPage = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPage == null) {
        break missingId;
      }

      id = R.id.main_viewTab;
      TabLayout mainViewTab = ViewBindings.findChildViewById(rootView, id);
      if (mainViewTab == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and a root of another type would throw
      // ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, mainViewPage, mainViewTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
