/*
 * Binds the fragment_work_task_list layout, a FrameLayout root holding a NestedScrollView, a
 * QueryView, a LinearRecyclerView and a RefreshViewGroup. The two inflate methods create the tree,
 * and bind resolves all four children in a fixed order. bind returns only when every child is
 * present, and otherwise throws with the resource name of the first missing one. The binding keeps
 * the references in final fields and adds no behaviour of its own.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;
import com.talrivel.ecsiopCode.widget.LinearRecyclerView;
import com.talrivel.ecsiopCode.widget.QueryView;
import com.talrivel.ecsiopCode.widget.RefreshViewGroup;

public final class FragmentWorkTaskListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * The view under R.id.queryView must actually be a QueryView, because the generic lookup
     * result is assigned to this type and a different view class there fails with
     * ClassCastException.
     */
    @NonNull
    public final QueryView queryView;

    /**
     * The view under R.id.recyclerView must be a LinearRecyclerView, not a plain RecyclerView, for
     * the same reason.
     */
    @NonNull
    public final LinearRecyclerView recyclerView;

    @NonNull
    public final RefreshViewGroup refreshView;

    private FragmentWorkTaskListBinding(@NonNull FrameLayout rootView,
            @NonNull NestedScrollView nestedScrollView, @NonNull QueryView queryView,
            @NonNull LinearRecyclerView recyclerView, @NonNull RefreshViewGroup refreshView) {
        this.rootView = rootView;
        this.nestedScrollView = nestedScrollView;
        this.queryView = queryView;
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWorkTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root carries no container-derived
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWorkTaskListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag given to the inflater is always false, and attachment, when requested, happens
        // through addView, which throws if parent is null.
        View root = inflater.inflate(R.layout.fragment_work_task_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWorkTaskListBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. If nestedScrollView and queryView are found but
        // recyclerView is not, the break leaves id equal to R.id.recyclerView, and that name
        // appears in the message.
        missingId: {
            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.queryView;
            QueryView queryView = ViewBindings.findChildViewById(rootView, id);
            if (queryView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            LinearRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshView;
            RefreshViewGroup refreshView = ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            // All four lookups succeeded. The root must be a FrameLayout, or this cast throws.
            return new FragmentWorkTaskListBinding((FrameLayout) rootView, nestedScrollView,
                    queryView, recyclerView, refreshView);
        }
        // Translates the failing numeric ID into its resource name before throwing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
