/*
 * Binds the item_engineer_list layout by finding two TextViews, engineer_compile and
 * fanganbianhao, under a LinearLayout root and keeping them in final fields. Both inflate methods
 * end in bind. bind returns only if both views are present and otherwise throws, naming the first
 * missing ID.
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

public final class ItemEngineerListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView engineerCompile;

    @NonNull
    public final TextView fanganbianhao;

    private ItemEngineerListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView engineerCompile, @NonNull TextView fanganbianhao) {
        this.rootView = rootView;
        this.engineerCompile = engineerCompile;
        this.fanganbianhao = fanganbianhao;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEngineerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout parameters and remains
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEngineerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed to the inflater as false. The addView call below attaches only
        // on request, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_engineer_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEngineerListBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID being searched, so a break reports it. If engineer_compile exists but
        // fanganbianhao does not, the message names fanganbianhao.
        missingId: {
            id = R.id.engineer_compile;
            TextView engineerCompile = ViewBindings.findChildViewById(rootView, id);
            if (engineerCompile == null) {
                break missingId;
            }

            id = R.id.fanganbianhao;
            TextView fanganbianhao = ViewBindings.findChildViewById(rootView, id);
            if (fanganbianhao == null) {
                break missingId;
            }

            // Both views were found. The root must be a LinearLayout for the cast to succeed.
            return new ItemEngineerListBinding((LinearLayout) rootView, engineerCompile,
                    fanganbianhao);
        }
        // Resolves the numeric ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
