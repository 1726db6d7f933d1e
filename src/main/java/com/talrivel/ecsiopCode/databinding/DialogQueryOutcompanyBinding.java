/*
 * Binds the dialog_query_outcompany layout to typed references for its query view, recycler list
 * and refresh container, with a FrameLayout as the root. Callers either inflate the layout from
 * resources, which then binds it, or call bind on a view they already hold. bind looks up each
 * required child by id and throws as soon as one is absent, so an instance never holds a null
 * view. Every reference is final and is fixed when bind constructs the object.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;
import com.talrivel.ecsiopCode.widget.LinearRecyclerView;
import com.talrivel.ecsiopCode.widget.QueryView;
import com.talrivel.ecsiopCode.widget.RefreshViewGroup;

public final class DialogQueryOutcompanyBinding implements ViewBinding {
  private final FrameLayout rootView;

  @NonNull
  public final QueryView queryView;

  @NonNull
  public final LinearRecyclerView recyclerView;

  @NonNull
  public final RefreshViewGroup refreshView;

  private DialogQueryOutcompanyBinding(@NonNull FrameLayout rootView,
      @NonNull QueryView queryView, @NonNull LinearRecyclerView recyclerView,
      @NonNull RefreshViewGroup refreshView) {
    this.rootView = rootView;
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
  public static DialogQueryOutcompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached, so
    // the caller must add getRoot() to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQueryOutcompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so that its layout params apply to the root; attaching
    // is left to addView below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_query_outcompany, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQueryOutcompanyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, which skips the return and reaches the throw
    // below. Lookups run in a fixed order, so if both recyclerView and refreshView are absent the
    // message names recyclerView.
    missingId: {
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

      // The cast requires the layout's top element to be a FrameLayout; any other root type ends
      // in a ClassCastException here.
      return new DialogQueryOutcompanyBinding((FrameLayout) rootView, queryView, recyclerView,
          refreshView);
    }
    // getResourceName turns the numeric id into a package:id/name string, so a missing queryView
    // is reported as its package followed by :id/queryView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
