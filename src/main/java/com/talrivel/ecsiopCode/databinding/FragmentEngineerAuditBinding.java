/*
 * Binds the fragment_engineer_audit layout, rooted in a LinearLayout, to its recycler list, query
 * text, keyword input, scroll container and refresh container. inflate creates the view tree from
 * resources and hands it to bind, and bind can also wrap an existing tree. bind resolves the five
 * children in a fixed order and throws a NullPointerException naming the first id it cannot find,
 * so a constructed binding never holds a null view. Fields are final and are set only by the
 * private constructor.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;
import com.talrivel.ecsiopCode.widget.RefreshViewGroup;

public final class FragmentEngineerAuditBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, and the field is never reassigned.
   */
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView engCompletionRecyclerview;

  @NonNull
  public final TextView engComplretionQuery;

  @NonNull
  public final EditText keywordEt;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RefreshViewGroup refreshView;

  private FragmentEngineerAuditBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView engCompletionRecyclerview, @NonNull TextView engComplretionQuery,
      @NonNull EditText keywordEt, @NonNull NestedScrollView nestedScrollView,
      @NonNull RefreshViewGroup refreshView) {
    this.rootView = rootView;
    this.engCompletionRecyclerview = engCompletionRecyclerview;
    this.engComplretionQuery = engComplretionQuery;
    this.keywordEt = keywordEt;
    this.nestedScrollView = nestedScrollView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEngineerAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEngineerAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached leaves attachment to the addView call. When attachToParent is true, a
    // non-null parent is required.
    View root = inflater.inflate(R.layout.fragment_engineer_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEngineerAuditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookup order is eng_completion_recyclerview, eng_complretion_query, keywordEt,
    // nestedScrollView, refreshView. If keywordEt and refreshView are both missing, the message
    // names keywordEt, the first one reached.
    missingId: {
      id = R.id.eng_completion_recyclerview;
      RecyclerView engCompletionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (engCompletionRecyclerview == null) {
        break missingId;
      }

      // The field engComplretionQuery is the camel-case form of this id, spelled as the layout
      // spells it, so the id and the field must change together.
      id = R.id.eng_complretion_query;
      TextView engComplretionQuery = ViewBindings.findChildViewById(rootView, id);
      if (engComplretionQuery == null) {
        break missingId;
      }

      id = R.id.keywordEt;
      EditText keywordEt = ViewBindings.findChildViewById(rootView, id);
      if (keywordEt == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      RefreshViewGroup refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's top element is a LinearLayout.
      return new FragmentEngineerAuditBinding((LinearLayout) rootView, engCompletionRecyclerview,
          engComplretionQuery, keywordEt, nestedScrollView, refreshView);
    }
    // getResourceName converts the id of the first failed lookup into package:id/name form, and
    // the result is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
