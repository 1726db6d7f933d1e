/*
 * Wraps the fragment_scheme_audit layout and holds its root LinearLayout with six required
 * children: two TextViews named create and schemeQuery, a keyword EditText, a NestedScrollView, a
 * RefreshViewGroup and a RecyclerView. The inflate overloads inflate the layout and hand the root
 * to bind. bind resolves each child and calls the private constructor only once all six are
 * present. A missing child makes bind throw a NullPointerException that names that child's id.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;
import com.talrivel.ecsiopCode.widget.RefreshViewGroup;

public final class FragmentSchemeAuditBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, and any other top element type throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView create;

  @NonNull
  public final EditText keywordEt;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RefreshViewGroup refreshView;

  @NonNull
  public final RecyclerView schemeAuditRlv;

  @NonNull
  public final TextView schemeQuery;

  /**
   * create and schemeQuery are both TextViews passed by position, so swapping them in bind's call
   * would compile and set each field to the other view.
   */
  private FragmentSchemeAuditBinding(@NonNull LinearLayout rootView, @NonNull TextView create,
      @NonNull EditText keywordEt, @NonNull NestedScrollView nestedScrollView,
      @NonNull RefreshViewGroup refreshView, @NonNull RecyclerView schemeAuditRlv,
      @NonNull TextView schemeQuery) {
    this.rootView = rootView;
    this.create = create;
    this.keywordEt = keywordEt;
    this.nestedScrollView = nestedScrollView;
    this.refreshView = refreshView;
    this.schemeAuditRlv = schemeAuditRlv;
    this.schemeQuery = schemeQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchemeAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchemeAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only derives layout params from parent, and
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_scheme_audit, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchemeAuditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run create, keywordEt, nestedScrollView, refreshView, scheme_audit_rlv, schemeQuery,
    // and the first null breaks to the throw after the block with id still set to that child.
    missingId: {
      id = R.id.create;
      TextView create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.keywordEt;
      EditText keywordEt = ViewBindings.findChildViewById(rootView, id);
      if (keywordEt == null) {
        break missingId;
      }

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

      id = R.id.scheme_audit_rlv;
      RecyclerView schemeAuditRlv = ViewBindings.findChildViewById(rootView, id);
      if (schemeAuditRlv == null) {
        break missingId;
      }

      id = R.id.schemeQuery;
      TextView schemeQuery = ViewBindings.findChildViewById(rootView, id);
      if (schemeQuery == null) {
        break missingId;
      }

      return new FragmentSchemeAuditBinding((LinearLayout) rootView, create, keywordEt,
          nestedScrollView, refreshView, schemeAuditRlv, schemeQuery);
    }
    // If only schemeQuery were missing, the five earlier lookups would succeed and the message
    // would end in com.talrivel.ecsiopCode:id/schemeQuery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
