/*
 * Wraps the fragment_plan_list layout, whose root is a FrameLayout, and holds four required
 * children: a NestedScrollView, a QueryView, a RecyclerView and a RefreshViewGroup. inflate
 * produces the root and passes it to bind, which finds each child under it and only then calls the
 * private constructor. A missing child ends binding with a NullPointerException that names its id.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;
import com.talrivel.ecsiopCode.widget.QueryView;
import com.talrivel.ecsiopCode.widget.RefreshViewGroup;

public final class FragmentPlanListBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, this root is a FrameLayout; bind's cast fails with
   * ClassCastException if the layout's top element is of another type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final QueryView queryView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshViewGroup refreshView;

  private FragmentPlanListBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull QueryView queryView,
      @NonNull RecyclerView recyclerView, @NonNull RefreshViewGroup refreshView) {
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
  public static FragmentPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent below decides whether the root is
    // added to it, and a non-null parent is needed when it is true.
    View root = inflater.inflate(R.layout.fragment_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The first null lookup breaks to the throw after this block with id left at that child's id,
    // and the children after it are not looked up.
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
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      RefreshViewGroup refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      return new FragmentPlanListBinding((FrameLayout) rootView, nestedScrollView, queryView,
          recyclerView, refreshView);
    }
    // The message uses the full resource name, for example com.talrivel.ecsiopCode:id/queryView if
    // the QueryView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
