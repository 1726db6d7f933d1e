/*
 * Wraps the fragment_engineer_finsh layout, either by inflating it or by taking a root that was
 * already inflated, and holds the root LinearLayout with five required children as final fields.
 * Both inflate overloads end in bind, which is the only caller of the private constructor, so a
 * returned instance never has a null field. bind looks the children up in a fixed order and throws
 * as soon as one is missing, naming its resource id.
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

public final class FragmentEngineerFinshBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a layout whose top element is of another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView engFinshQuery;

  @NonNull
  public final RecyclerView engFinshRecyclerview;

  @NonNull
  public final EditText keywordEt;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RefreshViewGroup refreshView;

  private FragmentEngineerFinshBinding(@NonNull LinearLayout rootView,
      @NonNull TextView engFinshQuery, @NonNull RecyclerView engFinshRecyclerview,
      @NonNull EditText keywordEt, @NonNull NestedScrollView nestedScrollView,
      @NonNull RefreshViewGroup refreshView) {
    this.rootView = rootView;
    this.engFinshQuery = engFinshQuery;
    this.engFinshRecyclerview = engFinshRecyclerview;
    this.keywordEt = keywordEt;
    this.nestedScrollView = nestedScrollView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEngineerFinshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEngineerFinshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding the root to it, so the add below happens only on request.
    View root = inflater.inflate(R.layout.fragment_engineer_finsh, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEngineerFinshBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and going to the
    // throw, and id still holds the id that was not found.
    missingId: {
      id = R.id.eng_finsh_query;
      TextView engFinshQuery = ViewBindings.findChildViewById(rootView, id);
      if (engFinshQuery == null) {
        break missingId;
      }

      id = R.id.eng_finsh_recyclerview;
      RecyclerView engFinshRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (engFinshRecyclerview == null) {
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

      return new FragmentEngineerFinshBinding((LinearLayout) rootView, engFinshQuery,
          engFinshRecyclerview, keywordEt, nestedScrollView, refreshView);
    }
    // getResourceName gives the package:type/entry form, so a missing query view yields a message
    // ending in com.talrivel.ecsiopCode:id/eng_finsh_query.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
