/*
 * Binds the fragment_we layout, a RelativeLayout root with one required TextView under the ID
 * exit_login. Both inflate methods delegate to bind, which either returns the binding or throws a
 * NullPointerException naming exit_login when that view is absent from the root's descendants.
 */
package com.talrivel.ecsiopCode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.ecsiopCode.R;

public final class FragmentWeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView exitLogin;

    private FragmentWeBinding(@NonNull RelativeLayout rootView, @NonNull TextView exitLogin) {
        this.rootView = rootView;
        this.exitLogin = exitLogin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed to the inflater as false. parent only supplies layout
        // parameters, and attachment is done by addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_we, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWeBinding bind(@NonNull View rootView) {
        int id;
        // There is only one lookup, so a break here always means exit_login was not found.
        missingId: {
            id = R.id.exit_login;
            TextView exitLogin = ViewBindings.findChildViewById(rootView, id);
            if (exitLogin == null) {
                break missingId;
            }

            // Casting requires the root to be a RelativeLayout.
            return new FragmentWeBinding((RelativeLayout) rootView, exitLogin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
