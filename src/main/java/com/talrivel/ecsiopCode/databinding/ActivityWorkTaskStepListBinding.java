/*
 * Binds the work task step list screen: a NestedScrollView root holding arrive and pause buttons
 * and a LinearRecyclerView. Both inflate overloads end in bind, which resolves the three ids in
 * order and throws naming the first one not found, so an instance always has all three views set.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;
import com.talrivel.ecsiopCode.widget.LinearRecyclerView;

public final class ActivityWorkTaskStepListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnArrive;

  @NonNull
  public final AppCompatButton btnPause;

  @NonNull
  public final LinearRecyclerView recyclerView;

  private ActivityWorkTaskStepListBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnArrive, @NonNull AppCompatButton btnPause,
      @NonNull LinearRecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnArrive = btnArrive;
    this.btnPause = btnPause;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkTaskStepListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkTaskStepListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only affects the layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_work_task_step_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkTaskStepListBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btnArrive;
      AppCompatButton btnArrive = ViewBindings.findChildViewById(rootView, id);
      if (btnArrive == null) {
        break missingId;
      }

      id = R.id.btnPause;
      AppCompatButton btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Shares its id value with the step item detail layout; the lookup is scoped to this
      // rootView, so the two never clash.
      LinearRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed, and requires the root to be a NestedScrollView.
      return new ActivityWorkTaskStepListBinding((NestedScrollView) rootView, btnArrive, btnPause,
          recyclerView);
    }
    // If btnArrive is present but btnPause is not, id is R.id.btnPause and the message names it;
    // recyclerView is never looked up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
