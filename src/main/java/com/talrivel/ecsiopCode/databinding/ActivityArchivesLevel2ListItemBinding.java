/*
 * View binding for a file row in the level-2 expandable list: a LinearLayoutCompat root holding a
 * file-type image and a file-name text. inflate creates the row from
 * activity_archives_level2_list_item and delegates to bind. Only two child IDs are looked up;
 * itemRootView is the root itself, so itemRootView and getRoot return the same object. A missing
 * child leads to a NullPointerException naming its ID.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;

/**
 * Expend Item <code>LinearLayoutCompat</code>
 */
public final class ActivityArchivesLevel2ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView fileTypeImg;

  @NonNull
  public final LinearLayoutCompat itemRootView;

  @NonNull
  public final TextView txtFileName;

  private ActivityArchivesLevel2ListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView fileTypeImg, @NonNull LinearLayoutCompat itemRootView,
      @NonNull TextView txtFileName) {
    this.rootView = rootView;
    this.fileTypeImg = fileTypeImg;
    this.itemRootView = itemRootView;
    this.txtFileName = txtFileName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArchivesLevel2ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArchivesLevel2ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_archives_level2_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArchivesLevel2ListItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; since itemRootView needs no lookup, the only IDs that can
    // appear in the error are fileTypeImg and txtFileName.
    missingId: {
      id = R.id.fileTypeImg;
      ImageView fileTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeImg == null) {
        break missingId;
      }

      // The root view itself is the item container
      LinearLayoutCompat itemRootView = (LinearLayoutCompat) rootView;

      id = R.id.txtFileName;
      TextView txtFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtFileName == null) {
        break missingId;
      }

      // The same cast root is passed as both rootView and itemRootView. A root that is not a
      // LinearLayoutCompat would already have failed at the earlier cast.
      return new ActivityArchivesLevel2ListItemBinding((LinearLayoutCompat) rootView, fileTypeImg,
          itemRootView, txtFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
