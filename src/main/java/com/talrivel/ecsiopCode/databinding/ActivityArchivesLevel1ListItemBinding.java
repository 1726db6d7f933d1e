/*
 * View binding for one row of the level-1 archives list: a RelativeLayout root holding an arrow
 * image, an inner LinearLayout container, and status and title texts. inflate creates the row from
 * activity_archives_level1_list_item and passes it to bind. bind resolves the four children by ID
 * and builds the binding, or throws a NullPointerException naming the first missing ID.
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

public final class ActivityArchivesLevel1ListItemBinding implements ViewBinding {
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

  private ActivityArchivesLevel1ListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImg, @NonNull LinearLayout itemRootView,
      @NonNull TextView stepStatusTxt, @NonNull TextView stepTitleTxt) {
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
  public static ActivityArchivesLevel1ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArchivesLevel1ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only supplies its layout params. Attaching happens separately, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_archives_level1_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArchivesLevel1ListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. Each one stores its ID in id before searching, so if
    // stepStatusTxt is absent the error names stepStatusTxt even though arrowImg and itemRootView
    // were found.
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityArchivesLevel1ListItemBinding((RelativeLayout) rootView, arrowImg,
          itemRootView, stepStatusTxt, stepTitleTxt);
    }
    // getResourceName returns the full package:type/entry name of the ID that failed, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
