/*
 * Gives typed access to the amap_info_window layout: a LinearLayout root with a title and a
 * content TextView. inflate creates the views and passes the root to bind. bind finds
 * info_window_content first, then info_window_title, and either returns the binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;

public final class AmapInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoWindowContent;

  @NonNull
  public final TextView infoWindowTitle;

  private AmapInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoWindowContent, @NonNull TextView infoWindowTitle) {
    this.rootView = rootView;
    this.infoWindowContent = infoWindowContent;
    this.infoWindowTitle = infoWindowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmapInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the view stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.amap_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmapInfoWindowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // If both texts are missing, the message names only info_window_content, because its lookup
    // runs first and breaks out.
    missingId: {
      id = R.id.info_window_content;
      TextView infoWindowContent = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowContent == null) {
        break missingId;
      }

      id = R.id.info_window_title;
      TextView infoWindowTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowTitle == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException on any other root type.
      return new AmapInfoWindowBinding((LinearLayout) rootView, infoWindowContent, infoWindowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
