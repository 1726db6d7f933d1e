/*
 * Binds the location_selectrole layout: a LinearLayout root containing the ll_dot LinearLayout,
 * the taskConfirm button and the vp_select ViewPager. inflate builds the tree and hands its root
 * to bind, which looks up the three children by id and returns a holder only when all of them
 * exist.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talrivel.ecsiopCode.R;

public final class LocationSelectroleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDot;

  @NonNull
  public final AppCompatButton taskConfirm;

  @NonNull
  public final ViewPager vpSelect;

  private LocationSelectroleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDot,
      @NonNull AppCompatButton taskConfirm, @NonNull ViewPager vpSelect) {
    this.rootView = rootView;
    this.llDot = llDot;
    this.taskConfirm = taskConfirm;
    this.vpSelect = vpSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSelectroleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationSelectroleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; attaching is done by addView only when
    // attachToParent is true, and then parent cannot be null.
    View root = inflater.inflate(R.layout.location_selectrole, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSelectroleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress, so if ll_dot and taskConfirm are found but vp_select is
    // not, the break leaves id as R.id.vp_select for the message below.
    missingId: {
      id = R.id.ll_dot;
      LinearLayout llDot = ViewBindings.findChildViewById(rootView, id);
      if (llDot == null) {
        break missingId;
      }

      id = R.id.taskConfirm;
      AppCompatButton taskConfirm = ViewBindings.findChildViewById(rootView, id);
      if (taskConfirm == null) {
        break missingId;
      }

      id = R.id.vp_select;
      ViewPager vpSelect = ViewBindings.findChildViewById(rootView, id);
      if (vpSelect == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new LocationSelectroleBinding((LinearLayout) rootView, llDot, taskConfirm, vpSelect);
    }
    // Converts the failing id to its resource name so the exception points at the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
