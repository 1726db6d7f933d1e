/*
 * Binds the dialog_select_work_pause layout, rooted in a RelativeLayout, to its confirm button,
 * close icon, recycler list and top image container. inflate builds the view tree from resources
 * and passes it to bind, and bind can also be called directly on an existing tree. bind resolves
 * the four children in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. Because the constructor is private, bind is the only way to obtain an instance, so
 * every public field is non-null whenever a binding exists.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;
import com.talrivel.ecsiopCode.widget.LinearRecyclerView;

public final class DialogSelectWorkPauseBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, so callers get the concrete layout type without
   * casting.
   */
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearRecyclerView recyclerView;

  @NonNull
  public final FrameLayout topImage;

  private DialogSelectWorkPauseBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull ImageView imgClose,
      @NonNull LinearRecyclerView recyclerView, @NonNull FrameLayout topImage) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgClose = imgClose;
    this.recyclerView = recyclerView;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectWorkPauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectWorkPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps attachment in one place: the addView call below.
    // bind then sees the same root whether or not the view was attached. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_work_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectWorkPauseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups go in the order btnConfirm, imgClose, recyclerView, top_image. The first null breaks
    // out of the block, and id still holds that view's id for the message.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      LinearRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The lookup uses the layout id top_image, and its result is stored in the camel-case field
      // topImage.
      id = R.id.top_image;
      FrameLayout topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DialogSelectWorkPauseBinding((RelativeLayout) rootView, btnConfirm, imgClose,
          recyclerView, topImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
