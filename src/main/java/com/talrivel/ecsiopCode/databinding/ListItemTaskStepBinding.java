/*
 * Binds the list_item_task_step layout: the RelativeLayout root plus four required children,
 * arrowImg, itemRootView, stepStatusTxt and stepTitleTxt. inflate builds the tree and delegates to
 * bind, and bind resolves the children by id in that order, throwing at the first missing one, so
 * a holder is only returned with every field non-null.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;

public final class ListItemTaskStepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final TextView stepStatusTxt;

  @NonNull
  public final TextView stepTitleTxt;

  private ListItemTaskStepBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowImg,
      @NonNull LinearLayout itemRootView, @NonNull TextView stepStatusTxt,
      @NonNull TextView stepTitleTxt) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.itemRootView = itemRootView;
    this.stepStatusTxt = stepStatusTxt;
    this.stepTitleTxt = stepTitleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTaskStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTaskStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for its layout params but not attached; addView attaches it
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_task_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTaskStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The label lets any failed lookup jump past the constructor to the error path with id still
    // set to the view that was not found, for example R.id.stepTitleTxt if only the last child is
    // missing.
    missingId: {
      id = R.id.arrowImg;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.itemRootView;
      LinearLayout itemRootView = ViewBindings.findChildViewById(rootView, id);
      if (itemRootView == null) {
        break missingId;
      }

      id = R.id.stepStatusTxt;
      TextView stepStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (stepStatusTxt == null) {
        break missingId;
      }

      id = R.id.stepTitleTxt;
      TextView stepTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleTxt == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ListItemTaskStepBinding((RelativeLayout) rootView, arrowImg, itemRootView,
          stepStatusTxt, stepTitleTxt);
    }
    // The resource name of the missing id makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
