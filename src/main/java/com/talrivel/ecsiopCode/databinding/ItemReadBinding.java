/*
 * Binds the item_read layout, whose root is a RelativeLayout, exposing five children found by id
 * plus the root itself as tvMes. inflate produces the tree and calls bind, and bind stops at the
 * first absent child and reports its resource name in a NullPointerException.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;

public final class ItemReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView flag;

  @NonNull
  public final LinearLayout layoutMes;

  @NonNull
  public final AppCompatTextView readContent;

  @NonNull
  public final AppCompatTextView readTitle;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, not by a search.
   */
  @NonNull
  public final RelativeLayout tvMes;

  @NonNull
  public final TextView type;

  private ItemReadBinding(@NonNull RelativeLayout rootView, @NonNull TextView flag,
      @NonNull LinearLayout layoutMes, @NonNull AppCompatTextView readContent,
      @NonNull AppCompatTextView readTitle, @NonNull RelativeLayout tvMes, @NonNull TextView type) {
    this.rootView = rootView;
    this.flag = flag;
    this.layoutMes = layoutMes;
    this.readContent = readContent;
    this.readTitle = readTitle;
    this.tvMes = tvMes;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the RelativeLayout root; parent, when given, only
    // supplies layout parameters until addView below.
    View root = inflater.inflate(R.layout.item_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If both read_content and type are absent, the break comes at read_content, so that is the id
    // in the message.
    missingId: {
      id = R.id.flag;
      TextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.layout_mes;
      LinearLayout layoutMes = ViewBindings.findChildViewById(rootView, id);
      if (layoutMes == null) {
        break missingId;
      }

      id = R.id.read_content;
      // The assignment casts to AppCompatTextView, so a view under read_content that is not an
      // AppCompatTextView throws ClassCastException.
      AppCompatTextView readContent = ViewBindings.findChildViewById(rootView, id);
      if (readContent == null) {
        break missingId;
      }

      id = R.id.read_title;
      AppCompatTextView readTitle = ViewBindings.findChildViewById(rootView, id);
      if (readTitle == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, since findChildViewById never returns the
      // root itself; a root that is not a RelativeLayout throws ClassCastException here, before
      // the type lookup runs.
      RelativeLayout tvMes = (RelativeLayout) rootView;

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ItemReadBinding((RelativeLayout) rootView, flag, layoutMes, readContent, readTitle,
          tvMes, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
