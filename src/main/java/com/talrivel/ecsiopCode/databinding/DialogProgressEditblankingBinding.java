/*
 * Binds the dialog_progress_editblanking layout: a LinearLayout root with an EditText
 * progress_edit, a TextView progress_tv and two TextViews, cancel and ok. inflate builds the views
 * and calls bind, which looks the four children up in the order cancel, ok, progress_edit,
 * progress_tv. It returns a binding with all fields set or throws a NullPointerException naming
 * the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;

public final class DialogProgressEditblankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  /**
   * progressEdit is the only editable view here; the binding reads nothing from it, so callers
   * fetch its text themselves through getText().
   */
  @NonNull
  public final EditText progressEdit;

  @NonNull
  public final TextView progressTv;

  private DialogProgressEditblankingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView ok, @NonNull EditText progressEdit,
      @NonNull TextView progressTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.progressEdit = progressEdit;
    this.progressTv = progressTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressEditblankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressEditblankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The view joins it through addView
    // when attachToParent is true, and a null parent there throws.
    View root = inflater.inflate(R.layout.dialog_progress_editblanking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressEditblankingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // If ok and progress_edit are both missing, cancel resolves, id becomes R.id.ok and the break
    // leaves the block, so the message names ok only.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.progress_edit;
      EditText progressEdit = ViewBindings.findChildViewById(rootView, id);
      if (progressEdit == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      return new DialogProgressEditblankingBinding((LinearLayout) rootView, cancel, ok, progressEdit,
          progressTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
