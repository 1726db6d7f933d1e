/*
 * Binds the list_item_work_task_company layout, whose RelativeLayout root holds companyNameTxt,
 * typeTxt, the personNumberEt EditText and two LinearLayouts, itemRootView and titleLayout.
 * inflate builds the tree and passes the root to bind. bind finds the five children by id in a
 * fixed order and either returns a holder with all of them or throws, naming the first one
 * missing.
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

public final class ListItemWorkTaskCompanyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView companyNameTxt;

  @NonNull
  public final LinearLayout itemRootView;

  @NonNull
  public final EditText personNumberEt;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView typeTxt;

  private ListItemWorkTaskCompanyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView companyNameTxt, @NonNull LinearLayout itemRootView,
      @NonNull EditText personNumberEt, @NonNull LinearLayout titleLayout,
      @NonNull TextView typeTxt) {
    this.rootView = rootView;
    this.companyNameTxt = companyNameTxt;
    this.itemRootView = itemRootView;
    this.personNumberEt = personNumberEt;
    this.titleLayout = titleLayout;
    this.typeTxt = typeTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWorkTaskCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWorkTaskCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params derived from
    // parent; when attachToParent is true the root is added afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.list_item_work_task_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWorkTaskCompanyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run companyNameTxt, itemRootView, personNumberEt, titleLayout, typeTxt; because id
    // is set before each one, a missing titleLayout leaves id equal to R.id.titleLayout when
    // control breaks out.
    missingId: {
      id = R.id.companyNameTxt;
      TextView companyNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTxt == null) {
        break missingId;
      }

      id = R.id.itemRootView;
      LinearLayout itemRootView = ViewBindings.findChildViewById(rootView, id);
      if (itemRootView == null) {
        break missingId;
      }

      id = R.id.personNumberEt;
      EditText personNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (personNumberEt == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.typeTxt;
      TextView typeTxt = ViewBindings.findChildViewById(rootView, id);
      if (typeTxt == null) {
        break missingId;
      }

      // Only reached after all five children were found; a root that is not a RelativeLayout
      // throws ClassCastException.
      return new ListItemWorkTaskCompanyBinding((RelativeLayout) rootView, companyNameTxt,
          itemRootView, personNumberEt, titleLayout, typeTxt);
    }
    // The numeric id is mapped to its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
