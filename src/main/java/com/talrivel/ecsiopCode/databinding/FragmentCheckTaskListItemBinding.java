/*
 * Binds one entry of the fragment_check_task_list_item layout, rooted in a FrameLayout, to typed
 * references for its action row, four buttons, inner container and nine text views. inflate builds
 * the entry from resources and passes it to bind, and bind can also wrap a view created elsewhere.
 * bind looks up all fourteen children by id in a fixed order and throws a NullPointerException
 * naming the first missing one. Instances come only from bind through the private constructor, so
 * every public field is non-null and final once a binding exists.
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

public final class FragmentCheckTaskListItemBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. It differs from itemRootView, which is looked up among the
   * root's descendants.
   */
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat actionLayout;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final AppCompatButton btnStartCheck;

  @NonNull
  public final AppCompatButton btnWorkPlan;

  /**
   * This is a separate LinearLayout nested under the FrameLayout root, so changes to its
   * visibility or padding do not touch rootView itself.
   */
  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final TextView jobPersonTxt;

  @NonNull
  public final AppCompatButton mapTask;

  @NonNull
  public final TextView statusTxt;

  @NonNull
  public final TextView taskCompanyTxt;

  @NonNull
  public final TextView taskContentTxt;

  @NonNull
  public final TextView taskDateTxt;

  @NonNull
  public final TextView taskNoTxt;

  @NonNull
  public final TextView titleCheckPeople;

  @NonNull
  public final TextView workPlaceTxt;

  /**
   * The parameters follow the alphabetical order of the field names, which is the order bind
   * passes them. Many share the TextView or AppCompatButton type, so swapping two arguments would
   * still compile but would wire text or clicks to the wrong view.
   */
  private FragmentCheckTaskListItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat actionLayout, @NonNull AppCompatButton btnApply,
      @NonNull AppCompatButton btnStartCheck, @NonNull AppCompatButton btnWorkPlan,
      @NonNull LinearLayout itemRootView, @NonNull TextView jobPersonTxt,
      @NonNull AppCompatButton mapTask, @NonNull TextView statusTxt,
      @NonNull TextView taskCompanyTxt, @NonNull TextView taskContentTxt,
      @NonNull TextView taskDateTxt, @NonNull TextView taskNoTxt,
      @NonNull TextView titleCheckPeople, @NonNull TextView workPlaceTxt) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.btnApply = btnApply;
    this.btnStartCheck = btnStartCheck;
    this.btnWorkPlan = btnWorkPlan;
    this.itemRootView = itemRootView;
    this.jobPersonTxt = jobPersonTxt;
    this.mapTask = mapTask;
    this.statusTxt = statusTxt;
    this.taskCompanyTxt = taskCompanyTxt;
    this.taskContentTxt = taskContentTxt;
    this.taskDateTxt = taskDateTxt;
    this.taskNoTxt = taskNoTxt;
    this.titleCheckPeople = titleCheckPeople;
    this.workPlaceTxt = workPlaceTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckTaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckTaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and addView below does the attaching.
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_check_task_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckTaskListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Fourteen lookups run from actionLayout down to workPlaceTxt, and each overwrites id before
    // its search. If mapTask and statusTxt are both absent, the loop stops at mapTask, the seventh
    // lookup. id then holds R.id.mapTask and the exception names mapTask, however many later views
    // are also missing.
    missingId: {
      id = R.id.actionLayout;
      LinearLayoutCompat actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.btnApply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnStartCheck;
      AppCompatButton btnStartCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnStartCheck == null) {
        break missingId;
      }

      id = R.id.btnWorkPlan;
      AppCompatButton btnWorkPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkPlan == null) {
        break missingId;
      }

      id = R.id.itemRootView;
      LinearLayout itemRootView = ViewBindings.findChildViewById(rootView, id);
      if (itemRootView == null) {
        break missingId;
      }

      id = R.id.jobPersonTxt;
      TextView jobPersonTxt = ViewBindings.findChildViewById(rootView, id);
      if (jobPersonTxt == null) {
        break missingId;
      }

      id = R.id.mapTask;
      AppCompatButton mapTask = ViewBindings.findChildViewById(rootView, id);
      if (mapTask == null) {
        break missingId;
      }

      id = R.id.statusTxt;
      TextView statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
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

      // The layout id title_check_people differs in form from the field titleCheckPeople, but the
      // lookup goes only by the id.
      id = R.id.title_check_people;
      TextView titleCheckPeople = ViewBindings.findChildViewById(rootView, id);
      if (titleCheckPeople == null) {
        break missingId;
      }

      id = R.id.workPlaceTxt;
      TextView workPlaceTxt = ViewBindings.findChildViewById(rootView, id);
      if (workPlaceTxt == null) {
        break missingId;
      }

      // The cast requires a FrameLayout as the top element. The argument list must stay in step
      // with the constructor's parameter order.
      return new FragmentCheckTaskListItemBinding((FrameLayout) rootView, actionLayout, btnApply,
          btnStartCheck, btnWorkPlan, itemRootView, jobPersonTxt, mapTask, statusTxt,
          taskCompanyTxt, taskContentTxt, taskDateTxt, taskNoTxt, titleCheckPeople, workPlaceTxt);
    }
    // The id of the failed lookup becomes a package:id/name string, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
