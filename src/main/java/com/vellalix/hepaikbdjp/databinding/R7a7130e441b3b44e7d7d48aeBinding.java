/*
 * Wraps a layout made of one TextView root, R.layout.r_7a7130e441b3b44e7d7d48ae; inflate builds it
 * and bind casts it, so getRoot and the rootView field are the only ways to reach that view.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vellalix.hepaikbdjp.R;

public final class R7a7130e441b3b44e7d7d48aeBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public R7a7130e441b3b44e7d7d48aeBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static R7a7130e441b3b44e7d7d48aeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static R7a7130e441b3b44e7d7d48aeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.r_7a7130e441b3b44e7d7d48ae, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, which requires a non-null parent or addView
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static R7a7130e441b3b44e7d7d48aeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a TextView or one of its subclasses fails this cast with
        // ClassCastException.
        return new R7a7130e441b3b44e7d7d48aeBinding((TextView) rootView);
    }
}
