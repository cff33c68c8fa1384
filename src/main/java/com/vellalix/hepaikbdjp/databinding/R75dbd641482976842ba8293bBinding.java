/*
 * Binds a ConstraintLayout-rooted layout with a close ImageView, a FrameLayout, a RecyclerView and
 * two TextViews, each looked up by ID under the root. inflate creates the tree from
 * R.layout.r_75dbd641482976842ba8293b and hands it to bind. bind returns an instance only when all
 * five child lookups succeed and the root is a ConstraintLayout; otherwise it throws. The root is
 * exposed twice, through getRoot and through kbScreenshotPickerRoot.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class R75dbd641482976842ba8293bBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPickerClose;

    /**
     * Refers to the same object as rootView, because bind fills it from the root itself rather
     * than from a lookup, so it can never be reported missing.
     */
    @NonNull
    public final ConstraintLayout kbScreenshotPickerRoot;

    @NonNull
    public final FrameLayout pickerActionBar;

    @NonNull
    public final RecyclerView rvPickerPhotos;

    @NonNull
    public final TextView tvPickerAddMore;

    @NonNull
    public final TextView tvPickerAnalyze;

    public R75dbd641482976842ba8293bBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivPickerClose, @NonNull ConstraintLayout kbScreenshotPickerRoot,
            @NonNull FrameLayout pickerActionBar, @NonNull RecyclerView rvPickerPhotos,
            @NonNull TextView tvPickerAddMore, @NonNull TextView tvPickerAnalyze) {
        this.rootView = rootView;
        this.ivPickerClose = ivPickerClose;
        this.kbScreenshotPickerRoot = kbScreenshotPickerRoot;
        this.pickerActionBar = pickerActionBar;
        this.rvPickerPhotos = rvPickerPhotos;
        this.tvPickerAddMore = tvPickerAddMore;
        this.tvPickerAnalyze = tvPickerAnalyze;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static R75dbd641482976842ba8293bBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static R75dbd641482976842ba8293bBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.r_75dbd641482976842ba8293b, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static R75dbd641482976842ba8293bBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_picker_close;
            ImageView ivPickerClose = ViewBindings.findChildViewById(rootView, id);
            if (ivPickerClose == null) {
                break missingId;
            }

            // No lookup or null check here: the root is cast directly, so a root of another type
            // throws ClassCastException before the remaining IDs are checked.
            ConstraintLayout kbScreenshotPickerRoot = (ConstraintLayout) rootView;

            // The remaining lookups run in field order, and the first that returns null decides
            // which ID the exception names.
            id = R.id.picker_action_bar;
            FrameLayout pickerActionBar = ViewBindings.findChildViewById(rootView, id);
            if (pickerActionBar == null) {
                break missingId;
            }

            id = R.id.rv_picker_photos;
            RecyclerView rvPickerPhotos = ViewBindings.findChildViewById(rootView, id);
            // Found like any other view; no adapter or layout manager is set on it here, so that
            // is left to the caller.
            if (rvPickerPhotos == null) {
                break missingId;
            }

            id = R.id.tv_picker_add_more;
            TextView tvPickerAddMore = ViewBindings.findChildViewById(rootView, id);
            if (tvPickerAddMore == null) {
                break missingId;
            }

            id = R.id.tv_picker_analyze;
            TextView tvPickerAnalyze = ViewBindings.findChildViewById(rootView, id);
            if (tvPickerAnalyze == null) {
                break missingId;
            }

            return new R75dbd641482976842ba8293bBinding((ConstraintLayout) rootView, ivPickerClose,
                    kbScreenshotPickerRoot, pickerActionBar, rvPickerPhotos, tvPickerAddMore,
                    tvPickerAnalyze);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // id still holds the ID whose lookup broke out, and getResourceName gives its full
        // package:type/entry form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
