/*
 * Binds the list_item_out_company layout, a row whose RelativeLayout root holds an arrowImg
 * ImageView, an inner itemRootView LinearLayout and two TextViews, stepStatusTxt and stepTitleTxt.
 * inflate creates the row and passes its root to bind, which resolves the four children by id in
 * order and fails on the first one that is absent.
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

public final class ListItemOutCompanyBinding implements ViewBinding {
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

  private ListItemOutCompanyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowImg,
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
  public static ListItemOutCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOutCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params from it; the row is added to parent
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.list_item_out_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOutCompanyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a break leaves id pointing at the missing
    // view; if stepStatusTxt is absent, arrowImg and itemRootView were already found and the
    // exception names stepStatusTxt.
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

      // All four children were found; the cast requires the layout root to be a RelativeLayout.
      return new ListItemOutCompanyBinding((RelativeLayout) rootView, arrowImg, itemRootView,
          stepStatusTxt, stepTitleTxt);
    }
    // The numeric id is turned into its resource name so the thrown message names the view instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
