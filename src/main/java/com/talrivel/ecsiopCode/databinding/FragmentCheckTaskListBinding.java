/*
 * Binds the fragment_check_task_list layout to its scroll container, query view, recycler list and
 * refresh container, with a FrameLayout as the root. inflate creates the view tree from resources
 * and delegates to bind, and bind can also be applied to a tree inflated elsewhere. bind resolves
 * all four children by id in a fixed order and throws a NullPointerException naming the first
 * absent one, so no public field is ever null. The fields are final and are written once by the
 * private constructor.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;
import com.talrivel.ecsiopCode.widget.LinearRecyclerView;
import com.talrivel.ecsiopCode.widget.QueryView;
import com.talrivel.ecsiopCode.widget.RefreshViewGroup;

public final class FragmentCheckTaskListBinding implements ViewBinding {
  /**
   * getRoot returns this typed as a FrameLayout, and it is never reassigned after construction.
   */
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final QueryView queryView;

  @NonNull
  public final LinearRecyclerView recyclerView;

  @NonNull
  public final RefreshViewGroup refreshView;

  private FragmentCheckTaskListBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull QueryView queryView,
      @NonNull LinearRecyclerView recyclerView, @NonNull RefreshViewGroup refreshView) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.queryView = queryView;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only, and addView below attaches the view
    // when asked. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_check_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckTaskListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order nestedScrollView, queryView, recyclerView, refreshView. For
    // example, if only refreshView is missing, the first three succeed, id ends at
    // R.id.refreshView and the message names refreshView.
    missingId: {
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.queryView;
      QueryView queryView = ViewBindings.findChildViewById(rootView, id);
      if (queryView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      LinearRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      RefreshViewGroup refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // This cast holds only while the layout's top element is a FrameLayout; the four children
      // may sit anywhere beneath it.
      return new FragmentCheckTaskListBinding((FrameLayout) rootView, nestedScrollView, queryView,
          recyclerView, refreshView);
    }
    // getResourceName resolves the last id tried, which is the first one missing, into the
    // package:id/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
