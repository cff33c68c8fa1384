/*
 * Holds a single AppCompatImageView that makes up all of R.layout.r_79b1364b4c9f28089af412d6;
 * inflate builds it and bind wraps it, with no child views to find.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.vellalix.hepaikbdjp.R;

public final class R79b1364b4c9f28089af412d6Binding implements ViewBinding {
    @NonNull
    public final AppCompatImageView rootView;

    public R79b1364b4c9f28089af412d6Binding(@NonNull AppCompatImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static R79b1364b4c9f28089af412d6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static R79b1364b4c9f28089af412d6Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new root itself, which is what bind
        // expects; true would return the parent instead.
        View root = inflater.inflate(R.layout.r_79b1364b4c9f28089af412d6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static R79b1364b4c9f28089af412d6Binding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView", before the cast below can run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new R79b1364b4c9f28089af412d6Binding((AppCompatImageView) rootView);
    }
}
