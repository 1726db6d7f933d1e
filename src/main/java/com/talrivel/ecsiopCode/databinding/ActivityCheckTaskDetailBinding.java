/*
 * Holds typed references to the views of the activity_check_task_detail layout, whose root is a
 * NestedScrollView with text views, two radio buttons, a radio group, two LinearRecyclerView lists
 * and a finish button. A caller gets an instance from either inflate overload, which inflates the
 * layout and passes its root to bind, or from bind directly when the view tree already exists.
 * bind looks up all eighteen child ids in a fixed order and builds the object only when every one
 * is found. Otherwise it throws, naming the first id that was absent. All fields are final, so an
 * instance stays tied to the one view tree it was bound to.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;
import com.talrivel.ecsiopCode.widget.LinearRecyclerView;

public final class ActivityCheckTaskDetailBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, so the root comes back as a NestedScrollView
     * rather than a plain View.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView btnAddCompany;

    @NonNull
    public final AppCompatButton btnFinish;

    @NonNull
    public final RadioButton noRBtn;

    @NonNull
    public final LinearLayoutCompat outCompanyLayout;

    @NonNull
    public final RadioGroup outCompanyRGP;

    @NonNull
    public final LinearRecyclerView outCompanyRecycler;

    @NonNull
    public final TextView projectNameTxt;

    @NonNull
    public final LinearLayout selectOutCompanyLayout;

    @NonNull
    public final LinearRecyclerView stepRecycler;

    @NonNull
    public final TextView taskCompanyPersonTxt;

    @NonNull
    public final TextView taskCompanyTxt;

    @NonNull
    public final TextView taskContentTxt;

    @NonNull
    public final TextView taskDateTxt;

    @NonNull
    public final TextView taskNoTxt;

    @NonNull
    public final TextView taskPersonTxt;

    @NonNull
    public final TextView taskPlaceTxt;

    @NonNull
    public final TextView taskRiskLevelTxt;

    @NonNull
    public final RadioButton yesRBtn;

    private ActivityCheckTaskDetailBinding(@NonNull NestedScrollView rootView,
            @NonNull TextView btnAddCompany, @NonNull AppCompatButton btnFinish,
            @NonNull RadioButton noRBtn, @NonNull LinearLayoutCompat outCompanyLayout,
            @NonNull RadioGroup outCompanyRGP, @NonNull LinearRecyclerView outCompanyRecycler,
            @NonNull TextView projectNameTxt, @NonNull LinearLayout selectOutCompanyLayout,
            @NonNull LinearRecyclerView stepRecycler, @NonNull TextView taskCompanyPersonTxt,
            @NonNull TextView taskCompanyTxt, @NonNull TextView taskContentTxt,
            @NonNull TextView taskDateTxt, @NonNull TextView taskNoTxt,
            @NonNull TextView taskPersonTxt, @NonNull TextView taskPlaceTxt,
            @NonNull TextView taskRiskLevelTxt, @NonNull RadioButton yesRBtn) {
        this.rootView = rootView;
        this.btnAddCompany = btnAddCompany;
        this.btnFinish = btnFinish;
        this.noRBtn = noRBtn;
        this.outCompanyLayout = outCompanyLayout;
        this.outCompanyRGP = outCompanyRGP;
        this.outCompanyRecycler = outCompanyRecycler;
        this.projectNameTxt = projectNameTxt;
        this.selectOutCompanyLayout = selectOutCompanyLayout;
        this.stepRecycler = stepRecycler;
        this.taskCompanyPersonTxt = taskCompanyPersonTxt;
        this.taskCompanyTxt = taskCompanyTxt;
        this.taskContentTxt = taskContentTxt;
        this.taskDateTxt = taskDateTxt;
        this.taskNoTxt = taskNoTxt;
        this.taskPersonTxt = taskPersonTxt;
        this.taskPlaceTxt = taskPlaceTxt;
        this.taskRiskLevelTxt = taskRiskLevelTxt;
        this.yesRBtn = yesRBtn;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_* attributes have no container to produce layout
     * parameters for, so this form fits a view that is set as an activity's content rather than
     * added to a ViewGroup.
     */
    @NonNull
    public static ActivityCheckTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. Passing parent
        // still lets the inflater build layout parameters for that container. If the inflater
        // attached the view itself, it would return the parent instead of the layout root, and
        // bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.activity_check_task_detail, parent, false);
        // attachToParent set to true needs a non-null parent; with a null parent, the addView call
        // below throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCheckTaskDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block, so that after a break it still holds the id of the
        // lookup that failed, for the message built after the block.
        int id;
        // Each break leaves this block at the first missing view, skipping the return at its end,
        // so only one id is ever reported. Example: if noRBtn and yesRBtn are both absent, the
        // noRBtn lookup fails first and yesRBtn is never searched.
        missingId: {
            id = R.id.btnAddCompany;
            // findChildViewById searches the views beneath rootView for this id and returns null
            // when none matches. The result is cast to the variable's declared type, so a view of
            // another class with this id fails here with ClassCastException.
            TextView btnAddCompany = ViewBindings.findChildViewById(rootView, id);
            if (btnAddCompany == null) {
                break missingId;
            }

            id = R.id.btnFinish;
            AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
            if (btnFinish == null) {
                break missingId;
            }

            id = R.id.noRBtn;
            RadioButton noRBtn = ViewBindings.findChildViewById(rootView, id);
            if (noRBtn == null) {
                break missingId;
            }

            id = R.id.outCompanyLayout;
            LinearLayoutCompat outCompanyLayout = ViewBindings.findChildViewById(rootView, id);
            if (outCompanyLayout == null) {
                break missingId;
            }

            id = R.id.outCompanyRGP;
            RadioGroup outCompanyRGP = ViewBindings.findChildViewById(rootView, id);
            if (outCompanyRGP == null) {
                break missingId;
            }

            id = R.id.outCompanyRecycler;
            LinearRecyclerView outCompanyRecycler = ViewBindings.findChildViewById(rootView, id);
            if (outCompanyRecycler == null) {
                break missingId;
            }

            id = R.id.projectNameTxt;
            TextView projectNameTxt = ViewBindings.findChildViewById(rootView, id);
            if (projectNameTxt == null) {
                break missingId;
            }

            id = R.id.selectOutCompanyLayout;
            LinearLayout selectOutCompanyLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectOutCompanyLayout == null) {
                break missingId;
            }

            id = R.id.stepRecycler;
            LinearRecyclerView stepRecycler = ViewBindings.findChildViewById(rootView, id);
            if (stepRecycler == null) {
                break missingId;
            }

            id = R.id.taskCompanyPersonTxt;
            TextView taskCompanyPersonTxt = ViewBindings.findChildViewById(rootView, id);
            if (taskCompanyPersonTxt == null) {
                break missingId;
            }

            id = R.id.taskCompanyTxt;
            TextView taskCompanyTxt = ViewBindings.findChildViewById(rootView, id);
            if (taskCompanyTxt == null) {
                break missingId;
            }

            id = R.id.taskContentTxt;
            TextView taskContentTxt = ViewBindings.findChildViewById(rootView, id);
            if (taskContentTxt == null) {
                break missingId;
            }

            id = R.id.taskDateTxt;
            TextView taskDateTxt = ViewBindings.findChildViewById(rootView, id);
            if (taskDateTxt == null) {
                break missingId;
            }

            id = R.id.taskNoTxt;
            TextView taskNoTxt = ViewBindings.findChildViewById(rootView, id);
            if (taskNoTxt == null) {
                break missingId;
            }

            id = R.id.taskPersonTxt;
            TextView taskPersonTxt = ViewBindings.findChildViewById(rootView, id);
            if (taskPersonTxt == null) {
                break missingId;
            }

            id = R.id.taskPlaceTxt;
            TextView taskPlaceTxt = ViewBindings.findChildViewById(rootView, id);
            if (taskPlaceTxt == null) {
                break missingId;
            }

            id = R.id.taskRiskLevelTxt;
            TextView taskRiskLevelTxt = ViewBindings.findChildViewById(rootView, id);
            if (taskRiskLevelTxt == null) {
                break missingId;
            }

            id = R.id.yesRBtn;
            RadioButton yesRBtn = ViewBindings.findChildViewById(rootView, id);
            if (yesRBtn == null) {
                break missingId;
            }

            // The root is cast to NestedScrollView, so a layout whose root is another view type
            // fails with ClassCastException, even after every child has been found.
            return new ActivityCheckTaskDetailBinding((NestedScrollView) rootView, btnAddCompany,
                    btnFinish, noRBtn, outCompanyLayout, outCompanyRGP, outCompanyRecycler,
                    projectNameTxt, selectOutCompanyLayout, stepRecycler, taskCompanyPersonTxt,
                    taskCompanyTxt, taskContentTxt, taskDateTxt, taskNoTxt, taskPersonTxt,
                    taskPlaceTxt, taskRiskLevelTxt, yesRBtn);
        }
        // Reached only through a break. getResourceName gives the full package:type/entry name, so
        // a missing btnFinish produces a message ending in ":id/btnFinish".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
