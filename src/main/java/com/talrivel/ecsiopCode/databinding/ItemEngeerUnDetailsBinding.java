/*
 * Binds the item_engeer_un_details layout: a LinearLayout root and two TextViews looked up under
 * un_engeer_details_name and un_engeer_details_type. bind resolves both in that order and returns
 * the binding only when both exist. Otherwise it throws a NullPointerException naming whichever ID
 * was found missing first.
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

public final class ItemEngeerUnDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView unEngeerDetailsName;

    @NonNull
    public final TextView unEngeerDetailsType;

    private ItemEngeerUnDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView unEngeerDetailsName, @NonNull TextView unEngeerDetailsType) {
        this.rootView = rootView;
        this.unEngeerDetailsName = unEngeerDetailsName;
        this.unEngeerDetailsType = unEngeerDetailsType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEngeerUnDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout attributes are not resolved against a container, and
        // the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEngeerUnDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. parent, if given, supplies layout parameters, and
        // addView below attaches when asked, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_engeer_un_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEngeerUnDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each search means that if un_engeer_details_name is missing, the type
        // lookup is skipped and the message names un_engeer_details_name.
        missingId: {
            id = R.id.un_engeer_details_name;
            TextView unEngeerDetailsName = ViewBindings.findChildViewById(rootView, id);
            if (unEngeerDetailsName == null) {
                break missingId;
            }

            id = R.id.un_engeer_details_type;
            TextView unEngeerDetailsType = ViewBindings.findChildViewById(rootView, id);
            if (unEngeerDetailsType == null) {
                break missingId;
            }

            // The root must be a LinearLayout, as this cast requires.
            return new ItemEngeerUnDetailsBinding((LinearLayout) rootView, unEngeerDetailsName,
                    unEngeerDetailsType);
        }
        // Builds the exception message from the missing ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
