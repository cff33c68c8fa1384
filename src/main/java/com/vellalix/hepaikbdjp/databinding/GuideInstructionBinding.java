/*
 * Holds typed references to a FrameLayout root and the two children inside it, an
 * AppCompatImageView and an AppCompatTextView. Both inflate overloads inflate the layout and hand
 * its root to bind. bind looks up each child by id in a fixed order and builds the instance;
 * callers then use the public final fields or getRoot.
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
 * ViewBinding class for r_a5796ee83b2dfcaac4e81f56.xml
 */
public final class GuideInstructionBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; the constructor stores it as given, and only bind checks that
     * the children exist.
     */
    public final android.widget.FrameLayout rootView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivGuideArrow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvGuideInstruction;

    public GuideInstructionBinding(
            android.widget.FrameLayout rootView,
            androidx.appcompat.widget.AppCompatImageView ivGuideArrow,
            androidx.appcompat.widget.AppCompatTextView tvGuideInstruction) {
        this.rootView = rootView;
        this.ivGuideArrow = ivGuideArrow;
        this.tvGuideInstruction = tvGuideInstruction;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false while still supplying parent lets the parent's layout params apply during
        // inflation. The returned root is then the inflated view rather than the parent, and
        // attaching happens explicitly below.
        View root = inflater.inflate(R.layout.r_a5796ee83b2dfcaac4e81f56, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because this call
            // dereferences it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideInstructionBinding bind(@NonNull View view) {
        int id;
        // id always holds the id tried last, so breaking out reports exactly the failed lookup: if
        // iv_guide_arrow is found but tv_guide_instruction is not, the message names
        // tv_guide_instruction.
        missingId: {
            id = R.id.iv_guide_arrow;
            androidx.appcompat.widget.AppCompatImageView ivGuideArrow = ViewBindings.findChildViewById(view, id);
            if (ivGuideArrow == null) {
                break missingId;
            }
            id = R.id.tv_guide_instruction;
            androidx.appcompat.widget.AppCompatTextView tvGuideInstruction = ViewBindings.findChildViewById(view, id);
            if (tvGuideInstruction == null) {
                break missingId;
            }
            // Assumes the root is a FrameLayout; any other root type fails here with
            // ClassCastException.
            return new GuideInstructionBinding((android.widget.FrameLayout) view, ivGuideArrow, tvGuideInstruction);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
