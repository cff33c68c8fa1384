/*
 * Binds a layout whose FrameLayout root holds one required TextView with ID tv_description;
 * inflate builds R.layout.r_754ab9076b05606126c6e981, and bind returns both references or throws.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class R754ab9076b05606126c6e981Binding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView tvDescription;

    public R754ab9076b05606126c6e981Binding(@NonNull FrameLayout rootView,
            @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static R754ab9076b05606126c6e981Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static R754ab9076b05606126c6e981Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only lends LayoutParams; the root is added to it below only if
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.r_754ab9076b05606126c6e981, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static R754ab9076b05606126c6e981Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                // With a single lookup, a break here always means tv_description is absent, so the
                // exception below always names that ID.
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here.
            return new R754ab9076b05606126c6e981Binding((FrameLayout) rootView, tvDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
