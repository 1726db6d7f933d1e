/*
 * Binds the detail screen for one work task step: a NestedScrollView root with an action
 * container, save and finish buttons, a LinearRecyclerView and four TextViews. Both inflate
 * overloads hand the inflated root to bind. bind checks the eight ids in declaration order and
 * builds the instance only when none is missing. The fields are final, so the binding keeps the
 * same view references for its whole life.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityWorkTaskStepItemDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayoutCompat actionLayout;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final LinearRecyclerView recyclerView;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtDemand;

  @NonNull
  public final TextView txtImgRes;

  @NonNull
  public final TextView txtStepTitle;

  /**
   * Private, so every instance comes from bind with all eight views already verified non-null.
   */
  private ActivityWorkTaskStepItemDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat actionLayout, @NonNull AppCompatButton btnFinish,
      @NonNull AppCompatButton btnSave, @NonNull LinearRecyclerView recyclerView,
      @NonNull TextView txtContent, @NonNull TextView txtDemand, @NonNull TextView txtImgRes,
      @NonNull TextView txtStepTitle) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.btnFinish = btnFinish;
    this.btnSave = btnSave;
    this.recyclerView = recyclerView;
    this.txtContent = txtContent;
    this.txtDemand = txtDemand;
    this.txtImgRes = txtImgRes;
    this.txtStepTitle = txtStepTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkTaskStepItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkTaskStepItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent shapes the layout params, and addView attaches only on
    // request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_work_task_step_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkTaskStepItemDetailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.actionLayout;
      // Lookups search beneath rootView and return null for an absent id, so the first failure
      // jumps straight to the error below and the later ids are never checked.
      LinearLayoutCompat actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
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

      id = R.id.recyclerView;
      // This id is also used by the step list layout. Because the search is confined to this
      // rootView, each binding still gets its own list.
      LinearRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtDemand;
      TextView txtDemand = ViewBindings.findChildViewById(rootView, id);
      if (txtDemand == null) {
        break missingId;
      }

      id = R.id.txtImgRes;
      TextView txtImgRes = ViewBindings.findChildViewById(rootView, id);
      if (txtImgRes == null) {
        break missingId;
      }

      id = R.id.txtStepTitle;
      TextView txtStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStepTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a NestedScrollView, or this cast throws ClassCastException.
      return new ActivityWorkTaskStepItemDetailBinding((NestedScrollView) rootView, actionLayout,
          btnFinish, btnSave, recyclerView, txtContent, txtDemand, txtImgRes, txtStepTitle);
    }
    // For example, if actionLayout, btnFinish and btnSave resolve but recyclerView does not, id is
    // R.id.recyclerView and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
