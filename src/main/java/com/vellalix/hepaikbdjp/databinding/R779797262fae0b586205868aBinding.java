/*
 * Wraps a layout whose only view is an AppCompatImageView root; inflate creates
 * R.layout.r_779797262fae0b586205868a, and bind stores that root without any child lookups.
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

public final class R779797262fae0b586205868aBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView rootView;

    public R779797262fae0b586205868aBinding(@NonNull AppCompatImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static R779797262fae0b586205868aBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static R779797262fae0b586205868aBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.r_779797262fae0b586205868a, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static R779797262fae0b586205868aBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so a null root is rejected here
        // with a NullPointerException naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This cast is the only check on the root's type, and any other view type throws
        // ClassCastException.
        return new R779797262fae0b586205868aBinding((AppCompatImageView) rootView);
    }
}
