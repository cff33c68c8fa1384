/*
 * Binds a small layout whose ConstraintLayout root contains an ImageView with ID iv_icon and a
 * TextView with ID tv_name; inflate creates R.layout.r_7787d3098e6b9dc209e46991, and bind returns
 * the three references or throws.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class R7787d3098e6b9dc209e46991Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView, taken from the root by cast in bind, so it never needs a lookup.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvName;

    public R7787d3098e6b9dc209e46991Binding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull ImageView ivIcon,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static R7787d3098e6b9dc209e46991Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static R7787d3098e6b9dc209e46991Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.r_7787d3098e6b9dc209e46991, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static R7787d3098e6b9dc209e46991Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup and outside the break path, so a root of the wrong
            // type throws ClassCastException rather than the missing-ID error.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // Checked after iv_icon, so when both views are absent the error names iv_icon.
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new R7787d3098e6b9dc209e46991Binding((ConstraintLayout) rootView, clRoot, ivIcon,
                    tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps the result non-null: callers get either a binding with both children or
        // this exception, never a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
