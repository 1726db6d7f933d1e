/*
 * Wraps the fragment_engineer_un_finsh layout and holds its root LinearLayout with five required
 * children: a query TextView, a keyword EditText, a NestedScrollView, a RecyclerView and a
 * RefreshViewGroup. The inflate overloads inflate the layout and pass the root to bind, and bind
 * can also take a root inflated elsewhere. An instance exists only after bind has found every
 * child, so its fields are never null.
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

public final class FragmentEngineerUnFinshBinding implements ViewBinding {
  /**
   * This field is kept private and returned by getRoot; the cast in bind requires the layout's top
   * element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView engUnderQuery;

  @NonNull
  public final EditText keywordEt;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshViewGroup refreshView;

  private FragmentEngineerUnFinshBinding(@NonNull LinearLayout rootView,
      @NonNull TextView engUnderQuery, @NonNull EditText keywordEt,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull RefreshViewGroup refreshView) {
    this.rootView = rootView;
    this.engUnderQuery = engUnderQuery;
    this.keywordEt = keywordEt;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEngineerUnFinshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEngineerUnFinshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for the root's layout params, and attaching is done separately,
    // so the binding gets the same root either way.
    View root = inflater.inflate(R.layout.fragment_engineer_un_finsh, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEngineerUnFinshBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A null lookup breaks to the code after this block and skips the return, so id names the
    // first missing child, and the children after it are not checked.
    missingId: {
      id = R.id.eng_under_query;
      TextView engUnderQuery = ViewBindings.findChildViewById(rootView, id);
      if (engUnderQuery == null) {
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

      // The lookup is limited to rootView, so ids such as recyclerView or keywordEt, which other
      // layouts also use, resolve to this layout's views.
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

      return new FragmentEngineerUnFinshBinding((LinearLayout) rootView, engUnderQuery, keywordEt,
          nestedScrollView, recyclerView, refreshView);
    }
    // The thrown message carries the full resource name, for example
    // com.talrivel.ecsiopCode:id/eng_under_query when the query view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
