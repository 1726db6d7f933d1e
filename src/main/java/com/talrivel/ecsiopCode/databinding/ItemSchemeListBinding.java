/*
 * Binds the item_scheme_list layout: a LinearLayout root holding a LinearLayout named btnShow and
 * eight TextViews. inflate loads the tree and calls bind, and bind may also take an existing tree.
 * bind resolves the nine children in declaration order and throws on the first absent id, so a
 * returned binding never holds a null field.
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

public final class ItemSchemeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout rather than a TextView, so the view with id btn_show must be a LinearLayout or
   * a subclass.
   */
  @NonNull
  public final LinearLayout btnShow;

  @NonNull
  public final TextView schemeBianhao;

  @NonNull
  public final TextView schemeCompile;

  @NonNull
  public final TextView schemeData;

  @NonNull
  public final TextView schemeDelete;

  @NonNull
  public final TextView schemeDengji;

  @NonNull
  public final TextView schemeShuoming;

  @NonNull
  public final TextView schemeSub;

  @NonNull
  public final TextView state;

  /**
   * Invoked only from bind, after all nine lookups succeed.
   */
  private ItemSchemeListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnShow,
      @NonNull TextView schemeBianhao, @NonNull TextView schemeCompile, @NonNull TextView schemeData,
      @NonNull TextView schemeDelete, @NonNull TextView schemeDengji,
      @NonNull TextView schemeShuoming, @NonNull TextView schemeSub, @NonNull TextView state) {
    this.rootView = rootView;
    this.btnShow = btnShow;
    this.schemeBianhao = schemeBianhao;
    this.schemeCompile = schemeCompile;
    this.schemeData = schemeData;
    this.schemeDelete = schemeDelete;
    this.schemeDengji = schemeDengji;
    this.schemeShuoming = schemeShuoming;
    this.schemeSub = schemeSub;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchemeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, leaving the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the inflated root, which bind casts to LinearLayout;
    // attachment is handled separately below.
    View root = inflater.inflate(R.layout.item_scheme_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchemeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With nine sequential checks, a layout missing both scheme_delete and state fails at
    // scheme_delete, the fifth lookup, and names only that id.
    missingId: {
      id = R.id.btn_show;
      // The search covers descendants only, so a btn_show id set on the root itself would not be
      // found.
      LinearLayout btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.scheme_bianhao;
      TextView schemeBianhao = ViewBindings.findChildViewById(rootView, id);
      if (schemeBianhao == null) {
        break missingId;
      }

      id = R.id.scheme_compile;
      TextView schemeCompile = ViewBindings.findChildViewById(rootView, id);
      if (schemeCompile == null) {
        break missingId;
      }

      id = R.id.scheme_data;
      TextView schemeData = ViewBindings.findChildViewById(rootView, id);
      if (schemeData == null) {
        break missingId;
      }

      id = R.id.scheme_delete;
      TextView schemeDelete = ViewBindings.findChildViewById(rootView, id);
      if (schemeDelete == null) {
        break missingId;
      }

      id = R.id.scheme_dengji;
      TextView schemeDengji = ViewBindings.findChildViewById(rootView, id);
      if (schemeDengji == null) {
        break missingId;
      }

      id = R.id.scheme_shuoming;
      TextView schemeShuoming = ViewBindings.findChildViewById(rootView, id);
      if (schemeShuoming == null) {
        break missingId;
      }

      id = R.id.scheme_sub;
      TextView schemeSub = ViewBindings.findChildViewById(rootView, id);
      if (schemeSub == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Casting the root to LinearLayout is the final check; a different root class throws
      // ClassCastException even though every child was found.
      return new ItemSchemeListBinding((LinearLayout) rootView, btnShow, schemeBianhao,
          schemeCompile, schemeData, schemeDelete, schemeDengji, schemeShuoming, schemeSub, state);
    }
    // Converts the integer id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
