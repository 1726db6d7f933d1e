/*
 * Binds one entry of the dialog_select_work_pause_item layout to its radio button, icon, inner
 * container and title text, with a LinearLayout as the root. inflate builds the entry from
 * resources and delegates to bind, and bind can also wrap an already inflated view. bind fetches
 * each required child by id in a fixed order and throws a NullPointerException naming the first
 * one missing. All fields are final and are set only through the private constructor that bind
 * calls.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;

public final class DialogSelectWorkPauseItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton RBtn;

  @NonNull
  public final ImageView iconImg;

  /**
   * The lookup for this searches the root's descendants, so it is a separate LinearLayout inside
   * the item and not the object that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final TextView titleTxt;

  private DialogSelectWorkPauseItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton RBtn, @NonNull ImageView iconImg, @NonNull LinearLayout itemRootView,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.RBtn = RBtn;
    this.iconImg = iconImg;
    this.itemRootView = itemRootView;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectWorkPauseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectWorkPauseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params, while addView does the attaching. With
    // attachToParent true and a null parent, the call throws.
    View root = inflater.inflate(R.layout.dialog_select_work_pause_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectWorkPauseItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookup order is RBtn, iconImg, itemRootView, titleTxt. If iconImg and titleTxt are both
    // absent, the exception names iconImg, because id is never advanced past the first failure.
    missingId: {
      id = R.id.RBtn;
      RadioButton RBtn = ViewBindings.findChildViewById(rootView, id);
      if (RBtn == null) {
        break missingId;
      }

      id = R.id.iconImg;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.itemRootView;
      LinearLayout itemRootView = ViewBindings.findChildViewById(rootView, id);
      if (itemRootView == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's top element is a LinearLayout.
      return new DialogSelectWorkPauseItemBinding((LinearLayout) rootView, RBtn, iconImg,
          itemRootView, titleTxt);
    }
    // The id left from the failed lookup becomes a package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
