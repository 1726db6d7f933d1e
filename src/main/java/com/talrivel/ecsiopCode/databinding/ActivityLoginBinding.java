/*
 * Holds direct references to the views of the activity_login layout: a LinearLayout root, two
 * EditTexts, five TextViews and a RelativeLayout. inflate builds the tree and passes it to bind.
 * bind looks up all eight children by id and builds the instance only when every one exists;
 * otherwise it throws a NullPointerException with the first missing id's name.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView apptitle;

  /**
   * A RelativeLayout container under the id back, not an image or button widget.
   */
  @NonNull
  public final RelativeLayout back;

  /**
   * btnLogin and forgetPassword are plain TextViews, so taps are wired through the click listener
   * they inherit from View.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final TextView huanying;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText userphone;

  @NonNull
  public final TextView versionCode;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView apptitle,
      @NonNull RelativeLayout back, @NonNull TextView btnLogin, @NonNull TextView forgetPassword,
      @NonNull TextView huanying, @NonNull EditText password, @NonNull EditText userphone,
      @NonNull TextView versionCode) {
    this.rootView = rootView;
    this.apptitle = apptitle;
    this.back = back;
    this.btnLogin = btnLogin;
    this.forgetPassword = forgetPassword;
    this.huanying = huanying;
    this.password = password;
    this.userphone = userphone;
    this.versionCode = versionCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only to build fitting layout params. attachToParent then
   * decides whether addView is called, and that call needs parent to be non-null.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each of the eight lookups, so a break carries the exact missing id to
    // the error code below the block.
    missingId: {
      id = R.id.apptitle;
      TextView apptitle = ViewBindings.findChildViewById(rootView, id);
      if (apptitle == null) {
        break missingId;
      }

      id = R.id.back;
      RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.forget_password;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.huanying;
      TextView huanying = ViewBindings.findChildViewById(rootView, id);
      if (huanying == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.userphone;
      EditText userphone = ViewBindings.findChildViewById(rootView, id);
      if (userphone == null) {
        break missingId;
      }

      id = R.id.versionCode;
      TextView versionCode = ViewBindings.findChildViewById(rootView, id);
      if (versionCode == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout throws ClassCastException
      // here.
      return new ActivityLoginBinding((LinearLayout) rootView, apptitle, back, btnLogin,
          forgetPassword, huanying, password, userphone, versionCode);
    }
    // Reached only by a break; the name comes from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
