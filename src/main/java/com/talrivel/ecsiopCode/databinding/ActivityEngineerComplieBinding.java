/*
 * Binds the activity_engineer_complie layout, whose root is a NestedScrollView, to fifteen final
 * fields: text views, an EditText, image views, relative layouts and a plain RecyclerView. Either
 * inflate overload inflates the layout and calls bind, and bind can also wrap a tree that already
 * exists. bind resolves each child id in a fixed order and builds the instance only when all of
 * them are present. Otherwise it throws NullPointerException carrying the resource name of the
 * first id that was missing.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;

public final class ActivityEngineerComplieBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final EditText desc;

    @NonNull
    public final RelativeLayout end;

    @NonNull
    public final TextView endTime;

    @NonNull
    public final ImageView endTimeTitle;

    @NonNull
    public final RelativeLayout engineerRisk;

    @NonNull
    public final TextView fanganbianhao;

    @NonNull
    public final ImageView imgRisk;

    @NonNull
    public final RecyclerView photoList;

    @NonNull
    public final RelativeLayout start;

    @NonNull
    public final TextView startTime;

    @NonNull
    public final ImageView startTimeTitle;

    @NonNull
    public final TextView tvRisk;

    @NonNull
    public final TextView tvRiskTag;

    private ActivityEngineerComplieBinding(@NonNull NestedScrollView rootView,
            @NonNull TextView btnBack, @NonNull TextView btnSave, @NonNull EditText desc,
            @NonNull RelativeLayout end, @NonNull TextView endTime, @NonNull ImageView endTimeTitle,
            @NonNull RelativeLayout engineerRisk, @NonNull TextView fanganbianhao,
            @NonNull ImageView imgRisk, @NonNull RecyclerView photoList,
            @NonNull RelativeLayout start, @NonNull TextView startTime,
            @NonNull ImageView startTimeTitle, @NonNull TextView tvRisk,
            @NonNull TextView tvRiskTag) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.desc = desc;
        this.end = end;
        this.endTime = endTime;
        this.endTimeTitle = endTimeTitle;
        this.engineerRisk = engineerRisk;
        this.fanganbianhao = fanganbianhao;
        this.imgRisk = imgRisk;
        this.photoList = photoList;
        this.start = start;
        this.startTime = startTime;
        this.startTimeTitle = startTimeTitle;
        this.tvRisk = tvRisk;
        this.tvRiskTag = tvRiskTag;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEngineerComplieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEngineerComplieBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so this call returns the layout root. When attachToParent is true,
        // the root is added to a parent that must be non-null.
        View root = inflater.inflate(R.layout.activity_engineer_complie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEngineerComplieBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks here with id still holding the failed id, so only the first
        // missing view in this order is reported.
        missingId: {
            // The R.id constant follows the id as written in the layout. Here it is btn_back, with
            // an underscore, while the field is btnBack. The same split applies to endTime_title,
            // engineer_risk, img_risk, startTime_title, tv_risk and tv_risk_tag.
            id = R.id.btn_back;
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnSave;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.desc;
            // Assigned to an EditText variable, so a view with this id of any other class throws
            // ClassCastException instead of being reported as missing.
            EditText desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.end;
            RelativeLayout end = ViewBindings.findChildViewById(rootView, id);
            if (end == null) {
                break missingId;
            }

            id = R.id.endTime;
            TextView endTime = ViewBindings.findChildViewById(rootView, id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.endTime_title;
            ImageView endTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (endTimeTitle == null) {
                break missingId;
            }

            id = R.id.engineer_risk;
            RelativeLayout engineerRisk = ViewBindings.findChildViewById(rootView, id);
            if (engineerRisk == null) {
                break missingId;
            }

            id = R.id.fanganbianhao;
            TextView fanganbianhao = ViewBindings.findChildViewById(rootView, id);
            if (fanganbianhao == null) {
                break missingId;
            }

            id = R.id.img_risk;
            ImageView imgRisk = ViewBindings.findChildViewById(rootView, id);
            if (imgRisk == null) {
                break missingId;
            }

            id = R.id.photoList;
            // Unlike the lists in the sibling layouts, this is a plain RecyclerView, so only the
            // base RecyclerView API is available through this field.
            RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
            if (photoList == null) {
                break missingId;
            }

            id = R.id.start;
            RelativeLayout start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.startTime;
            TextView startTime = ViewBindings.findChildViewById(rootView, id);
            if (startTime == null) {
                break missingId;
            }

            id = R.id.startTime_title;
            ImageView startTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (startTimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_risk;
            TextView tvRisk = ViewBindings.findChildViewById(rootView, id);
            if (tvRisk == null) {
                break missingId;
            }

            id = R.id.tv_risk_tag;
            // tv_risk_tag is searched last, so it is reached only after the fourteen earlier
            // lookups have all succeeded.
            TextView tvRiskTag = ViewBindings.findChildViewById(rootView, id);
            if (tvRiskTag == null) {
                break missingId;
            }

            // The root must be a NestedScrollView; any other root type makes this cast throw
            // ClassCastException even when all fifteen children were found.
            return new ActivityEngineerComplieBinding((NestedScrollView) rootView, btnBack, btnSave,
                    desc, end, endTime, endTimeTitle, engineerRisk, fanganbianhao, imgRisk,
                    photoList, start, startTime, startTimeTitle, tvRisk, tvRiskTag);
        }
        // getResourceName gives the package:type/entry name of the failed id. Example: if only
        // tv_risk_tag is absent, the message ends in ":id/tv_risk_tag", using the underscored
        // layout name rather than the field name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
