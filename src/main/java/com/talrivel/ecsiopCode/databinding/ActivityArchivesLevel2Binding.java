/*
 * View binding for activity_archives_level2: a FrameLayout root holding an ExpandableListView and
 * a type-name TextView. inflate creates the layout and hands it to bind. bind checks both children
 * by ID and wraps them with the root, or throws a NullPointerException that names the first ID it
 * could not find.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;

public final class ActivityArchivesLevel2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExpandableListView expandList;

  @NonNull
  public final TextView txtTypeName;

  private ActivityArchivesLevel2Binding(@NonNull FrameLayout rootView,
      @NonNull ExpandableListView expandList, @NonNull TextView txtTypeName) {
    this.rootView = rootView;
    this.expandList = expandList;
    this.txtTypeName = txtTypeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArchivesLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArchivesLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; the manual addView below does it, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_archives_level2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArchivesLevel2Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the return and leaves id set to the failing lookup,
    // expandList or txtTypeName.
    missingId: {
      id = R.id.expandList;
      ExpandableListView expandList = ViewBindings.findChildViewById(rootView, id);
      if (expandList == null) {
        break missingId;
      }

      id = R.id.txtTypeName;
      TextView txtTypeName = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new ActivityArchivesLevel2Binding((FrameLayout) rootView, expandList, txtTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
