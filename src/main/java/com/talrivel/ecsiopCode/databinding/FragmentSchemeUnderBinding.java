/*
 * Binds the fragment_scheme_under layout by resolving six required child views once and keeping
 * them in final public fields beside the private LinearLayout root. The inflate overloads only
 * produce the view tree, and bind does the lookups. A missing view stops construction with a
 * NullPointerException whose message carries the resource name of the first absent ID. The layout
 * here must use scheme_query and scheme_un_rlv as IDs. The sibling binding for
 * fragment_scheme_finsh looks up its query view as schemeQuery instead, so the two layouts cannot
 * swap IDs.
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

public final class FragmentSchemeUnderBinding implements ViewBinding {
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
    public final TextView schemeQuery;

    @NonNull
    public final RecyclerView schemeUnRlv;

    private FragmentSchemeUnderBinding(@NonNull LinearLayout rootView, @NonNull TextView create,
            @NonNull EditText keywordEt, @NonNull NestedScrollView nestedScrollView,
            @NonNull RefreshViewGroup refreshView, @NonNull TextView schemeQuery,
            @NonNull RecyclerView schemeUnRlv) {
        this.rootView = rootView;
        this.create = create;
        this.keywordEt = keywordEt;
        this.nestedScrollView = nestedScrollView;
        this.refreshView = refreshView;
        this.schemeQuery = schemeQuery;
        this.schemeUnRlv = schemeUnRlv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSchemeUnderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a container: the root keeps no parent-supplied layout
        // parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSchemeUnderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, because the flag passed to it is false.
        // parent only informs layout parameters, and attaching happens through addView so that
        // bind always receives the new root.
        View root = inflater.inflate(R.layout.fragment_scheme_under, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSchemeUnderBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it holds the ID that failed. If
        // the first four views exist but scheme_query does not, the message names scheme_query and
        // the recycler lookup is never tried.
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

            // The field is named schemeQuery, but the layout ID it reads is scheme_query.
            id = R.id.scheme_query;
            TextView schemeQuery = ViewBindings.findChildViewById(rootView, id);
            if (schemeQuery == null) {
                break missingId;
            }

            id = R.id.scheme_un_rlv;
            RecyclerView schemeUnRlv = ViewBindings.findChildViewById(rootView, id);
            if (schemeUnRlv == null) {
                break missingId;
            }

            // All six views were found. The root must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new FragmentSchemeUnderBinding((LinearLayout) rootView, create, keywordEt,
                    nestedScrollView, refreshView, schemeQuery, schemeUnRlv);
        }
        // Converts the failing ID to its "package:type/entry" name so the message points at the
        // layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
