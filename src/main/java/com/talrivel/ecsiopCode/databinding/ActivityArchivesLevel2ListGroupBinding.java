/*
 * View binding for a group header in the level-2 expandable list: a FrameLayout root holding an
 * indicator image and a title text. inflate builds the header from
 * activity_archives_level2_list_group and delegates to bind. bind looks up both children by ID and
 * returns the binding, or throws a NullPointerException with the resource name of the missing
 * view.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;

/**
 * Expend GROUP <code>FrameLayout</code>
 */
public final class ActivityArchivesLevel2ListGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgIndicator;

  @NonNull
  public final TextView txtGroupTitle;

  private ActivityArchivesLevel2ListGroupBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgIndicator, @NonNull TextView txtGroupTitle) {
    this.rootView = rootView;
    this.imgIndicator = imgIndicator;
    this.txtGroupTitle = txtGroupTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArchivesLevel2ListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArchivesLevel2ListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply. The view is then added only if
    // attachToParent is true, and a null parent with true throws.
    View root = inflater.inflate(R.layout.activity_archives_level2_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArchivesLevel2ListGroupBinding bind(@NonNull View rootView) {
    int id;
    // imgIndicator is searched first, so when both views are absent the error names imgIndicator.
    missingId: {
      id = R.id.imgIndicator;
      ImageView imgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicator == null) {
        break missingId;
      }

      id = R.id.txtGroupTitle;
      TextView txtGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the header layout's root is not a FrameLayout.
      return new ActivityArchivesLevel2ListGroupBinding((FrameLayout) rootView, imgIndicator,
          txtGroupTitle);
    }
    // Reached only through break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
