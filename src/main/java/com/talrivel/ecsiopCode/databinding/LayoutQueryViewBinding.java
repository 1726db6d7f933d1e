/*
 * Gives typed access to the layout_query_view layout under a FrameLayout root. inflate creates the
 * view tree, and bind finds six required children: the dateSelector LinearLayout, the startDateTxt
 * and endDateTxt TextViews, the keywordEt EditText, the llSearch LinearLayout and the queryBtn
 * button. The lookups run in a fixed order and stop at the first one that fails, so a holder is
 * returned only with every field non-null.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;

public final class LayoutQueryViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dateSelector;

  @NonNull
  public final TextView endDateTxt;

  @NonNull
  public final EditText keywordEt;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final AppCompatButton queryBtn;

  @NonNull
  public final TextView startDateTxt;

  private LayoutQueryViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dateSelector, @NonNull TextView endDateTxt,
      @NonNull EditText keywordEt, @NonNull LinearLayout llSearch,
      @NonNull AppCompatButton queryBtn, @NonNull TextView startDateTxt) {
    this.rootView = rootView;
    this.dateSelector = dateSelector;
    this.endDateTxt = endDateTxt;
    this.keywordEt = keywordEt;
    this.llSearch = llSearch;
    this.queryBtn = queryBtn;
    this.startDateTxt = startDateTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQueryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQueryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives root layout params taken from parent;
    // attaching happens only through addView when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_query_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQueryViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id that was not found;
    // for example, if dateSelector and endDateTxt are found but keywordEt is not, the exception
    // names R.id.keywordEt.
    missingId: {
      id = R.id.dateSelector;
      LinearLayout dateSelector = ViewBindings.findChildViewById(rootView, id);
      if (dateSelector == null) {
        break missingId;
      }

      id = R.id.endDateTxt;
      TextView endDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (endDateTxt == null) {
        break missingId;
      }

      id = R.id.keywordEt;
      EditText keywordEt = ViewBindings.findChildViewById(rootView, id);
      if (keywordEt == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.queryBtn;
      AppCompatButton queryBtn = ViewBindings.findChildViewById(rootView, id);
      if (queryBtn == null) {
        break missingId;
      }

      id = R.id.startDateTxt;
      TextView startDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (startDateTxt == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a FrameLayout or this cast
      // throws ClassCastException.
      return new LayoutQueryViewBinding((FrameLayout) rootView, dateSelector, endDateTxt,
          keywordEt, llSearch, queryBtn, startDateTxt);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
