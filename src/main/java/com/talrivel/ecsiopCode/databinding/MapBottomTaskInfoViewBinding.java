/*
 * Wraps the map_bottom_task_info_view layout, which exposes no child views, so the holder carries
 * only its FrameLayout root; inflate builds the tree and bind just checks and casts the root.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrivel.ecsiopCode.R;

public final class MapBottomTaskInfoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MapBottomTaskInfoViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapBottomTaskInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapBottomTaskInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is attached by addView only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.map_bottom_task_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapBottomTaskInfoViewBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure checked here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MapBottomTaskInfoViewBinding((FrameLayout) rootView);
  }
}
