/*
 * Holds direct references to the views of the fragment_scheme_finsh layout so callers can reach
 * them without repeated lookups. Both inflate methods end in bind, and callers can also pass an
 * already inflated tree to bind directly. bind checks six required children in a fixed order and
 * either returns a binding holding all of them or throws, naming the first one that is absent. All
 * fields are final and set once in the private constructor, so a binding never changes after bind
 * returns.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;
import com.talrivel.ecsiopCode.widget.RefreshViewGroup;

public final class FragmentSchemeFinshBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView create;

    @NonNull
    public final EditText keywordEt;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RefreshViewGroup refreshView;

    @NonNull
    public final RecyclerView schemeFinshRlv;

    @NonNull
    public final TextView schemeQuery;

    private FragmentSchemeFinshBinding(@NonNull LinearLayout rootView, @NonNull TextView create,
            @NonNull EditText keywordEt, @NonNull NestedScrollView nestedScrollView,
            @NonNull RefreshViewGroup refreshView, @NonNull RecyclerView schemeFinshRlv,
            @NonNull TextView schemeQuery) {
        this.rootView = rootView;
        this.create = create;
        this.keywordEt = keywordEt;
        this.nestedScrollView = nestedScrollView;
        this.refreshView = refreshView;
        this.schemeFinshRlv = schemeFinshRlv;
        this.schemeQuery = schemeQuery;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSchemeFinshBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout parameters from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSchemeFinshBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so parent only supplies layout parameters.
        // Attaching is done by the explicit addView below, and bind then runs on the same root
        // either way.
        View root = inflater.inflate(R.layout.fragment_scheme_finsh, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSchemeFinshBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so breaking out of this labeled block
        // leaves id naming the first missing view. For example, if create and keywordEt are found
        // but nestedScrollView is not, id still holds R.id.nestedScrollView when control reaches
        // the throw.
        missingId: {
            id = R.id.create;
            TextView create = ViewBindings.findChildViewById(rootView, id);
            if (create == null) {
                break missingId;
            }

            id = R.id.keywordEt;
            EditText keywordEt = ViewBindings.findChildViewById(rootView, id);
            if (keywordEt == null) {
                break missingId;
            }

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

            id = R.id.scheme_finsh_rlv;
            RecyclerView schemeFinshRlv = ViewBindings.findChildViewById(rootView, id);
            if (schemeFinshRlv == null) {
                break missingId;
            }

            id = R.id.schemeQuery;
            TextView schemeQuery = ViewBindings.findChildViewById(rootView, id);
            if (schemeQuery == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null. The cast requires the passed
            // view to be a LinearLayout.
            return new FragmentSchemeFinshBinding((LinearLayout) rootView, create, keywordEt,
                    nestedScrollView, refreshView, schemeFinshRlv, schemeQuery);
        }
        // Turns the numeric ID into its full resource name, so the exception message identifies
        // the view by its layout name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
