/*
 * Holds direct references to the views of the activity_job_site layout: a FrameLayout root, a map
 * view from the com.amap.api.maps package, six LinearLayouts, three TextViews and one ImageView.
 * inflate builds the tree and hands it to bind. bind finds all eleven children by id in a fixed
 * order and calls the private constructor only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.talrivel.ecsiopCode.R;

public final class ActivityJobSiteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout jobDetailsLayout;

  @NonNull
  public final LinearLayout layoutJob;

  /**
   * Only the reference is stored. Nothing in this class calls any method on the map view, so its
   * setup and lifecycle calls are left to whoever holds the binding.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final LinearLayout mapCheck;

  @NonNull
  public final LinearLayout mapDetails;

  @NonNull
  public final TextView mapFlyOrStopTxt;

  @NonNull
  public final ImageView mapJumpBtn;

  /**
   * A LinearLayout, not a button widget, so clicks go through the View listener it inherits;
   * mapJumpBtn likewise is an ImageView.
   */
  @NonNull
  public final LinearLayout mapNavBtn;

  @NonNull
  public final TextView mapTaskFieldTxt;

  @NonNull
  public final TextView mapTaskPlaceTxt;

  /**
   * A LinearLayout found by the id rootLayout under the root; it is a different object from the
   * FrameLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ActivityJobSiteBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout jobDetailsLayout, @NonNull LinearLayout layoutJob, @NonNull MapView map,
      @NonNull LinearLayout mapCheck, @NonNull LinearLayout mapDetails,
      @NonNull TextView mapFlyOrStopTxt, @NonNull ImageView mapJumpBtn,
      @NonNull LinearLayout mapNavBtn, @NonNull TextView mapTaskFieldTxt,
      @NonNull TextView mapTaskPlaceTxt, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.jobDetailsLayout = jobDetailsLayout;
    this.layoutJob = layoutJob;
    this.map = map;
    this.mapCheck = mapCheck;
    this.mapDetails = mapDetails;
    this.mapFlyOrStopTxt = mapFlyOrStopTxt;
    this.mapJumpBtn = mapJumpBtn;
    this.mapNavBtn = mapNavBtn;
    this.mapTaskFieldTxt = mapTaskFieldTxt;
    this.mapTaskPlaceTxt = mapTaskPlaceTxt;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params while inflating. The root is attached by the explicit
   * addView below only when attachToParent is true, and that case requires a non-null parent.
   */
  @NonNull
  public static ActivityJobSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_job_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobSiteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block, skipping the return below, with id still set
    // to the id it searched for.
    missingId: {
      id = R.id.jobDetailsLayout;
      LinearLayout jobDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailsLayout == null) {
        break missingId;
      }

      id = R.id.layout_job;
      LinearLayout layoutJob = ViewBindings.findChildViewById(rootView, id);
      if (layoutJob == null) {
        break missingId;
      }

      id = R.id.map;
      // The lookup result is cast to MapView on assignment, so a view of another class under
      // R.id.map throws ClassCastException rather than being reported as missing.
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapCheck;
      LinearLayout mapCheck = ViewBindings.findChildViewById(rootView, id);
      if (mapCheck == null) {
        break missingId;
      }

      id = R.id.mapDetails;
      LinearLayout mapDetails = ViewBindings.findChildViewById(rootView, id);
      if (mapDetails == null) {
        break missingId;
      }

      id = R.id.mapFlyOrStopTxt;
      TextView mapFlyOrStopTxt = ViewBindings.findChildViewById(rootView, id);
      if (mapFlyOrStopTxt == null) {
        break missingId;
      }

      id = R.id.mapJumpBtn;
      ImageView mapJumpBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapJumpBtn == null) {
        break missingId;
      }

      id = R.id.mapNavBtn;
      LinearLayout mapNavBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapNavBtn == null) {
        break missingId;
      }

      id = R.id.mapTaskFieldTxt;
      TextView mapTaskFieldTxt = ViewBindings.findChildViewById(rootView, id);
      if (mapTaskFieldTxt == null) {
        break missingId;
      }

      id = R.id.mapTaskPlaceTxt;
      TextView mapTaskPlaceTxt = ViewBindings.findChildViewById(rootView, id);
      if (mapTaskPlaceTxt == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout here, so a root of another type fails even when all
      // children were found.
      return new ActivityJobSiteBinding((FrameLayout) rootView, jobDetailsLayout, layoutJob, map,
          mapCheck, mapDetails, mapFlyOrStopTxt, mapJumpBtn, mapNavBtn, mapTaskFieldTxt,
          mapTaskPlaceTxt, rootLayout);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
