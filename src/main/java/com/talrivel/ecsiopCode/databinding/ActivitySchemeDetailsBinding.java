/*
 * Binds the activity_scheme_details layout, whose root is a NestedScrollView, to seventeen typed
 * child fields: text views, images, relative and linear layouts, two RecyclerViews and one
 * EditText. The inflate overloads produce the tree and pass its root to bind. bind resolves every
 * child by id in a fixed sequence and passes them all to the private constructor, whose parameter
 * order matches that sequence. The first id with no matching view ends the lookup with a
 * NullPointerException carrying that id's resource name, so a binding that is returned has every
 * field non-null.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;

public final class ActivitySchemeDetailsBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, and getRoot returns it with that type rather than as a plain
   * View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnSchemeBack;

  @NonNull
  public final RelativeLayout check;

  @NonNull
  public final ImageView checkIsok;

  @NonNull
  public final TextView fanganbianhao;

  @NonNull
  public final TextView fanganriqi;

  @NonNull
  public final TextView fanganshuoming;

  @NonNull
  public final TextView fengxiandengji;

  @NonNull
  public final RelativeLayout jieduan;

  @NonNull
  public final RelativeLayout layoutButton;

  @NonNull
  public final LinearLayout layoutYijian;

  @NonNull
  public final ImageView reviewResult;

  /**
   * rlvSheme and rlvShemeDetails are two separate RecyclerViews found under different ids. Each
   * one needs its own adapter and layout setup from the caller.
   */
  @NonNull
  public final RecyclerView rlvSheme;

  @NonNull
  public final RecyclerView rlvShemeDetails;

  @NonNull
  public final TextView schemeDetailsSubmit;

  @NonNull
  public final TextView shenhejieduan;

  @NonNull
  public final TextView suditResult;

  /**
   * yijian is the only EditText in this binding. Text typed into it is read from this field.
   */
  @NonNull
  public final EditText yijian;

  /**
   * The parameter order here must stay in step with the argument order at the end of bind.
   * Swapping two parameters of the same type, such as two TextViews, would still compile but would
   * bind the wrong views.
   */
  private ActivitySchemeDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnSchemeBack, @NonNull RelativeLayout check, @NonNull ImageView checkIsok,
      @NonNull TextView fanganbianhao, @NonNull TextView fanganriqi,
      @NonNull TextView fanganshuoming, @NonNull TextView fengxiandengji,
      @NonNull RelativeLayout jieduan, @NonNull RelativeLayout layoutButton,
      @NonNull LinearLayout layoutYijian, @NonNull ImageView reviewResult,
      @NonNull RecyclerView rlvSheme, @NonNull RecyclerView rlvShemeDetails,
      @NonNull TextView schemeDetailsSubmit, @NonNull TextView shenhejieduan,
      @NonNull TextView suditResult, @NonNull EditText yijian) {
    this.rootView = rootView;
    this.btnSchemeBack = btnSchemeBack;
    this.check = check;
    this.checkIsok = checkIsok;
    this.fanganbianhao = fanganbianhao;
    this.fanganriqi = fanganriqi;
    this.fanganshuoming = fanganshuoming;
    this.fengxiandengji = fengxiandengji;
    this.jieduan = jieduan;
    this.layoutButton = layoutButton;
    this.layoutYijian = layoutYijian;
    this.reviewResult = reviewResult;
    this.rlvSheme = rlvSheme;
    this.rlvShemeDetails = rlvShemeDetails;
    this.schemeDetailsSubmit = schemeDetailsSubmit;
    this.shenhejieduan = shenhejieduan;
    this.suditResult = suditResult;
    this.yijian = yijian;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchemeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload inflates a detached tree, so the root's XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchemeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, the view bind searches. With a
    // parent present, inflate still uses it to build layout parameters.
    View root = inflater.inflate(R.layout.activity_scheme_details, parent, false);
    // Only a non-null parent can be attached to, and the root is added after inflation completes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchemeDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seventeen lookups run in field order, from btn_scheme_back through yijian. The first one
    // that returns null stops the sequence, so later views are not searched.
    missingId: {
      // Each step first stores the id it is about to search. That is how the code after the block
      // knows which view was missing.
      id = R.id.btn_scheme_back;
      TextView btnSchemeBack = ViewBindings.findChildViewById(rootView, id);
      if (btnSchemeBack == null) {
        break missingId;
      }

      id = R.id.check;
      RelativeLayout check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.check_isok;
      ImageView checkIsok = ViewBindings.findChildViewById(rootView, id);
      if (checkIsok == null) {
        break missingId;
      }

      id = R.id.fanganbianhao;
      TextView fanganbianhao = ViewBindings.findChildViewById(rootView, id);
      if (fanganbianhao == null) {
        break missingId;
      }

      id = R.id.fanganriqi;
      TextView fanganriqi = ViewBindings.findChildViewById(rootView, id);
      if (fanganriqi == null) {
        break missingId;
      }

      id = R.id.fanganshuoming;
      TextView fanganshuoming = ViewBindings.findChildViewById(rootView, id);
      if (fanganshuoming == null) {
        break missingId;
      }

      id = R.id.fengxiandengji;
      TextView fengxiandengji = ViewBindings.findChildViewById(rootView, id);
      if (fengxiandengji == null) {
        break missingId;
      }

      id = R.id.jieduan;
      RelativeLayout jieduan = ViewBindings.findChildViewById(rootView, id);
      if (jieduan == null) {
        break missingId;
      }

      id = R.id.layout_button;
      RelativeLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_yijian;
      LinearLayout layoutYijian = ViewBindings.findChildViewById(rootView, id);
      if (layoutYijian == null) {
        break missingId;
      }

      id = R.id.review_result;
      ImageView reviewResult = ViewBindings.findChildViewById(rootView, id);
      if (reviewResult == null) {
        break missingId;
      }

      id = R.id.rlv_sheme;
      RecyclerView rlvSheme = ViewBindings.findChildViewById(rootView, id);
      if (rlvSheme == null) {
        break missingId;
      }

      id = R.id.rlv_sheme_details;
      RecyclerView rlvShemeDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlvShemeDetails == null) {
        break missingId;
      }

      // Example: if scheme_details_submit is the only absent view, the thirteen earlier lookups
      // succeed, id becomes R.id.scheme_details_submit here, and the break skips the remaining
      // three lookups.
      id = R.id.scheme_details_submit;
      TextView schemeDetailsSubmit = ViewBindings.findChildViewById(rootView, id);
      if (schemeDetailsSubmit == null) {
        break missingId;
      }

      id = R.id.shenhejieduan;
      TextView shenhejieduan = ViewBindings.findChildViewById(rootView, id);
      if (shenhejieduan == null) {
        break missingId;
      }

      id = R.id.sudit_result;
      TextView suditResult = ViewBindings.findChildViewById(rootView, id);
      if (suditResult == null) {
        break missingId;
      }

      id = R.id.yijian;
      EditText yijian = ViewBindings.findChildViewById(rootView, id);
      if (yijian == null) {
        break missingId;
      }

      // This line is reached only after all seventeen children are found. The cast requires the
      // layout's root to be a NestedScrollView.
      return new ActivitySchemeDetailsBinding((NestedScrollView) rootView, btnSchemeBack, check,
          checkIsok, fanganbianhao, fanganriqi, fanganshuoming, fengxiandengji, jieduan,
          layoutButton, layoutYijian, reviewResult, rlvSheme, rlvShemeDetails, schemeDetailsSubmit,
          shenhejieduan, suditResult, yijian);
    }
    // The id left from the failed step is turned into its full resource name for the message, so
    // the error points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
