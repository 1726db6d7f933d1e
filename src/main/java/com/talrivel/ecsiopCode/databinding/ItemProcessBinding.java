/*
 * Binds the item_process layout: a LinearLayout root with five TextViews and one view of any
 * class. inflate creates the tree and passes it to bind, which locates the six children in order
 * and throws on the first absent id, so a binding exists only when all of them are present.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;

public final class ItemProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headImage;

  @NonNull
  public final TextView progressName;

  @NonNull
  public final TextView progressReamk;

  @NonNull
  public final TextView progressTime;

  @NonNull
  public final TextView progressUnit;

  /**
   * Typed as plain View, so bind accepts whatever class the review_view id has and checks only
   * that it is present.
   */
  @NonNull
  public final View reviewView;

  private ItemProcessBinding(@NonNull LinearLayout rootView, @NonNull TextView headImage,
      @NonNull TextView progressName, @NonNull TextView progressReamk, @NonNull TextView progressTime,
      @NonNull TextView progressUnit, @NonNull View reviewView) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.progressName = progressName;
    this.progressReamk = progressReamk;
    this.progressTime = progressTime;
    this.progressUnit = progressUnit;
    this.reviewView = reviewView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout's LinearLayout root, which
    // bind casts; attachment, if asked for, follows on the next lines.
    View root = inflater.inflate(R.layout.item_process, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order of lookups decides the reported id: with progress_time and review_view both
    // absent, the break happens at progress_time and the message names it.
    missingId: {
      id = R.id.headImage;
      TextView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.progress_name;
      TextView progressName = ViewBindings.findChildViewById(rootView, id);
      if (progressName == null) {
        break missingId;
      }

      id = R.id.progress_reamk;
      TextView progressReamk = ViewBindings.findChildViewById(rootView, id);
      if (progressReamk == null) {
        break missingId;
      }

      id = R.id.progress_time;
      TextView progressTime = ViewBindings.findChildViewById(rootView, id);
      if (progressTime == null) {
        break missingId;
      }

      id = R.id.progress_unit;
      TextView progressUnit = ViewBindings.findChildViewById(rootView, id);
      if (progressUnit == null) {
        break missingId;
      }

      id = R.id.review_view;
      // Beyond being a View, this lookup has no class requirement, unlike the TextView lookups
      // above, which throw ClassCastException for a mismatched class.
      View reviewView = ViewBindings.findChildViewById(rootView, id);
      if (reviewView == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only after all six children are found; another
      // root class throws ClassCastException here.
      return new ItemProcessBinding((LinearLayout) rootView, headImage, progressName, progressReamk,
          progressTime, progressUnit, reviewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
