/*
 * Binds the six required views of activity_message_details, rooted in a LinearLayout, to public
 * final fields. inflate builds the tree from the layout resource and optionally attaches it to a
 * parent, then delegates to bind. bind resolves each child by id in a fixed order and constructs
 * the binding only when all are present. The first missing child ends the lookup with a
 * NullPointerException that carries that child's resource name.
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
import com.talrivel.ecsiopCode.widget.LinearRecyclerView;

public final class ActivityMessageDetailsBinding implements ViewBinding {
  /**
   * This is the top view of the inflated layout. It is kept separate from the child fields and
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mes;

  @NonNull
  public final TextView readCount;

  @NonNull
  public final TextView readNum;

  @NonNull
  public final TextView readtime;

  @NonNull
  public final LinearRecyclerView rlvFile;

  @NonNull
  public final View view;

  private ActivityMessageDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mes,
      @NonNull TextView readCount, @NonNull TextView readNum, @NonNull TextView readtime,
      @NonNull LinearRecyclerView rlvFile, @NonNull View view) {
    this.rootView = rootView;
    this.mes = mes;
    this.readCount = readCount;
    this.readNum = readNum;
    this.readtime = readtime;
    this.rlvFile = rlvFile;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates detached and without a parent, so the root's XML layout parameters
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated root even when a parent
    // is given, which is the view bind has to search.
    View root = inflater.inflate(R.layout.activity_message_details, parent, false);
    // Attaching after inflation adds the root as the parent's last child. The flag is only valid
    // together with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in field order: mes, readCount, readNum, readtime, rlv_file, view. id is
    // reassigned before each lookup, so a break reports exactly the view that failed.
    missingId: {
      id = R.id.mes;
      LinearLayout mes = ViewBindings.findChildViewById(rootView, id);
      if (mes == null) {
        break missingId;
      }

      id = R.id.readCount;
      TextView readCount = ViewBindings.findChildViewById(rootView, id);
      if (readCount == null) {
        break missingId;
      }

      id = R.id.readNum;
      TextView readNum = ViewBindings.findChildViewById(rootView, id);
      if (readNum == null) {
        break missingId;
      }

      id = R.id.readtime;
      TextView readtime = ViewBindings.findChildViewById(rootView, id);
      if (readtime == null) {
        break missingId;
      }

      id = R.id.rlv_file;
      LinearRecyclerView rlvFile = ViewBindings.findChildViewById(rootView, id);
      if (rlvFile == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All six children were found. rootView is cast to LinearLayout, which throws
      // ClassCastException if the layout's root has another type.
      return new ActivityMessageDetailsBinding((LinearLayout) rootView, mes, readCount, readNum,
          readtime, rlvFile, view);
    }
    // getResourceName turns the numeric id into its package, type and entry name, which gives a
    // readable message such as one ending in id/rlv_file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
