/*
 * Holds direct references to the views of the activity_engineer_un_finsh_details layout: the
 * NestedScrollView root, one RecyclerView and sixteen TextViews. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor, so every instance has passed
 * bind's id lookups. bind finds each required view by id under the given root and hands them all
 * to the constructor. If any lookup returns null, no instance is made and a NullPointerException
 * names the missing id.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;

public final class ActivityEngineerUnFinshDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows the ViewBinding return type to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView enginDetailsRlv;

  @NonNull
  public final TextView unAddress;

  @NonNull
  public final TextView unBack;

  @NonNull
  public final TextView unData;

  @NonNull
  public final TextView unGongchengleibie;

  @NonNull
  public final TextView unGongchengmiaoshu;

  @NonNull
  public final TextView unGongchengmingcheng;

  @NonNull
  public final TextView unJianguandanwei;

  @NonNull
  public final TextView unJianguandanweiJingli;

  @NonNull
  public final TextView unJianguanfuwudanwei;

  @NonNull
  public final TextView unJianguanfuwudanweiJingli;

  @NonNull
  public final TextView unJianlidanwei;

  @NonNull
  public final TextView unJianlidanweiJingli;

  @NonNull
  public final TextView unRate;

  @NonNull
  public final TextView unShigongdanwei;

  @NonNull
  public final TextView unShigongdanweiJingli;

  @NonNull
  public final TextView ungongchengfuzeren;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup; the
   * body just stores each reference.
   */
  private ActivityEngineerUnFinshDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView enginDetailsRlv, @NonNull TextView unAddress, @NonNull TextView unBack,
      @NonNull TextView unData, @NonNull TextView unGongchengleibie,
      @NonNull TextView unGongchengmiaoshu, @NonNull TextView unGongchengmingcheng,
      @NonNull TextView unJianguandanwei, @NonNull TextView unJianguandanweiJingli,
      @NonNull TextView unJianguanfuwudanwei, @NonNull TextView unJianguanfuwudanweiJingli,
      @NonNull TextView unJianlidanwei, @NonNull TextView unJianlidanweiJingli,
      @NonNull TextView unRate, @NonNull TextView unShigongdanwei,
      @NonNull TextView unShigongdanweiJingli, @NonNull TextView ungongchengfuzeren) {
    this.rootView = rootView;
    this.enginDetailsRlv = enginDetailsRlv;
    this.unAddress = unAddress;
    this.unBack = unBack;
    this.unData = unData;
    this.unGongchengleibie = unGongchengleibie;
    this.unGongchengmiaoshu = unGongchengmiaoshu;
    this.unGongchengmingcheng = unGongchengmingcheng;
    this.unJianguandanwei = unJianguandanwei;
    this.unJianguandanweiJingli = unJianguandanweiJingli;
    this.unJianguanfuwudanwei = unJianguanfuwudanwei;
    this.unJianguanfuwudanweiJingli = unJianguanfuwudanweiJingli;
    this.unJianlidanwei = unJianlidanwei;
    this.unJianlidanweiJingli = unJianlidanweiJingli;
    this.unRate = unRate;
    this.unShigongdanwei = unShigongdanwei;
    this.unShigongdanweiJingli = unShigongdanweiJingli;
    this.ungongchengfuzeren = ungongchengfuzeren;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ActivityEngineerUnFinshDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while keeping attach false lets the inflater build layout params suited to that
   * container without adding the view. The add, if asked for, happens by hand below.
   * attachToParent true needs a non-null parent because addView is called on it.
   */
  @NonNull
  public static ActivityEngineerUnFinshDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_engineer_un_finsh_details, parent, false);
    // The add runs before bind, so if bind throws for a missing view, the root has already been
    // left attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seventeen child views in a fixed order and stops at the first one not found. If
   * two ids are missing, only the one earlier in this order is named in the exception.
   */
  @NonNull
  public static ActivityEngineerUnFinshDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error code. id still
    // holds the failed id there because it is set just before each lookup.
    missingId: {
      id = R.id.engin_details_rlv;
      // The lookup's generic result is cast to RecyclerView at this assignment, so a view of
      // another class under this id throws ClassCastException here instead of reaching the null
      // check.
      RecyclerView enginDetailsRlv = ViewBindings.findChildViewById(rootView, id);
      if (enginDetailsRlv == null) {
        break missingId;
      }

      id = R.id.un_address;
      TextView unAddress = ViewBindings.findChildViewById(rootView, id);
      if (unAddress == null) {
        break missingId;
      }

      id = R.id.un_back;
      TextView unBack = ViewBindings.findChildViewById(rootView, id);
      if (unBack == null) {
        break missingId;
      }

      id = R.id.un_data;
      TextView unData = ViewBindings.findChildViewById(rootView, id);
      if (unData == null) {
        break missingId;
      }

      id = R.id.un_gongchengleibie;
      TextView unGongchengleibie = ViewBindings.findChildViewById(rootView, id);
      if (unGongchengleibie == null) {
        break missingId;
      }

      id = R.id.un_gongchengmiaoshu;
      TextView unGongchengmiaoshu = ViewBindings.findChildViewById(rootView, id);
      if (unGongchengmiaoshu == null) {
        break missingId;
      }

      id = R.id.un_gongchengmingcheng;
      TextView unGongchengmingcheng = ViewBindings.findChildViewById(rootView, id);
      if (unGongchengmingcheng == null) {
        break missingId;
      }

      id = R.id.un_jianguandanwei;
      TextView unJianguandanwei = ViewBindings.findChildViewById(rootView, id);
      if (unJianguandanwei == null) {
        break missingId;
      }

      id = R.id.un_jianguandanwei_jingli;
      TextView unJianguandanweiJingli = ViewBindings.findChildViewById(rootView, id);
      if (unJianguandanweiJingli == null) {
        break missingId;
      }

      id = R.id.un_jianguanfuwudanwei;
      TextView unJianguanfuwudanwei = ViewBindings.findChildViewById(rootView, id);
      if (unJianguanfuwudanwei == null) {
        break missingId;
      }

      id = R.id.un_jianguanfuwudanwei_jingli;
      TextView unJianguanfuwudanweiJingli = ViewBindings.findChildViewById(rootView, id);
      if (unJianguanfuwudanweiJingli == null) {
        break missingId;
      }

      id = R.id.un_jianlidanwei;
      TextView unJianlidanwei = ViewBindings.findChildViewById(rootView, id);
      if (unJianlidanwei == null) {
        break missingId;
      }

      id = R.id.un_jianlidanwei_jingli;
      TextView unJianlidanweiJingli = ViewBindings.findChildViewById(rootView, id);
      if (unJianlidanweiJingli == null) {
        break missingId;
      }

      id = R.id.un_rate;
      TextView unRate = ViewBindings.findChildViewById(rootView, id);
      if (unRate == null) {
        break missingId;
      }

      id = R.id.un_shigongdanwei;
      TextView unShigongdanwei = ViewBindings.findChildViewById(rootView, id);
      if (unShigongdanwei == null) {
        break missingId;
      }

      id = R.id.un_shigongdanwei_jingli;
      TextView unShigongdanweiJingli = ViewBindings.findChildViewById(rootView, id);
      if (unShigongdanweiJingli == null) {
        break missingId;
      }

      // Passing this check means every lookup in the chain succeeded.
      id = R.id.ungongchengfuzeren;
      TextView ungongchengfuzeren = ViewBindings.findChildViewById(rootView, id);
      if (ungongchengfuzeren == null) {
        break missingId;
      }

      // The root itself is cast only now, so a root that is not a NestedScrollView fails with
      // ClassCastException after all children were found.
      return new ActivityEngineerUnFinshDetailsBinding((NestedScrollView) rootView,
          enginDetailsRlv, unAddress, unBack, unData, unGongchengleibie, unGongchengmiaoshu,
          unGongchengmingcheng, unJianguandanwei, unJianguandanweiJingli, unJianguanfuwudanwei,
          unJianguanfuwudanweiJingli, unJianlidanwei, unJianlidanweiJingli, unRate, unShigongdanwei,
          unShigongdanweiJingli, ungongchengfuzeren);
    }
    // getResourceName turns the int id into its full name of the form package:id/entry, so the
    // message reads for instance ...:id/un_rate rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
