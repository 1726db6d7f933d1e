/*
 * Wraps the fragment_read layout and holds its root LinearLayout with three required children: a
 * NestedScrollView, a RefreshViewGroup and the rlvUnread RecyclerView. inflate creates the root,
 * and bind resolves the children and calls the private constructor only when all three are found.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;
import com.talrivel.ecsiopCode.widget.RefreshViewGroup;

public final class FragmentReadBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a layout whose top element is of another type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RefreshViewGroup refreshView;

  @NonNull
  public final RecyclerView rlvUnread;

  private FragmentReadBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RefreshViewGroup refreshView,
      @NonNull RecyclerView rlvUnread) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.refreshView = refreshView;
    this.rlvUnread = rlvUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but is not attached; the add below runs
    // only if attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A null lookup breaks out of this block to the throw, so id names the first missing child in
    // the order nestedScrollView, refreshView, rlv_unread.
    missingId: {
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      RefreshViewGroup refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rlv_unread;
      RecyclerView rlvUnread = ViewBindings.findChildViewById(rootView, id);
      if (rlvUnread == null) {
        break missingId;
      }

      return new FragmentReadBinding((LinearLayout) rootView, nestedScrollView, refreshView,
          rlvUnread);
    }
    // For a missing list the message would end in com.talrivel.ecsiopCode:id/rlv_unread, which is
    // the package:type/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
