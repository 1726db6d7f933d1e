/*
 * Binds the adapter_select layout, a RelativeLayout row with two ImageViews and a TextView, to
 * typed fields. Callers either inflate a fresh row or wrap an existing view, and both paths end in
 * bind. bind resolves the three children in a fixed order and fails on the first one absent with a
 * NullPointerException naming its resource.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;

public final class AdapterSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRoleImage;

  @NonNull
  public final ImageView rbRoleState;

  @NonNull
  public final TextView tvRoleName;

  private AdapterSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRoleImage,
      @NonNull ImageView rbRoleState, @NonNull TextView tvRoleName) {
    this.rootView = rootView;
    this.ivRoleImage = ivRoleImage;
    this.rbRoleState = rbRoleState;
    this.tvRoleName = tvRoleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the throw. The label
    // and the String missingId below share a name without clashing, since Java keeps labels apart
    // from variables.
    missingId: {
      id = R.id.iv_roleImage;
      ImageView ivRoleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRoleImage == null) {
        break missingId;
      }

      id = R.id.rb_roleState;
      ImageView rbRoleState = ViewBindings.findChildViewById(rootView, id);
      if (rbRoleState == null) {
        break missingId;
      }

      id = R.id.tv_roleName;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      return new AdapterSelectBinding((RelativeLayout) rootView, ivRoleImage, rbRoleState,
          tvRoleName);
    }
    // getResourceName turns the stored int id into its full resource name for the message; it
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
