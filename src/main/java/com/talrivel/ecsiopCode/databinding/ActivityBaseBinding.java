/*
 * Inflates R.layout.activity_base and exposes the title bar and content box as typed fields. The
 * inflate overloads build the view tree and pass it to bind, which finds each child by id and
 * either returns a binding or throws.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;
import com.talrivel.ecsiopCode.widget.TitleBar;

/**
 * Typed views of R.layout.activity_base: the title bar and the box that holds each screen's own
 * layout.
 */
public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentBox;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind, with both views already found.
   */
  private ActivityBaseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentBox,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.contentBox = contentBox;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent gives the root matching layout params. The root is attached only
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving the labelled block early skips the return and leaves id holding the view that was
    // not found, for example contentBox when both views are absent.
    missingId: {
      id = R.id.contentBox;
      FrameLayout contentBox = ViewBindings.findChildViewById(rootView, id);
      if (contentBox == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ActivityBaseBinding((LinearLayout) rootView, contentBox, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
