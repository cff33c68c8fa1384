/*
 * Binds one screen whose ConstraintLayout root holds an image area, action rows, an unlock overlay
 * and a scroll view, plus three included sub-layouts wrapped in their own binding types. The
 * inflate overloads inflate the layout and pass the root to bind. bind resolves every id in a
 * fixed sequence, builds the nested bindings for the includes as it goes, and returns a binding
 * only if every lookup succeeds. Otherwise it throws a NullPointerException naming the first id
 * that was not found. Callers then read the public final fields, which are never reassigned.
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
 * ViewBinding class for r_a73a1abd4d7a82f220ea1447.xml
 */
public final class ImageResultPageBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clImg;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clUnlockOverlay;
    /**
     * Holds a whole nested binding rather than a view; its own fields reach inside the included
     * layout, and its root is the include found by bind.
     */
    @NonNull
    public final com.vellalix.hepaikbdjp.databinding.ImageErrorBinding errorPage;
    /**
     * Nested binding for the in_loading include; built by LoadingPageBinding.bind on the view that
     * bind finds under this root.
     */
    @NonNull
    public final com.vellalix.hepaikbdjp.databinding.LoadingPageBinding inLoading;
    /**
     * Nested binding for the in_result include, produced by AiJudgementResultBinding.bind during
     * this class's bind.
     */
    @NonNull
    public final com.vellalix.hepaikbdjp.databinding.AiJudgementResultBinding inResult;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    @NonNull
    public final com.vellalix.hepaikbdjp.view.roundedimageview.RoundedImageView ivImg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPreview;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivRegenerate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSwipe;
    @NonNull
    public final android.widget.LinearLayout llImageActions;
    @NonNull
    public final android.widget.LinearLayout llRegenerate;
    /**
     * Typed as FrameLayout despite its ll prefix; the field type, not the name, decides what the
     * lookup casts to.
     */
    @NonNull
    public final android.widget.FrameLayout llResultActionPanel;
    @NonNull
    public final android.widget.LinearLayout llUnlockContent;
    @NonNull
    public final androidx.core.widget.NestedScrollView nsView;
    /**
     * Plain View with no subclass, so the lookup for it can never fail on a type cast.
     */
    @NonNull
    public final android.view.View resultWhiteFill;
    @NonNull
    public final android.widget.FrameLayout rlUnlockOverlay;
    @NonNull
    public final com.lihang.ShadowLayout slImg;
    @NonNull
    public final android.widget.TextView tvNoTimesDesc;
    @NonNull
    public final android.widget.TextView tvNoTimesTitle;
    /**
     * Despite the tv prefix this is a LinearLayout, and tvUpload below is one too; code expecting
     * a TextView would not compile against these fields.
     */
    @NonNull
    public final android.widget.LinearLayout tvPreviewOriginal;
    @NonNull
    public final android.widget.TextView tvRegenerate;
    @NonNull
    public final android.widget.TextView tvUnlockOverlay;
    @NonNull
    public final android.widget.LinearLayout tvUpload;

    /**
     * Arguments are stored as passed with no checks; the non-null guarantee on the fields comes
     * only from bind, which rejects any missing view first.
     */
    public ImageResultPageBinding(
            androidx.constraintlayout.widget.ConstraintLayout rootView,
            androidx.constraintlayout.widget.ConstraintLayout clImg,
            androidx.constraintlayout.widget.ConstraintLayout clPage,
            androidx.constraintlayout.widget.ConstraintLayout clUnlockOverlay,
            com.vellalix.hepaikbdjp.databinding.ImageErrorBinding errorPage,
            com.vellalix.hepaikbdjp.databinding.LoadingPageBinding inLoading,
            com.vellalix.hepaikbdjp.databinding.AiJudgementResultBinding inResult,
            androidx.appcompat.widget.AppCompatImageView ivBack,
            com.vellalix.hepaikbdjp.view.roundedimageview.RoundedImageView ivImg,
            androidx.appcompat.widget.AppCompatImageView ivPreview,
            androidx.appcompat.widget.AppCompatImageView ivRegenerate,
            androidx.appcompat.widget.AppCompatImageView ivSwipe,
            android.widget.LinearLayout llImageActions,
            android.widget.LinearLayout llRegenerate,
            android.widget.FrameLayout llResultActionPanel,
            android.widget.LinearLayout llUnlockContent,
            androidx.core.widget.NestedScrollView nsView,
            android.view.View resultWhiteFill,
            android.widget.FrameLayout rlUnlockOverlay,
            com.lihang.ShadowLayout slImg,
            android.widget.TextView tvNoTimesDesc,
            android.widget.TextView tvNoTimesTitle,
            android.widget.LinearLayout tvPreviewOriginal,
            android.widget.TextView tvRegenerate,
            android.widget.TextView tvUnlockOverlay,
            android.widget.LinearLayout tvUpload) {
        this.rootView = rootView;
        this.clImg = clImg;
        this.clPage = clPage;
        this.clUnlockOverlay = clUnlockOverlay;
        this.errorPage = errorPage;
        this.inLoading = inLoading;
        this.inResult = inResult;
        this.ivBack = ivBack;
        this.ivImg = ivImg;
        this.ivPreview = ivPreview;
        this.ivRegenerate = ivRegenerate;
        this.ivSwipe = ivSwipe;
        this.llImageActions = llImageActions;
        this.llRegenerate = llRegenerate;
        this.llResultActionPanel = llResultActionPanel;
        this.llUnlockContent = llUnlockContent;
        this.nsView = nsView;
        this.resultWhiteFill = resultWhiteFill;
        this.rlUnlockOverlay = rlUnlockOverlay;
        this.slImg = slImg;
        this.tvNoTimesDesc = tvNoTimesDesc;
        this.tvNoTimesTitle = tvNoTimesTitle;
        this.tvPreviewOriginal = tvPreviewOriginal;
        this.tvRegenerate = tvRegenerate;
        this.tvUnlockOverlay = tvUnlockOverlay;
        this.tvUpload = tvUpload;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageResultPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageResultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the parent's layout params but returns the
        // inflated root itself. attaching is then done by hand below.
        View root = inflater.inflate(R.layout.r_a73a1abd4d7a82f220ea1447, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageResultPageBinding bind(@NonNull View view) {
        int id;
        // The label lets every failed lookup jump to the single throw below. id is updated before
        // each lookup so that the throw reports the id that failed. Lookups run in the order
        // written here, so when several views are missing, only the earliest one in this sequence
        // is reported.
        missingId: {
            id = R.id.cl_img;
            androidx.constraintlayout.widget.ConstraintLayout clImg = ViewBindings.findChildViewById(view, id);
            if (clImg == null) {
                break missingId;
            }
            id = R.id.cl_page;
            androidx.constraintlayout.widget.ConstraintLayout clPage = ViewBindings.findChildViewById(view, id);
            if (clPage == null) {
                break missingId;
            }
            id = R.id.cl_unlock_overlay;
            androidx.constraintlayout.widget.ConstraintLayout clUnlockOverlay = ViewBindings.findChildViewById(view, id);
            if (clUnlockOverlay == null) {
                break missingId;
            }
            // The include's root must be found here before ImageErrorBinding.bind runs on it. Any
            // exception from that nested bind propagates unchanged, naming nothing from this
            // layout. The same applies to in_loading and in_result below.
            id = R.id.error_page;
            View errorPage = ViewBindings.findChildViewById(view, id);
            if (errorPage == null) {
                break missingId;
            }
            // The nested binding is built at once, so a failure inside ImageErrorBinding.bind
            // surfaces before any later id of this layout is checked.
            com.vellalix.hepaikbdjp.databinding.ImageErrorBinding errorPageBinding = ImageErrorBinding.bind(errorPage);

            id = R.id.in_loading;
            View inLoading = ViewBindings.findChildViewById(view, id);
            if (inLoading == null) {
                break missingId;
            }
            com.vellalix.hepaikbdjp.databinding.LoadingPageBinding inLoadingBinding = LoadingPageBinding.bind(inLoading);

            id = R.id.in_result;
            View inResult = ViewBindings.findChildViewById(view, id);
            if (inResult == null) {
                break missingId;
            }
            com.vellalix.hepaikbdjp.databinding.AiJudgementResultBinding inResultBinding = AiJudgementResultBinding.bind(inResult);

            // From here on the lookups return plain views, and each one is cast to the declared
            // local type at assignment.
            id = R.id.iv_back;
            androidx.appcompat.widget.AppCompatImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_img;
            // The lookup casts to the project's RoundedImageView; if the layout holds a different
            // class under iv_img, a ClassCastException is thrown here rather than the missing-view
            // exception.
            com.vellalix.hepaikbdjp.view.roundedimageview.RoundedImageView ivImg = ViewBindings.findChildViewById(view, id);
            if (ivImg == null) {
                break missingId;
            }
            id = R.id.iv_preview;
            androidx.appcompat.widget.AppCompatImageView ivPreview = ViewBindings.findChildViewById(view, id);
            if (ivPreview == null) {
                break missingId;
            }
            id = R.id.iv_regenerate;
            androidx.appcompat.widget.AppCompatImageView ivRegenerate = ViewBindings.findChildViewById(view, id);
            if (ivRegenerate == null) {
                break missingId;
            }
            id = R.id.iv_swipe;
            androidx.appcompat.widget.AppCompatImageView ivSwipe = ViewBindings.findChildViewById(view, id);
            if (ivSwipe == null) {
                break missingId;
            }
            id = R.id.ll_image_actions;
            android.widget.LinearLayout llImageActions = ViewBindings.findChildViewById(view, id);
            if (llImageActions == null) {
                break missingId;
            }
            id = R.id.ll_regenerate;
            android.widget.LinearLayout llRegenerate = ViewBindings.findChildViewById(view, id);
            if (llRegenerate == null) {
                break missingId;
            }
            id = R.id.ll_result_action_panel;
            android.widget.FrameLayout llResultActionPanel = ViewBindings.findChildViewById(view, id);
            if (llResultActionPanel == null) {
                break missingId;
            }
            id = R.id.ll_unlock_content;
            android.widget.LinearLayout llUnlockContent = ViewBindings.findChildViewById(view, id);
            if (llUnlockContent == null) {
                break missingId;
            }
            id = R.id.ns_view;
            androidx.core.widget.NestedScrollView nsView = ViewBindings.findChildViewById(view, id);
            if (nsView == null) {
                break missingId;
            }
            id = R.id.result_white_fill;
            View resultWhiteFill = ViewBindings.findChildViewById(view, id);
            if (resultWhiteFill == null) {
                break missingId;
            }
            id = R.id.rl_unlock_overlay;
            android.widget.FrameLayout rlUnlockOverlay = ViewBindings.findChildViewById(view, id);
            if (rlUnlockOverlay == null) {
                break missingId;
            }
            id = R.id.sl_img;
            // ShadowLayout comes from an outside library, so the layout must use that exact class
            // for this cast to succeed.
            com.lihang.ShadowLayout slImg = ViewBindings.findChildViewById(view, id);
            if (slImg == null) {
                break missingId;
            }
            id = R.id.tv_no_times_desc;
            android.widget.TextView tvNoTimesDesc = ViewBindings.findChildViewById(view, id);
            if (tvNoTimesDesc == null) {
                break missingId;
            }
            id = R.id.tv_no_times_title;
            android.widget.TextView tvNoTimesTitle = ViewBindings.findChildViewById(view, id);
            if (tvNoTimesTitle == null) {
                break missingId;
            }
            id = R.id.tv_preview_original;
            // The lookup result is cast to LinearLayout on assignment; a TextView under this id
            // would throw ClassCastException, not the NullPointerException below.
            android.widget.LinearLayout tvPreviewOriginal = ViewBindings.findChildViewById(view, id);
            if (tvPreviewOriginal == null) {
                break missingId;
            }
            id = R.id.tv_regenerate;
            android.widget.TextView tvRegenerate = ViewBindings.findChildViewById(view, id);
            if (tvRegenerate == null) {
                break missingId;
            }
            id = R.id.tv_unlock_overlay;
            android.widget.TextView tvUnlockOverlay = ViewBindings.findChildViewById(view, id);
            if (tvUnlockOverlay == null) {
                break missingId;
            }
            id = R.id.tv_upload;
            android.widget.LinearLayout tvUpload = ViewBindings.findChildViewById(view, id);
            if (tvUpload == null) {
                break missingId;
            }
            // The 26 arguments are positional and must match the constructor's parameter order.
            // Swapping two of the same type, such as clImg and clPage, would still compile but
            // wire the wrong views. The root cast assumes a ConstraintLayout root.
            return new ImageResultPageBinding((androidx.constraintlayout.widget.ConstraintLayout) view, clImg, clPage, clUnlockOverlay, errorPageBinding, inLoadingBinding, inResultBinding, ivBack, ivImg, ivPreview, ivRegenerate, ivSwipe, llImageActions, llRegenerate, llResultActionPanel, llUnlockContent, nsView, resultWhiteFill, rlUnlockOverlay, slImg, tvNoTimesDesc, tvNoTimesTitle, tvPreviewOriginal, tvRegenerate, tvUnlockOverlay, tvUpload);
        }
        // getResourceName turns the numeric id into its full resource name. For example, if every
        // view up to tv_unlock_overlay is found but tv_upload is not, the message ends with the
        // tv_upload name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
