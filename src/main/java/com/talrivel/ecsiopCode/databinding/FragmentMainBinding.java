/*
 * Wraps the fragment_main layout and holds its root LinearLayout together with sixteen required
 * children: five RelativeLayouts, one nested LinearLayout, six ImageViews and four TextViews.
 * Either inflate overload, or an existing root given to bind, leads to the same lookup sequence.
 * The private constructor is reached only when every child was found. A single missing child stops
 * the whole binding with a NullPointerException that names that child's id, so every id bind looks
 * up must exist in the layout.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * This is the root itself, separate from the nested mainBack LinearLayout; bind casts the given
   * view to LinearLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnProjectArchives;

  @NonNull
  public final RelativeLayout dangrixianchang;

  @NonNull
  public final RelativeLayout gongchengguanli;

  @NonNull
  public final RelativeLayout jihuaguanli;

  @NonNull
  public final LinearLayout mainBack;

  @NonNull
  public final ImageView mainHead;

  @NonNull
  public final ImageView mainHead1;

  @NonNull
  public final ImageView mainHead2;

  @NonNull
  public final ImageView mainHead3;

  @NonNull
  public final ImageView mainHead4;

  @NonNull
  public final ImageView mainHeadImage;

  @NonNull
  public final TextView markwork;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RelativeLayout tongbao;

  @NonNull
  public final TextView workPeople;

  /**
   * Arguments are positional and many share a type (five RelativeLayouts, six ImageViews, four
   * TextViews), so swapping two of the same type in the call from bind would still compile but
   * fill the wrong field.
   */
  private FragmentMainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnProjectArchives, @NonNull RelativeLayout dangrixianchang,
      @NonNull RelativeLayout gongchengguanli, @NonNull RelativeLayout jihuaguanli,
      @NonNull LinearLayout mainBack, @NonNull ImageView mainHead, @NonNull ImageView mainHead1,
      @NonNull ImageView mainHead2, @NonNull ImageView mainHead3, @NonNull ImageView mainHead4,
      @NonNull ImageView mainHeadImage, @NonNull TextView markwork, @NonNull TextView name,
      @NonNull TextView phone, @NonNull RelativeLayout tongbao, @NonNull TextView workPeople) {
    this.rootView = rootView;
    this.btnProjectArchives = btnProjectArchives;
    this.dangrixianchang = dangrixianchang;
    this.gongchengguanli = gongchengguanli;
    this.jihuaguanli = jihuaguanli;
    this.mainBack = mainBack;
    this.mainHead = mainHead;
    this.mainHead1 = mainHead1;
    this.mainHead2 = mainHead2;
    this.mainHead3 = mainHead3;
    this.mainHead4 = mainHead4;
    this.mainHeadImage = mainHeadImage;
    this.markwork = markwork;
    this.name = name;
    this.phone = phone;
    this.tongbao = tongbao;
    this.workPeople = workPeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes the root's layout params, and
    // the add below runs only when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // parent must be non-null when this is true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in field order from btnProjectArchives to workPeople, and a null result breaks
    // out of this block to the throw, leaving id set to the missing child's id.
    missingId: {
      // If both btnProjectArchives and tongbao were missing, only btnProjectArchives would be
      // reported, because the break happens on the first null.
      id = R.id.btnProjectArchives;
      RelativeLayout btnProjectArchives = ViewBindings.findChildViewById(rootView, id);
      if (btnProjectArchives == null) {
        break missingId;
      }

      id = R.id.dangrixianchang;
      RelativeLayout dangrixianchang = ViewBindings.findChildViewById(rootView, id);
      if (dangrixianchang == null) {
        break missingId;
      }

      id = R.id.gongchengguanli;
      RelativeLayout gongchengguanli = ViewBindings.findChildViewById(rootView, id);
      if (gongchengguanli == null) {
        break missingId;
      }

      id = R.id.jihuaguanli;
      RelativeLayout jihuaguanli = ViewBindings.findChildViewById(rootView, id);
      if (jihuaguanli == null) {
        break missingId;
      }

      // mainBack is assigned as a LinearLayout, so a view with this id of an incompatible type
      // would fail with ClassCastException instead of reaching the null check.
      id = R.id.main_back;
      LinearLayout mainBack = ViewBindings.findChildViewById(rootView, id);
      if (mainBack == null) {
        break missingId;
      }

      id = R.id.main_head;
      ImageView mainHead = ViewBindings.findChildViewById(rootView, id);
      if (mainHead == null) {
        break missingId;
      }

      id = R.id.main_head1;
      ImageView mainHead1 = ViewBindings.findChildViewById(rootView, id);
      if (mainHead1 == null) {
        break missingId;
      }

      id = R.id.main_head2;
      ImageView mainHead2 = ViewBindings.findChildViewById(rootView, id);
      if (mainHead2 == null) {
        break missingId;
      }

      id = R.id.main_head3;
      ImageView mainHead3 = ViewBindings.findChildViewById(rootView, id);
      if (mainHead3 == null) {
        break missingId;
      }

      id = R.id.main_head4;
      ImageView mainHead4 = ViewBindings.findChildViewById(rootView, id);
      if (mainHead4 == null) {
        break missingId;
      }

      id = R.id.main_head_image;
      ImageView mainHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (mainHeadImage == null) {
        break missingId;
      }

      id = R.id.markwork;
      TextView markwork = ViewBindings.findChildViewById(rootView, id);
      if (markwork == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tongbao;
      RelativeLayout tongbao = ViewBindings.findChildViewById(rootView, id);
      if (tongbao == null) {
        break missingId;
      }

      id = R.id.workPeople;
      TextView workPeople = ViewBindings.findChildViewById(rootView, id);
      if (workPeople == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups succeeded, and the argument order must
      // match the constructor's parameter list.
      return new FragmentMainBinding((LinearLayout) rootView, btnProjectArchives, dangrixianchang,
          gongchengguanli, jihuaguanli, mainBack, mainHead, mainHead1, mainHead2, mainHead3,
          mainHead4, mainHeadImage, markwork, name, phone, tongbao, workPeople);
    }
    // getResourceName returns package:type/entry, so a missing phone view gives the message
    // Missing required view with ID: com.talrivel.ecsiopCode:id/phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
