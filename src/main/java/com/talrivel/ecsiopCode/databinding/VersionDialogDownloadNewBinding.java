/*
 * Binds the version_dialog_download_new layout: a RelativeLayout root with titleTxt, contentTxt,
 * dialogVersionLeft, dialogVersionRight and a LinearLayout named linearLayout. inflate creates the
 * tree and delegates to bind, which resolves the five children by id in a fixed order and throws
 * at the first one missing, so a returned holder always has every field set.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;

public final class VersionDialogDownloadNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTxt;

  @NonNull
  public final TextView dialogVersionLeft;

  @NonNull
  public final TextView dialogVersionRight;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView titleTxt;

  private VersionDialogDownloadNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTxt, @NonNull TextView dialogVersionLeft,
      @NonNull TextView dialogVersionRight, @NonNull LinearLayout linearLayout,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.contentTxt = contentTxt;
    this.dialogVersionLeft = dialogVersionLeft;
    this.dialogVersionRight = dialogVersionRight;
    this.linearLayout = linearLayout;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionDialogDownloadNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionDialogDownloadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached; only a true attachToParent
    // triggers addView, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.version_dialog_download_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionDialogDownloadNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go contentTxt, dialogVersionLeft, dialogVersionRight, linearLayout, titleTxt; id is
    // assigned before each, so if dialogVersionRight is missing the break leaves id at
    // R.id.dialogVersionRight.
    missingId: {
      id = R.id.contentTxt;
      TextView contentTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.dialogVersionLeft;
      TextView dialogVersionLeft = ViewBindings.findChildViewById(rootView, id);
      if (dialogVersionLeft == null) {
        break missingId;
      }

      id = R.id.dialogVersionRight;
      TextView dialogVersionRight = ViewBindings.findChildViewById(rootView, id);
      if (dialogVersionRight == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast fails with ClassCastException if the root is not a
      // RelativeLayout.
      return new VersionDialogDownloadNewBinding((RelativeLayout) rootView, contentTxt,
          dialogVersionLeft, dialogVersionRight, linearLayout, titleTxt);
    }
    // Mapping the id to its resource name lets the message identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
