/*
 * Binds the fragment_un_read layout, whose LinearLayout root must contain a NestedScrollView, a
 * RefreshViewGroup and a RecyclerView under the IDs nestedScrollView, refreshView and rlv_unread.
 * Inflating and binding are separate steps: inflate builds the tree, and bind resolves the three
 * children and throws if any is missing.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;
import com.talrivel.ecsiopCode.widget.RefreshViewGroup;

public final class FragmentUnReadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RefreshViewGroup refreshView;

    @NonNull
    public final RecyclerView rlvUnread;

    private FragmentUnReadBinding(@NonNull LinearLayout rootView,
            @NonNull NestedScrollView nestedScrollView, @NonNull RefreshViewGroup refreshView,
            @NonNull RecyclerView rlvUnread) {
        this.rootView = rootView;
        this.nestedScrollView = nestedScrollView;
        this.refreshView = refreshView;
        this.rlvUnread = rlvUnread;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUnReadBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the XML are not applied against a
        // container, and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUnReadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, even when the caller asked for attachment. The addView below
        // does that instead, so bind gets the root view itself in both cases.
        View root = inflater.inflate(R.layout.fragment_un_read, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUnReadBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order and each one records its ID first. If refreshView is
        // missing, id holds R.id.refreshView at the break and rlv_unread is not checked.
        missingId: {
            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.refreshView;
            RefreshViewGroup refreshView = ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            id = R.id.rlv_unread;
            RecyclerView rlvUnread = ViewBindings.findChildViewById(rootView, id);
            if (rlvUnread == null) {
                break missingId;
            }

            // The root must be a LinearLayout, as the cast here requires.
            return new FragmentUnReadBinding((LinearLayout) rootView, nestedScrollView, refreshView,
                    rlvUnread);
        }
        // getResourceName gives the readable name of the first missing ID for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
