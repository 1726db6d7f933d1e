/*
 * Binds the dialog_operate_hint layout: a RelativeLayout root with two FrameLayouts, cancelBtn and
 * confirmBtn, and two TextViews for content and title. Both inflate overloads end in bind, which
 * finds the four children in the order cancelBtn, confirmBtn, dialogContentTxt, dialogTitleTxt. It
 * builds the binding only when all four are present; otherwise it throws a NullPointerException
 * carrying the first missing id's resource name.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;

public final class DialogOperateHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * cancelBtn and confirmBtn are typed as FrameLayout, so click handling goes through View
   * listeners rather than a Button API.
   */
  @NonNull
  public final FrameLayout cancelBtn;

  @NonNull
  public final FrameLayout confirmBtn;

  @NonNull
  public final TextView dialogContentTxt;

  @NonNull
  public final TextView dialogTitleTxt;

  private DialogOperateHintBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cancelBtn, @NonNull FrameLayout confirmBtn,
      @NonNull TextView dialogContentTxt, @NonNull TextView dialogTitleTxt) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.dialogContentTxt = dialogContentTxt;
    this.dialogTitleTxt = dialogTitleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperateHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperateHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding manually lets attachToParent control
    // attachment; a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.dialog_operate_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperateHintBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Each id is assigned right before its lookup so the throw names the right view. With
    // confirmBtn missing, cancelBtn resolves, id becomes R.id.confirmBtn, and the break skips both
    // text lookups.
    missingId: {
      id = R.id.cancelBtn;
      FrameLayout cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      FrameLayout confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.dialogContentTxt;
      TextView dialogContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentTxt == null) {
        break missingId;
      }

      id = R.id.dialogTitleTxt;
      TextView dialogTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTxt == null) {
        break missingId;
      }

      return new DialogOperateHintBinding((RelativeLayout) rootView, cancelBtn, confirmBtn,
          dialogContentTxt, dialogTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
