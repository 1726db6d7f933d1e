/*
 * Binds the fragment_work_task_list_item layout by looking up ten required children inside a
 * FrameLayout root and storing them in final public fields. They are an action container, an apply
 * button, an inner LinearLayout and seven TextViews. Callers get an instance through inflate or
 * bind, and both paths end in the same ten lookups. A layout missing any of these IDs fails at
 * bind time instead of returning a partly filled binding, so code using the fields never sees
 * null.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;

public final class FragmentWorkTaskListItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayoutCompat actionLayout;

    @NonNull
    public final AppCompatButton btnApply;

    /**
     * itemRootView is a LinearLayout found inside the root. It is a separate view from the
     * FrameLayout that getRoot returns.
     */
    @NonNull
    public final LinearLayout itemRootView;

    @NonNull
    public final TextView jobPersonTxt;

    @NonNull
    public final TextView statusTxt;

    @NonNull
    public final TextView taskCompanyTxt;

    @NonNull
    public final TextView taskContentTxt;

    @NonNull
    public final TextView taskDateTxt;

    @NonNull
    public final TextView taskNoTxt;

    @NonNull
    public final TextView workPlaceTxt;

    /**
     * Private, so every instance comes from bind after all ten references are checked to be
     * non-null.
     */
    private FragmentWorkTaskListItemBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayoutCompat actionLayout, @NonNull AppCompatButton btnApply,
            @NonNull LinearLayout itemRootView, @NonNull TextView jobPersonTxt,
            @NonNull TextView statusTxt, @NonNull TextView taskCompanyTxt,
            @NonNull TextView taskContentTxt, @NonNull TextView taskDateTxt,
            @NonNull TextView taskNoTxt, @NonNull TextView workPlaceTxt) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.btnApply = btnApply;
        this.itemRootView = itemRootView;
        this.jobPersonTxt = jobPersonTxt;
        this.statusTxt = statusTxt;
        this.taskCompanyTxt = taskCompanyTxt;
        this.taskContentTxt = taskContentTxt;
        this.taskDateTxt = taskDateTxt;
        this.taskNoTxt = taskNoTxt;
        this.workPlaceTxt = workPlaceTxt;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWorkTaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root's XML layout parameters are not matched to any
        // container, and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWorkTaskListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Calls the inflater with attachToParent false in every case. parent only shapes the
        // root's layout parameters, so passing a parent with false gives a correctly sized but
        // detached root.
        View root = inflater.inflate(R.layout.fragment_work_task_list_item, parent, false);
        // Attaching is a separate addView call, which needs a non-null parent when the flag is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWorkTaskListItemBinding bind(@NonNull View rootView) {
        int id;
        // The ten lookups run in declaration order, each setting id first. Suppose the first nine
        // succeed and workPlaceTxt is absent: the break leaves id as R.id.workPlaceTxt, and the
        // exception message ends in id/workPlaceTxt.
        missingId: {
            id = R.id.actionLayout;
            // The found view must be a LinearLayoutCompat, since the generic lookup result is
            // assigned to that type.
            LinearLayoutCompat actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.btnApply;
            // The view under btnApply must be an AppCompatButton for this assignment to succeed.
            AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.itemRootView;
            LinearLayout itemRootView = ViewBindings.findChildViewById(rootView, id);
            if (itemRootView == null) {
                break missingId;
            }

            id = R.id.jobPersonTxt;
            TextView jobPersonTxt = ViewBindings.findChildViewById(rootView, id);
            if (jobPersonTxt == null) {
                break missingId;
            }

            id = R.id.statusTxt;
            TextView statusTxt = ViewBindings.findChildViewById(rootView, id);
            if (statusTxt == null) {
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

            id = R.id.workPlaceTxt;
            TextView workPlaceTxt = ViewBindings.findChildViewById(rootView, id);
            if (workPlaceTxt == null) {
                break missingId;
            }

            // Reached only with all ten views present. The root must be a FrameLayout for the
            // cast.
            return new FragmentWorkTaskListItemBinding((FrameLayout) rootView, actionLayout,
                    btnApply, itemRootView, jobPersonTxt, statusTxt, taskCompanyTxt, taskContentTxt,
                    taskDateTxt, taskNoTxt, workPlaceTxt);
        }
        // getResourceName produces the "package:type/entry" form of the missing ID for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
