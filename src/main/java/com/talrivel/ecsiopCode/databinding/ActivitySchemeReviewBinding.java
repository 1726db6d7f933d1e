/*
 * Wraps the scheme review screen, whose root is a NestedScrollView, and holds typed references to
 * nine of its child views. Both inflate overloads end in bind. bind looks up every child id once,
 * in a fixed order, and then either builds the object through the private constructor or throws,
 * naming the first absent view. The references are final and are set only there, so a binding
 * always points at the view tree it was built from.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;

public final class ActivitySchemeReviewBinding implements ViewBinding {
  /**
   * The exact view passed to bind, handed back unchanged by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView auditStage;

  @NonNull
  public final TextView btnSchemeBack;

  @NonNull
  public final TextView btnSchemeSubmit;

  @NonNull
  public final ImageView checkIsok;

  @NonNull
  public final RelativeLayout checkLayout;

  @NonNull
  public final ImageView reviewResult;

  @NonNull
  public final RecyclerView schemeRlv;

  @NonNull
  public final EditText shenheyijian;

  @NonNull
  public final TextView suditResult;

  private ActivitySchemeReviewBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView auditStage, @NonNull TextView btnSchemeBack,
      @NonNull TextView btnSchemeSubmit, @NonNull ImageView checkIsok,
      @NonNull RelativeLayout checkLayout, @NonNull ImageView reviewResult,
      @NonNull RecyclerView schemeRlv, @NonNull EditText shenheyijian,
      @NonNull TextView suditResult) {
    this.rootView = rootView;
    this.auditStage = auditStage;
    this.btnSchemeBack = btnSchemeBack;
    this.btnSchemeSubmit = btnSchemeSubmit;
    this.checkIsok = checkIsok;
    this.checkLayout = checkLayout;
    this.reviewResult = reviewResult;
    this.schemeRlv = schemeRlv;
    this.shenheyijian = shenheyijian;
    this.suditResult = suditResult;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchemeReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchemeReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below instead; a
    // given parent still supplies the layout params. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_scheme_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchemeReviewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.auditStage;
      // findChildViewById searches beneath rootView and returns null instead of throwing when the
      // id is absent, which is what each null check here relies on.
      TextView auditStage = ViewBindings.findChildViewById(rootView, id);
      if (auditStage == null) {
        break missingId;
      }

      id = R.id.btn_scheme_back;
      TextView btnSchemeBack = ViewBindings.findChildViewById(rootView, id);
      if (btnSchemeBack == null) {
        break missingId;
      }

      id = R.id.btn_scheme_submit;
      TextView btnSchemeSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSchemeSubmit == null) {
        break missingId;
      }

      id = R.id.check_isok;
      ImageView checkIsok = ViewBindings.findChildViewById(rootView, id);
      if (checkIsok == null) {
        break missingId;
      }

      id = R.id.check_layout;
      RelativeLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.review_result;
      ImageView reviewResult = ViewBindings.findChildViewById(rootView, id);
      if (reviewResult == null) {
        break missingId;
      }

      id = R.id.scheme_rlv;
      RecyclerView schemeRlv = ViewBindings.findChildViewById(rootView, id);
      if (schemeRlv == null) {
        break missingId;
      }

      id = R.id.shenheyijian;
      EditText shenheyijian = ViewBindings.findChildViewById(rootView, id);
      if (shenheyijian == null) {
        break missingId;
      }

      id = R.id.sudit_result;
      TextView suditResult = ViewBindings.findChildViewById(rootView, id);
      if (suditResult == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root fails here
      // with ClassCastException, even after all nine lookups succeed.
      return new ActivitySchemeReviewBinding((NestedScrollView) rootView, auditStage, btnSchemeBack,
          btnSchemeSubmit, checkIsok, checkLayout, reviewResult, schemeRlv, shenheyijian,
          suditResult);
    }
    // id still holds the last id tried, which is the first missing one in the order above. For
    // example, if auditStage is found but btn_scheme_back is not, the message carries
    // btn_scheme_back's full name in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
