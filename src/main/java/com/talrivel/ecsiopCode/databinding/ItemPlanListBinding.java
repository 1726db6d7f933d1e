/*
 * Wraps the item_plan_list layout, whose root is a FrameLayout, in an object holding its thirteen
 * required child views. inflate loads the layout, optionally adds it to a parent and hands the
 * tree to bind, and bind may also receive a tree inflated elsewhere. bind fetches the children one
 * by one and stops at the first absent id, reporting it in an exception, so no partly filled
 * binding can exist. After construction the references are final and the binding keeps no other
 * state.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;

public final class ItemPlanListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCheckPlan;

  @NonNull
  public final TextView btnFangAn;

  /**
   * Declared as the AppCompat LinearLayoutCompat, so the view with this id must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final LinearLayoutCompat btnLayoutPlanUnder;

  @NonNull
  public final TextView btnWorkPlan;

  @NonNull
  public final TextView fanganbianhao;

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
   * Takes the root and the children in the order bind resolves them; only bind calls it.
   */
  private ItemPlanListBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCheckPlan,
      @NonNull TextView btnFangAn, @NonNull LinearLayoutCompat btnLayoutPlanUnder,
      @NonNull TextView btnWorkPlan, @NonNull TextView fanganbianhao,
      @NonNull LinearLayout rateLayout, @NonNull TextView txtConstructionUnit,
      @NonNull TextView txtLocation, @NonNull TextView txtProjectDate,
      @NonNull TextView txtProjectName, @NonNull TextView txtProjectNo, @NonNull TextView txtRate,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.btnCheckPlan = btnCheckPlan;
    this.btnFangAn = btnFangAn;
    this.btnLayoutPlanUnder = btnLayoutPlanUnder;
    this.btnWorkPlan = btnWorkPlan;
    this.fanganbianhao = fanganbianhao;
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
  public static ItemPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater: with false it returns the inflated
    // FrameLayout root that bind expects, while parent, if present, only shapes its layout
    // parameters.
    View root = inflater.inflate(R.layout.item_plan_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup overwrites id before searching, so after a break id names the absent view; for
    // example, if only txtRate is missing, the first eleven lookups succeed and the message names
    // txtRate.
    missingId: {
      id = R.id.btnCheckPlan;
      // Only descendants are searched; the FrameLayout root itself never matches an id here.
      TextView btnCheckPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckPlan == null) {
        break missingId;
      }

      id = R.id.btnFangAn;
      TextView btnFangAn = ViewBindings.findChildViewById(rootView, id);
      if (btnFangAn == null) {
        break missingId;
      }

      id = R.id.btn_layout_plan_under;
      // The generic lookup is cast to LinearLayoutCompat on assignment, so a view of another class
      // throws ClassCastException instead of reaching the null check.
      LinearLayoutCompat btnLayoutPlanUnder = ViewBindings.findChildViewById(rootView, id);
      if (btnLayoutPlanUnder == null) {
        break missingId;
      }

      id = R.id.btnWorkPlan;
      TextView btnWorkPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkPlan == null) {
        break missingId;
      }

      id = R.id.fanganbianhao;
      TextView fanganbianhao = ViewBindings.findChildViewById(rootView, id);
      if (fanganbianhao == null) {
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

      // Reached only with all thirteen children found; the root must be a FrameLayout or this cast
      // throws ClassCastException.
      return new ItemPlanListBinding((FrameLayout) rootView, btnCheckPlan, btnFangAn,
          btnLayoutPlanUnder, btnWorkPlan, fanganbianhao, rateLayout, txtConstructionUnit,
          txtLocation, txtProjectDate, txtProjectName, txtProjectNo, txtRate, txtStatus);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
