/*
 * Holds direct references to the views of the activity_forget layout: a LinearLayout root, three
 * EditTexts, three TextViews, two ImageViews and three views kept as plain View. inflate builds
 * the tree and calls bind. bind looks up each id under the root and builds the instance only when
 * all eleven are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;

public final class ActivityForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, not a Button, so clicks are handled through the listener it inherits from View.
   */
  @NonNull
  public final TextView btnForget;

  @NonNull
  public final EditText etRePassword;

  @NonNull
  public final EditText etYanzhengma;

  /**
   * first, second and third are typed only as View, so whatever widget the layout uses under these
   * ids passes the lookup. Only View methods are reachable without a cast.
   */
  @NonNull
  public final View first;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final View second;

  @NonNull
  public final View third;

  /**
   * Typed as ImageView despite the tv prefix, as is tvRehint, so text setters are not available on
   * either field.
   */
  @NonNull
  public final ImageView tvHint;

  @NonNull
  public final ImageView tvRehint;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final EditText userPassword;

  private ActivityForgetBinding(@NonNull LinearLayout rootView, @NonNull TextView btnForget,
      @NonNull EditText etRePassword, @NonNull EditText etYanzhengma, @NonNull View first,
      @NonNull TextView phoneNum, @NonNull View second, @NonNull View third,
      @NonNull ImageView tvHint, @NonNull ImageView tvRehint, @NonNull TextView tvSend,
      @NonNull EditText userPassword) {
    this.rootView = rootView;
    this.btnForget = btnForget;
    this.etRePassword = etRePassword;
    this.etYanzhengma = etYanzhengma;
    this.first = first;
    this.phoneNum = phoneNum;
    this.second = second;
    this.third = third;
    this.tvHint = tvHint;
    this.tvRehint = tvRehint;
    this.tvSend = tvSend;
    this.userPassword = userPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must not be null, since addView is called on it. Otherwise
   * parent is used only to give the inflated root matching layout params.
   */
  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so on a break it names exactly the view that was
    // missing. The checks run in declaration order from btn_forget to userPassword.
    missingId: {
      id = R.id.btn_forget;
      TextView btnForget = ViewBindings.findChildViewById(rootView, id);
      if (btnForget == null) {
        break missingId;
      }

      id = R.id.et_rePassword;
      EditText etRePassword = ViewBindings.findChildViewById(rootView, id);
      if (etRePassword == null) {
        break missingId;
      }

      id = R.id.et_yanzhengma;
      EditText etYanzhengma = ViewBindings.findChildViewById(rootView, id);
      if (etYanzhengma == null) {
        break missingId;
      }

      id = R.id.first;
      View first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.phoneNum;
      TextView phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.second;
      View second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.third;
      View third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      ImageView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_rehint;
      ImageView tvRehint = ViewBindings.findChildViewById(rootView, id);
      if (tvRehint == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.userPassword;
      EditText userPassword = ViewBindings.findChildViewById(rootView, id);
      if (userPassword == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so a root of another type throws ClassCastException
      // even when all eleven children exist.
      return new ActivityForgetBinding((LinearLayout) rootView, btnForget, etRePassword,
          etYanzhengma, first, phoneNum, second, third, tvHint, tvRehint, tvSend, userPassword);
    }
    // Reached only through a break; turns the failing numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
