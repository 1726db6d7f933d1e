/*
 * Binds the dialog_photo_preview layout: a RelativeLayout root with a ViewPager and a TextView
 * indexTxt. inflate creates the views and hands the root to bind. bind resolves indexTxt, then
 * viewPager, and throws a NullPointerException naming the first one missing.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talrivel.ecsiopCode.R;

public final class DialogPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView indexTxt;

  /**
   * bind only finds the ViewPager; no adapter is attached here, so its pages come from whatever
   * the caller sets.
   */
  @NonNull
  public final ViewPager viewPager;

  private DialogPhotoPreviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView indexTxt,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indexTxt = indexTxt;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoPreviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.indexTxt;
      TextView indexTxt = ViewBindings.findChildViewById(rootView, id);
      if (indexTxt == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the root has another type.
      return new DialogPhotoPreviewBinding((RelativeLayout) rootView, indexTxt, viewPager);
    }
    // Reached only after a break, when id still holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
