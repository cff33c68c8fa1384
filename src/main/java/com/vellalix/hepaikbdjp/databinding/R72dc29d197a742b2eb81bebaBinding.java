/*
 * Connects one screen layout to typed references for its twelve views: a NestedScrollView root and
 * eleven views below it. Those eleven are a background View, a FrameLayout, an ImageView and a
 * TextView for each of the female and male entries, plus a back ImageView, a save TextView and a
 * view of type Xc546aaad782cafe1ba93fd68. The inflate methods build the tree from
 * R.layout.r_72dc29d197a742b2eb81beba and pass its root to bind. bind looks up each child by ID
 * and either returns a fully filled instance or throws. Once built, an instance only holds the
 * references and does no lookups of its own.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

import top.leefeng.datepicker.Xc546aaad782cafe1ba93fd68;

public final class R72dc29d197a742b2eb81bebaBinding implements ViewBinding {
    /**
     * The same object bind received; getRoot returns it, and it is the view a caller adds to a
     * window or parent.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final View bgGenderFemale;

    @NonNull
    public final View bgGenderMale;

    @NonNull
    public final FrameLayout clGenderFemale;

    @NonNull
    public final FrameLayout clGenderMale;

    /**
     * bind assigns the lookup result to this type, so a view with this ID of any other class makes
     * bind fail with ClassCastException.
     */
    @NonNull
    public final Xc546aaad782cafe1ba93fd68 datePickerView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivGenderFemale;

    @NonNull
    public final ImageView ivGenderMale;

    @NonNull
    public final TextView tvGenderFemale;

    @NonNull
    public final TextView tvGenderMale;

    @NonNull
    public final TextView tvSave;

    /**
     * Stores the references as given and checks nothing, so each field's non-null promise holds
     * only when the arguments come from bind or from a caller that checks them.
     */
    public R72dc29d197a742b2eb81bebaBinding(@NonNull NestedScrollView rootView, @NonNull View bgGenderFemale,
            @NonNull View bgGenderMale, @NonNull FrameLayout clGenderFemale,
            @NonNull FrameLayout clGenderMale, @NonNull Xc546aaad782cafe1ba93fd68 datePickerView,
            @NonNull ImageView ivBack, @NonNull ImageView ivGenderFemale,
            @NonNull ImageView ivGenderMale, @NonNull TextView tvGenderFemale,
            @NonNull TextView tvGenderMale, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.bgGenderFemale = bgGenderFemale;
        this.bgGenderMale = bgGenderMale;
        this.clGenderFemale = clGenderFemale;
        this.clGenderMale = clGenderMale;
        this.datePickerView = datePickerView;
        this.ivBack = ivBack;
        this.ivGenderFemale = ivGenderFemale;
        this.ivGenderMale = ivGenderMale;
        this.tvGenderFemale = tvGenderFemale;
        this.tvGenderMale = tvGenderMale;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static R72dc29d197a742b2eb81bebaBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the
        // root's layout_ attributes are not applied until it is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static R72dc29d197a742b2eb81bebaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed here, so the parent only supplies LayoutParams and attaching is
        // done by hand below; with attachToParent true, parent must not be null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.r_72dc29d197a742b2eb81beba, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static R72dc29d197a742b2eb81bebaBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the first view not
        // found; e.g. if tv_gender_male and tv_save are both absent, only tv_gender_male is
        // reported.
        missingId: {
            id = R.id.bg_gender_female;
            // Searches the views under rootView and yields null when none has this ID.
            View bgGenderFemale = ViewBindings.findChildViewById(rootView, id);
            if (bgGenderFemale == null) {
                break missingId;
            }

            id = R.id.bg_gender_male;
            View bgGenderMale = ViewBindings.findChildViewById(rootView, id);
            if (bgGenderMale == null) {
                break missingId;
            }

            id = R.id.cl_gender_female;
            FrameLayout clGenderFemale = ViewBindings.findChildViewById(rootView, id);
            if (clGenderFemale == null) {
                break missingId;
            }

            id = R.id.cl_gender_male;
            FrameLayout clGenderMale = ViewBindings.findChildViewById(rootView, id);
            if (clGenderMale == null) {
                break missingId;
            }

            id = R.id.date_picker_view;
            Xc546aaad782cafe1ba93fd68 datePickerView = ViewBindings.findChildViewById(rootView, id);
            if (datePickerView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_gender_female;
            ImageView ivGenderFemale = ViewBindings.findChildViewById(rootView, id);
            if (ivGenderFemale == null) {
                break missingId;
            }

            id = R.id.iv_gender_male;
            ImageView ivGenderMale = ViewBindings.findChildViewById(rootView, id);
            if (ivGenderMale == null) {
                break missingId;
            }

            id = R.id.tv_gender_female;
            TextView tvGenderFemale = ViewBindings.findChildViewById(rootView, id);
            if (tvGenderFemale == null) {
                break missingId;
            }

            id = R.id.tv_gender_male;
            TextView tvGenderMale = ViewBindings.findChildViewById(rootView, id);
            if (tvGenderMale == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a layout whose root is not a
            // NestedScrollView throws ClassCastException here, after all children were found.
            return new R72dc29d197a742b2eb81bebaBinding((NestedScrollView) rootView, bgGenderFemale, bgGenderMale,
                    clGenderFemale, clGenderMale, datePickerView, ivBack, ivGenderFemale,
                    ivGenderMale, tvGenderFemale, tvGenderMale, tvSave);
        }
        // Reached only through break. getResourceName gives the full name, e.g.
        // "com.vellalix.hepaikbdjp:id/tv_save", so the error shows which ID the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
