/*
 * Holds direct references to the views of the activity_x5_web_view layout so callers avoid
 * repeated lookups. Both inflate overloads end in bind, which looks up each required child by id,
 * casts the root to FrameLayout and builds the immutable binding. A missing child ends in a
 * NullPointerException naming that id. The root itself fills two fields, rootView and frameLayout.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.tencentx5.X5WebView;
import com.talrivel.ecsiopCode.R;

public final class ActivityX5WebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnReturn;

  @NonNull
  public final LinearLayout errorLayout;

  /**
   * frameLayout is not a looked-up child: bind fills it with the same root object as rootView, so
   * getRoot() and frameLayout point at one view.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView txtErrorMsg;

  @NonNull
  public final X5WebView x5WebView;

  private ActivityX5WebViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnReturn, @NonNull LinearLayout errorLayout,
      @NonNull FrameLayout frameLayout, @NonNull TextView txtErrorMsg,
      @NonNull X5WebView x5WebView) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.errorLayout = errorLayout;
    this.frameLayout = frameLayout;
    this.txtErrorMsg = txtErrorMsg;
    this.x5WebView = x5WebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX5WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX5WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params, while
    // adding the view happens below only when asked. With attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.activity_x5_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX5WebViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnReturn;
      AppCompatButton btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      // The root cast happens here, so a root that is not a FrameLayout throws ClassCastException
      // before txtErrorMsg and x5WebView are checked.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.txtErrorMsg;
      TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      id = R.id.x5WebView;
      X5WebView x5WebView = ViewBindings.findChildViewById(rootView, id);
      if (x5WebView == null) {
        break missingId;
      }

      return new ActivityX5WebViewBinding((FrameLayout) rootView, btnReturn, errorLayout,
          frameLayout, txtErrorMsg, x5WebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
