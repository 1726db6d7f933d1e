/*
 * Binds the views of the activity_message layout to typed fields, with a LinearLayout as the root.
 * The inflate overloads build the view tree and pass its root to bind. bind looks up five required
 * children by id and hands them, with the root, to the private constructor. Fields can only be
 * filled through that path, so each one is set once and is non-null on any binding that gets
 * returned. If a child is missing, bind throws a NullPointerException naming that id, and a root
 * that is not a LinearLayout fails the cast.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;
import com.talrivel.ecsiopCode.view.MyViewPagerUtil;

public final class ActivityMessageBinding implements ViewBinding {
  /**
   * Getting the root from getRoot returns the layout's top view itself, so a caller can place it
   * in a window or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View mesViewLeft;

  @NonNull
  public final View mesViewRight;

  @NonNull
  public final AppCompatTextView tvTitleLeft;

  @NonNull
  public final AppCompatTextView tvTitleRight;

  @NonNull
  public final MyViewPagerUtil viewPager;

  private ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull View mesViewLeft,
      @NonNull View mesViewRight, @NonNull AppCompatTextView tvTitleLeft,
      @NonNull AppCompatTextView tvTitleRight, @NonNull MyViewPagerUtil viewPager) {
    this.rootView = rootView;
    this.mesViewLeft = mesViewLeft;
    this.mesViewRight = mesViewRight;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML have nothing to resolve against,
    // and the returned tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout's own root rather than the
    // parent. The parent, when given, only supplies layout parameters, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress. Breaking out of this block therefore
    // leaves it on the first required view that was not found.
    missingId: {
      id = R.id.mesView_left;
      View mesViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (mesViewLeft == null) {
        break missingId;
      }

      id = R.id.mesView_right;
      View mesViewRight = ViewBindings.findChildViewById(rootView, id);
      if (mesViewRight == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      AppCompatTextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      AppCompatTextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.view_pager;
      MyViewPagerUtil viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This line is reached only when all five lookups return a view. The cast requires the
      // layout's root to be a LinearLayout.
      return new ActivityMessageBinding((LinearLayout) rootView, mesViewLeft, mesViewRight,
          tvTitleLeft, tvTitleRight, viewPager);
    }
    // Example: if mesView_right and view_pager are both absent, id stops at R.id.mesView_right,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
