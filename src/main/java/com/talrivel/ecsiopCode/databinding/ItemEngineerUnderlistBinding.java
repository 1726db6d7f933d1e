/*
 * Gives typed access to the views of the item_engineer_underlist layout: eleven TextViews and one
 * LinearLayout under a LinearLayout root. The inflate methods load the layout and pass the
 * resulting tree to bind, and bind can also be called alone on a tree inflated elsewhere. bind
 * resolves every required child by id before building anything, so a binding either holds all
 * twelve views or is never created. Each field is final and is set once in the private
 * constructor.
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

public final class ItemEngineerUnderlistBinding implements ViewBinding {
  /**
   * Outer view of the layout, returned by getRoot; bind gets it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnEngUnderCloseTag;

  @NonNull
  public final TextView btnEngUnderProgress;

  @NonNull
  public final TextView btnEngUnderRoad;

  @NonNull
  public final LinearLayout btnLayoutEngeerUnder;

  @NonNull
  public final TextView engUnderConstructionUnit;

  @NonNull
  public final TextView engUnderLocation;

  @NonNull
  public final TextView engUnderProjecData;

  @NonNull
  public final TextView engUnderProjectName;

  @NonNull
  public final TextView engUnderProjectNo;

  @NonNull
  public final TextView engineerRage;

  @NonNull
  public final TextView fanganbianhao;

  @NonNull
  public final TextView unEngeerState;

  /**
   * Private, so bind is the only way to obtain an instance, and bind reaches it only after every
   * lookup returned a view.
   */
  private ItemEngineerUnderlistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnEngUnderCloseTag, @NonNull TextView btnEngUnderProgress,
      @NonNull TextView btnEngUnderRoad, @NonNull LinearLayout btnLayoutEngeerUnder,
      @NonNull TextView engUnderConstructionUnit, @NonNull TextView engUnderLocation,
      @NonNull TextView engUnderProjecData, @NonNull TextView engUnderProjectName,
      @NonNull TextView engUnderProjectNo, @NonNull TextView engineerRage,
      @NonNull TextView fanganbianhao, @NonNull TextView unEngeerState) {
    this.rootView = rootView;
    this.btnEngUnderCloseTag = btnEngUnderCloseTag;
    this.btnEngUnderProgress = btnEngUnderProgress;
    this.btnEngUnderRoad = btnEngUnderRoad;
    this.btnLayoutEngeerUnder = btnLayoutEngeerUnder;
    this.engUnderConstructionUnit = engUnderConstructionUnit;
    this.engUnderLocation = engUnderLocation;
    this.engUnderProjecData = engUnderProjecData;
    this.engUnderProjectName = engUnderProjectName;
    this.engUnderProjectNo = engUnderProjectNo;
    this.engineerRage = engineerRage;
    this.fanganbianhao = fanganbianhao;
    this.unEngeerState = unEngeerState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root receives no layout parameters from a container
   * and is left detached.
   */
  @NonNull
  public static ItemEngineerUnderlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngineerUnderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which bind needs; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_engineer_underlist, parent, false);
    // Attachment is done by hand here; asking to attach with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEngineerUnderlistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order, so only the first absent view is reported: if both
    // btn_eng_under_road and eng_under_location are missing, id still holds btn_eng_under_road
    // when the block is left.
    missingId: {
      id = R.id.btn_eng_under_closeTag;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null if nothing matches or the root is not a ViewGroup.
      TextView btnEngUnderCloseTag = ViewBindings.findChildViewById(rootView, id);
      if (btnEngUnderCloseTag == null) {
        break missingId;
      }

      id = R.id.btn_eng_under_progress;
      TextView btnEngUnderProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnEngUnderProgress == null) {
        break missingId;
      }

      id = R.id.btn_eng_under_road;
      TextView btnEngUnderRoad = ViewBindings.findChildViewById(rootView, id);
      if (btnEngUnderRoad == null) {
        break missingId;
      }

      id = R.id.btn_layout_engeer_under;
      // A view found under this id that is not a LinearLayout makes this assignment throw
      // ClassCastException rather than break out.
      LinearLayout btnLayoutEngeerUnder = ViewBindings.findChildViewById(rootView, id);
      if (btnLayoutEngeerUnder == null) {
        break missingId;
      }

      id = R.id.eng_under_constructionUnit;
      TextView engUnderConstructionUnit = ViewBindings.findChildViewById(rootView, id);
      if (engUnderConstructionUnit == null) {
        break missingId;
      }

      id = R.id.eng_under_location;
      TextView engUnderLocation = ViewBindings.findChildViewById(rootView, id);
      if (engUnderLocation == null) {
        break missingId;
      }

      id = R.id.eng_under_projecData;
      TextView engUnderProjecData = ViewBindings.findChildViewById(rootView, id);
      if (engUnderProjecData == null) {
        break missingId;
      }

      id = R.id.eng_under_projectName;
      TextView engUnderProjectName = ViewBindings.findChildViewById(rootView, id);
      if (engUnderProjectName == null) {
        break missingId;
      }

      id = R.id.eng_under_projectNo;
      TextView engUnderProjectNo = ViewBindings.findChildViewById(rootView, id);
      if (engUnderProjectNo == null) {
        break missingId;
      }

      id = R.id.engineer_rage;
      TextView engineerRage = ViewBindings.findChildViewById(rootView, id);
      if (engineerRage == null) {
        break missingId;
      }

      id = R.id.fanganbianhao;
      TextView fanganbianhao = ViewBindings.findChildViewById(rootView, id);
      if (fanganbianhao == null) {
        break missingId;
      }

      id = R.id.un_engeer_state;
      TextView unEngeerState = ViewBindings.findChildViewById(rootView, id);
      if (unEngeerState == null) {
        break missingId;
      }

      // The root cast comes last, after all twelve children are found; a root of another class
      // fails here with ClassCastException.
      return new ItemEngineerUnderlistBinding((LinearLayout) rootView, btnEngUnderCloseTag,
          btnEngUnderProgress, btnEngUnderRoad, btnLayoutEngeerUnder, engUnderConstructionUnit,
          engUnderLocation, engUnderProjecData, engUnderProjectName, engUnderProjectNo, engineerRage,
          fanganbianhao, unEngeerState);
    }
    // Turns the numeric id into its package:type/name resource name so the message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
