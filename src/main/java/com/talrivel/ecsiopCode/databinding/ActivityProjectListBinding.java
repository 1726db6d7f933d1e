/*
 * Binds activity_project_list, rooted in a FrameLayout, to fields for its NestedScrollView,
 * QueryView, RecyclerView and RefreshViewGroup. The inflate overloads create the tree, optionally
 * attach it to a parent, and pass its root to bind. bind resolves the four children by id in a
 * fixed order and builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id not found.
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

public final class ActivityProjectListBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, unlike the LinearLayout roots of the other activity bindings,
   * and getRoot returns that type.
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

  private ActivityProjectListBinding(@NonNull FrameLayout rootView,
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
  public static ActivityProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent and false, so the returned tree is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself. When a parent is given, it contributes
    // only layout parameters here.
    View root = inflater.inflate(R.layout.activity_project_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is nestedScrollView, queryView, recyclerView, refreshView. Because id is
    // updated before each search, an absent refreshView with the other three present reports
    // R.id.refreshView.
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

      // The cast requires the layout's top view to be a FrameLayout. A different root type fails
      // here even when all four children exist.
      return new ActivityProjectListBinding((FrameLayout) rootView, nestedScrollView, queryView,
          recyclerView, refreshView);
    }
    // The numeric id is converted to its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
