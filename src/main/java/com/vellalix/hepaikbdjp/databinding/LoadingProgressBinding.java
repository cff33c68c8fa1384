/*
 * Binds a FrameLayout root that holds a rounded container, a ProgressBar and a description
 * TextView. inflate hands the inflated root to bind, which finds the three children by id in
 * order. It returns the instance or throws a NullPointerException naming the first missing id.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

/**
 * ViewBinding class for r_aa6fed5224e91953c0eb6a14.xml
 */
public final class LoadingProgressBinding implements ViewBinding {
    /**
     * Root returned by getRoot; only bind checks that the children below it exist before
     * constructing.
     */
    public final android.widget.FrameLayout rootView;
    @NonNull
    public final com.ixrivio.base.view.rounded.RoundedLinearLayout loadingContainer;
    @NonNull
    public final android.widget.ProgressBar loadingImage;
    @NonNull
    public final android.widget.TextView tvDescription;

    public LoadingProgressBinding(
            android.widget.FrameLayout rootView,
            com.ixrivio.base.view.rounded.RoundedLinearLayout loadingContainer,
            android.widget.ProgressBar loadingImage,
            android.widget.TextView tvDescription) {
        this.rootView = rootView;
        this.loadingContainer = loadingContainer;
        this.loadingImage = loadingImage;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed with parent so that parent's layout params apply while the inflated view
        // itself is returned; attaching happens only on request below, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.r_aa6fed5224e91953c0eb6a14, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingProgressBinding bind(@NonNull View view) {
        int id;
        // Each id is written before its lookup, so the throw after this block names the lookup
        // that broke out. For example, if loading_container and loading_image are found but
        // tv_description is missing, the message names tv_description.
        missingId: {
            id = R.id.loading_container;
            com.ixrivio.base.view.rounded.RoundedLinearLayout loadingContainer = ViewBindings.findChildViewById(view, id);
            if (loadingContainer == null) {
                break missingId;
            }
            id = R.id.loading_image;
            android.widget.ProgressBar loadingImage = ViewBindings.findChildViewById(view, id);
            if (loadingImage == null) {
                break missingId;
            }
            id = R.id.tv_description;
            android.widget.TextView tvDescription = ViewBindings.findChildViewById(view, id);
            if (tvDescription == null) {
                break missingId;
            }
            // The root is cast to FrameLayout; a different root class throws ClassCastException
            // instead of the missing-view exception.
            return new LoadingProgressBinding((android.widget.FrameLayout) view, loadingContainer, loadingImage,
                    tvDescription);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
