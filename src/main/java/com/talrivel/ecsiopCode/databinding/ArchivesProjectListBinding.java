/*
 * Holds typed references to the eleven child views of the archives_project_list layout under a
 * FrameLayout root: a button, a LinearLayoutCompat, a LinearLayout and eight TextViews. Both
 * inflate overloads create the view tree and end in bind, which resolves the children one by one
 * in a fixed order. The first id that cannot be found stops the search and becomes the name in a
 * NullPointerException, so a binding is only built with every field set.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;

public final class ArchivesProjectListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnLook;

  @NonNull
  public final TextView fanganbianhao;

  /**
   * itemRootView is a child found by id and is separate from rootView, the FrameLayout returned by
   * getRoot().
   */
  @NonNull
  public final LinearLayoutCompat itemRootView;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final TextView txtConstructionUnit;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtProjectDate;

  @NonNull
  public final TextView txtProjectName;

  @NonNull
  public final TextView txtProjectNo;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtStatus;

  /**
   * The constructor is private, so instances come only from bind, which passes it non-null
   * arguments.
   */
  private ArchivesProjectListBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnLook, @NonNull TextView fanganbianhao,
      @NonNull LinearLayoutCompat itemRootView, @NonNull LinearLayout rateLayout,
      @NonNull TextView txtConstructionUnit, @NonNull TextView txtLocation,
      @NonNull TextView txtProjectDate, @NonNull TextView txtProjectName,
      @NonNull TextView txtProjectNo, @NonNull TextView txtRate, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.btnLook = btnLook;
    this.fanganbianhao = fanganbianhao;
    this.itemRootView = itemRootView;
    this.rateLayout = rateLayout;
    this.txtConstructionUnit = txtConstructionUnit;
    this.txtLocation = txtLocation;
    this.txtProjectDate = txtProjectDate;
    this.txtProjectName = txtProjectName;
    this.txtProjectNo = txtProjectNo;
    this.txtRate = txtRate;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchivesProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchivesProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against parent for layout params but not attached. addView follows only
    // when attachToParent is true, and that path throws if parent is null.
    View root = inflater.inflate(R.layout.archives_project_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchivesProjectListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Lookups run in the same order as the constructor parameters: btnLook, fanganbianhao,
    // itemRootView, rateLayout, then the txt fields alphabetically. For example, if txtLocation is
    // missing, id holds R.id.txtLocation at the break, the five later lookups are skipped, and the
    // message ends with that resource's name.
    missingId: {
      id = R.id.btnLook;
      AppCompatButton btnLook = ViewBindings.findChildViewById(rootView, id);
      if (btnLook == null) {
        break missingId;
      }

      id = R.id.fanganbianhao;
      TextView fanganbianhao = ViewBindings.findChildViewById(rootView, id);
      if (fanganbianhao == null) {
        break missingId;
      }

      id = R.id.itemRootView;
      LinearLayoutCompat itemRootView = ViewBindings.findChildViewById(rootView, id);
      if (itemRootView == null) {
        break missingId;
      }

      id = R.id.rateLayout;
      LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.txtConstructionUnit;
      TextView txtConstructionUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtConstructionUnit == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtProjectDate;
      TextView txtProjectDate = ViewBindings.findChildViewById(rootView, id);
      if (txtProjectDate == null) {
        break missingId;
      }

      id = R.id.txtProjectName;
      TextView txtProjectName = ViewBindings.findChildViewById(rootView, id);
      if (txtProjectName == null) {
        break missingId;
      }

      id = R.id.txtProjectNo;
      TextView txtProjectNo = ViewBindings.findChildViewById(rootView, id);
      if (txtProjectNo == null) {
        break missingId;
      }

      id = R.id.txtRate;
      TextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all eleven lookups succeed, so a wrong
      // root type throws ClassCastException rather than the missing-view error.
      return new ArchivesProjectListBinding((FrameLayout) rootView, btnLook, fanganbianhao,
          itemRootView, rateLayout, txtConstructionUnit, txtLocation, txtProjectDate, txtProjectName,
          txtProjectNo, txtRate, txtStatus);
    }
    // Reached only through a break. getResourceName expands the int id to its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
