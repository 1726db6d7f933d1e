/*
 * Binds one grid item of the adapter_file_list_grid_item layout: a FrameLayout root holding two
 * ImageViews, deleteIv and photoIv. inflate builds the view tree and hands it to bind, which finds
 * both children by id and wraps them. If either is absent, bind throws a NullPointerException with
 * that view's resource name.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;

public final class AdapterFileListGridItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final ImageView photoIv;

  private AdapterFileListGridItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView deleteIv, @NonNull ImageView photoIv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.photoIv = photoIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFileListGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFileListGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps parent's layout params without adding the view. addView
    // runs only when attachToParent is true, and a null parent with true throws.
    View root = inflater.inflate(R.layout.adapter_file_list_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFileListGridItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Each id is stored before its lookup, so after a break the id names the first child not
    // found. For example, if deleteIv is missing, the block stops with id = R.id.deleteIv and
    // photoIv is never searched.
    missingId: {
      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.photoIv;
      ImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type fails with
      // ClassCastException.
      return new AdapterFileListGridItemBinding((FrameLayout) rootView, deleteIv, photoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
