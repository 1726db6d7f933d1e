/*
 * Binds the activity_check_task_step_detail layout, a NestedScrollView root containing an action
 * row, a finish button, a result selector, a memo EditText, a LinearRecyclerView and two text
 * views, to final typed fields. inflate builds the view tree and hands its root to bind, while
 * bind alone can wrap a tree inflated elsewhere. bind checks the seven child ids in declaration
 * order and either returns a fully populated instance or throws NullPointerException with the
 * resource name of the first absent view.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;
import com.talrivel.ecsiopCode.widget.LinearRecyclerView;

public final class ActivityCheckTaskStepDetailBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayoutCompat actionLayout;

    @NonNull
    public final AppCompatButton btnFinish;

    @NonNull
    public final LinearLayout btnSelectResult;

    @NonNull
    public final EditText etCheckMemo;

    @NonNull
    public final LinearRecyclerView recyclerView;

    @NonNull
    public final TextView txtCheckResult;

    @NonNull
    public final TextView txtImgRes;

    /**
     * Reachable only from bind, after all seven lookups have succeeded, so no argument is null.
     */
    private ActivityCheckTaskStepDetailBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayoutCompat actionLayout, @NonNull AppCompatButton btnFinish,
            @NonNull LinearLayout btnSelectResult, @NonNull EditText etCheckMemo,
            @NonNull LinearRecyclerView recyclerView, @NonNull TextView txtCheckResult,
            @NonNull TextView txtImgRes) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.btnFinish = btnFinish;
        this.btnSelectResult = btnSelectResult;
        this.etCheckMemo = etCheckMemo;
        this.recyclerView = recyclerView;
        this.txtCheckResult = txtCheckResult;
        this.txtImgRes = txtImgRes;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCheckTaskStepDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes are not turned into layout
        // parameters and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckTaskStepDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root. When attachToParent is
        // true, the root is added to parent afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_check_task_step_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCheckTaskStepDetailBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup breaks to the throw below with id still set to that lookup's id.
        // Example: if etCheckMemo and txtImgRes are both absent, the message names only
        // etCheckMemo, since the search stops there.
        missingId: {
            id = R.id.actionLayout;
            LinearLayoutCompat actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.btnFinish;
            AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
            if (btnFinish == null) {
                break missingId;
            }

            id = R.id.btnSelectResult;
            LinearLayout btnSelectResult = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectResult == null) {
                break missingId;
            }

            id = R.id.etCheckMemo;
            // The found view is assigned to an EditText variable, so a view with this id that is
            // not an EditText causes a ClassCastException rather than a missing-view error.
            EditText etCheckMemo = ViewBindings.findChildViewById(rootView, id);
            if (etCheckMemo == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            LinearRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.txtCheckResult;
            TextView txtCheckResult = ViewBindings.findChildViewById(rootView, id);
            if (txtCheckResult == null) {
                break missingId;
            }

            id = R.id.txtImgRes;
            TextView txtImgRes = ViewBindings.findChildViewById(rootView, id);
            if (txtImgRes == null) {
                break missingId;
            }

            // The cast ties this binding to a NestedScrollView root; a layout with a different
            // root type fails here even when all children were found.
            return new ActivityCheckTaskStepDetailBinding((NestedScrollView) rootView, actionLayout,
                    btnFinish, btnSelectResult, etCheckMemo, recyclerView, txtCheckResult,
                    txtImgRes);
        }
        // getResourceName expands the failed id to its package:type/entry form, so a missing
        // actionLayout yields a message ending in ":id/actionLayout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
