/*
 * Binds the work task detail screen: a NestedScrollView root holding nineteen typed child views,
 * including two LinearRecyclerView lists, a RadioGroup with two RadioButtons, save and finish
 * buttons, an EditText and several TextViews. Callers get an instance from either inflate overload
 * or from bind directly, and every route ends in bind. bind looks each id up beneath the root in a
 * fixed order and constructs the binding only when all nineteen are present. Otherwise it throws
 * with the name of the first absent id, so a partly filled binding cannot exist.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;
import com.talrivel.ecsiopCode.widget.LinearRecyclerView;

public final class ActivityWorkTaskDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, returned as-is by getRoot; every public field below is a descendant
   * of it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnAddCompany;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final RadioButton noRBtn;

  @NonNull
  public final LinearLayoutCompat outCompanyLayout;

  /**
   * The group and its yesRBtn and noRBtn buttons are bound as three separate fields; this class
   * sets no listener and no checked state on any of them.
   */
  @NonNull
  public final RadioGroup outCompanyRGP;

  @NonNull
  public final LinearRecyclerView outCompanyRecycler;

  @NonNull
  public final TextView projectNameTxt;

  @NonNull
  public final LinearLayout selectOutCompanyLayout;

  @NonNull
  public final LinearRecyclerView stepRecycler;

  @NonNull
  public final EditText taskCompanyPersonEt;

  @NonNull
  public final TextView taskCompanyTxt;

  @NonNull
  public final TextView taskContentTxt;

  @NonNull
  public final TextView taskDateTxt;

  @NonNull
  public final TextView taskNoTxt;

  @NonNull
  public final TextView taskPersonTxt;

  @NonNull
  public final TextView taskPlaceTxt;

  @NonNull
  public final TextView taskRiskLevelTxt;

  @NonNull
  public final RadioButton yesRBtn;

  /**
   * Private, so bind is the only way to build one; it receives views that have already been
   * checked for null and just stores them.
   */
  private ActivityWorkTaskDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnAddCompany, @NonNull AppCompatButton btnFinish,
      @NonNull AppCompatButton btnSave, @NonNull RadioButton noRBtn,
      @NonNull LinearLayoutCompat outCompanyLayout, @NonNull RadioGroup outCompanyRGP,
      @NonNull LinearRecyclerView outCompanyRecycler, @NonNull TextView projectNameTxt,
      @NonNull LinearLayout selectOutCompanyLayout, @NonNull LinearRecyclerView stepRecycler,
      @NonNull EditText taskCompanyPersonEt, @NonNull TextView taskCompanyTxt,
      @NonNull TextView taskContentTxt, @NonNull TextView taskDateTxt, @NonNull TextView taskNoTxt,
      @NonNull TextView taskPersonTxt, @NonNull TextView taskPlaceTxt,
      @NonNull TextView taskRiskLevelTxt, @NonNull RadioButton yesRBtn) {
    this.rootView = rootView;
    this.btnAddCompany = btnAddCompany;
    this.btnFinish = btnFinish;
    this.btnSave = btnSave;
    this.noRBtn = noRBtn;
    this.outCompanyLayout = outCompanyLayout;
    this.outCompanyRGP = outCompanyRGP;
    this.outCompanyRecycler = outCompanyRecycler;
    this.projectNameTxt = projectNameTxt;
    this.selectOutCompanyLayout = selectOutCompanyLayout;
    this.stepRecycler = stepRecycler;
    this.taskCompanyPersonEt = taskCompanyPersonEt;
    this.taskCompanyTxt = taskCompanyTxt;
    this.taskContentTxt = taskContentTxt;
    this.taskDateTxt = taskDateTxt;
    this.taskNoTxt = taskNoTxt;
    this.taskPersonTxt = taskPersonTxt;
    this.taskPlaceTxt = taskPlaceTxt;
    this.taskRiskLevelTxt = taskRiskLevelTxt;
    this.yesRBtn = yesRBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; parent only shapes the layout params, and
    // addView does the attaching. A true attachToParent therefore needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_work_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkTaskDetailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Resource ids are app-wide constants, so btnFinish and btnSave carry the same values as the
      // same-named ids in the step item detail layout. The lookup stays correct because it only
      // searches beneath this rootView.
      id = R.id.btnAddCompany;
      TextView btnAddCompany = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCompany == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.noRBtn;
      RadioButton noRBtn = ViewBindings.findChildViewById(rootView, id);
      if (noRBtn == null) {
        break missingId;
      }

      id = R.id.outCompanyLayout;
      LinearLayoutCompat outCompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (outCompanyLayout == null) {
        break missingId;
      }

      id = R.id.outCompanyRGP;
      RadioGroup outCompanyRGP = ViewBindings.findChildViewById(rootView, id);
      if (outCompanyRGP == null) {
        break missingId;
      }

      id = R.id.outCompanyRecycler;
      // The lookup is generic, so its result is cast straight to LinearRecyclerView. If the view
      // with this id is some other class, this assignment throws ClassCastException instead of
      // reaching the null check.
      LinearRecyclerView outCompanyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (outCompanyRecycler == null) {
        break missingId;
      }

      id = R.id.projectNameTxt;
      TextView projectNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (projectNameTxt == null) {
        break missingId;
      }

      id = R.id.selectOutCompanyLayout;
      LinearLayout selectOutCompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectOutCompanyLayout == null) {
        break missingId;
      }

      id = R.id.stepRecycler;
      LinearRecyclerView stepRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stepRecycler == null) {
        break missingId;
      }

      id = R.id.taskCompanyPersonEt;
      EditText taskCompanyPersonEt = ViewBindings.findChildViewById(rootView, id);
      if (taskCompanyPersonEt == null) {
        break missingId;
      }

      id = R.id.taskCompanyTxt;
      TextView taskCompanyTxt = ViewBindings.findChildViewById(rootView, id);
      if (taskCompanyTxt == null) {
        break missingId;
      }

      id = R.id.taskContentTxt;
      TextView taskContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (taskContentTxt == null) {
        break missingId;
      }

      id = R.id.taskDateTxt;
      TextView taskDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (taskDateTxt == null) {
        break missingId;
      }

      id = R.id.taskNoTxt;
      TextView taskNoTxt = ViewBindings.findChildViewById(rootView, id);
      if (taskNoTxt == null) {
        break missingId;
      }

      id = R.id.taskPersonTxt;
      TextView taskPersonTxt = ViewBindings.findChildViewById(rootView, id);
      if (taskPersonTxt == null) {
        break missingId;
      }

      id = R.id.taskPlaceTxt;
      TextView taskPlaceTxt = ViewBindings.findChildViewById(rootView, id);
      if (taskPlaceTxt == null) {
        break missingId;
      }

      id = R.id.taskRiskLevelTxt;
      TextView taskRiskLevelTxt = ViewBindings.findChildViewById(rootView, id);
      if (taskRiskLevelTxt == null) {
        break missingId;
      }

      id = R.id.yesRBtn;
      RadioButton yesRBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesRBtn == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast then requires the layout root to
      // be a NestedScrollView.
      return new ActivityWorkTaskDetailBinding((NestedScrollView) rootView, btnAddCompany, btnFinish,
          btnSave, noRBtn, outCompanyLayout, outCompanyRGP, outCompanyRecycler, projectNameTxt,
          selectOutCompanyLayout, stepRecycler, taskCompanyPersonEt, taskCompanyTxt, taskContentTxt,
          taskDateTxt, taskNoTxt, taskPersonTxt, taskPlaceTxt, taskRiskLevelTxt, yesRBtn);
    }
    // For example, if the first eighteen views exist but yesRBtn does not, id still holds
    // R.id.yesRBtn and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
