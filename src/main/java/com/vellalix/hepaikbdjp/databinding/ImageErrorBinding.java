/*
 * Wraps an inflated error-screen view tree so its header, image stage, scroll container, image
 * view and three action rows can be reached as typed fields. The two inflate methods create the
 * tree from one layout resource and hand it to bind, which is also the entry point for a view that
 * already exists. bind looks up each required child by ID and builds the object only when every
 * one is present; otherwise it throws a NullPointerException naming the first missing ID. All
 * fields are final and set once in the constructor.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;
import com.vellalix.hepaikbdjp.view.roundedimageview.RoundedCornerImageView;

public final class ImageErrorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the nested binding built from the error_header view rather than the view itself, so the
   * header's own children are reached through this object.
   */
  @NonNull
  public final RDb7c4d396b77a26a82ca0551Binding errorHeader;

  @NonNull
  public final FrameLayout errorImageStage;

  @NonNull
  public final NestedScrollView errorScroll;

  @NonNull
  public final RoundedCornerImageView ivErrorImage;

  @NonNull
  public final LinearLayout llErrorActions;

  @NonNull
  public final LinearLayout llErrorRetry;

  @NonNull
  public final LinearLayout llErrorReupload;

  /**
   * Stores the views as given without checking them; bind is the path that confirms each one
   * exists before calling this.
   */
  public ImageErrorBinding(@NonNull FrameLayout rootView,
      @NonNull RDb7c4d396b77a26a82ca0551Binding errorHeader,
      @NonNull FrameLayout errorImageStage, @NonNull NestedScrollView errorScroll,
      @NonNull RoundedCornerImageView ivErrorImage, @NonNull LinearLayout llErrorActions,
      @NonNull LinearLayout llErrorRetry, @NonNull LinearLayout llErrorReupload) {
    this.rootView = rootView;
    this.errorHeader = errorHeader;
    this.errorImageStage = errorImageStage;
    this.errorScroll = errorScroll;
    this.ivErrorImage = ivErrorImage;
    this.llErrorActions = llErrorActions;
    this.llErrorRetry = llErrorRetry;
    this.llErrorReupload = llErrorReupload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params, and it
    // returns the inflated root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.r_1109552aed4f2a5d3b3c1829, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id holding the first view that was
    // not found. For example, if error_image_stage is absent, the lookup stops there and later
    // views are never searched.
    missingId: {
      id = R.id.error_header;
      View errorHeader = ViewBindings.findChildViewById(rootView, id);
      if (errorHeader == null) {
        break missingId;
      }
      // The header view is passed to RDb7c4d396b77a26a82ca0551Binding.bind, which may impose its
      // own requirements on the header's children.
      RDb7c4d396b77a26a82ca0551Binding binding_errorHeader = RDb7c4d396b77a26a82ca0551Binding.bind(errorHeader);

      id = R.id.error_image_stage;
      FrameLayout errorImageStage = ViewBindings.findChildViewById(rootView, id);
      if (errorImageStage == null) {
        break missingId;
      }

      id = R.id.error_scroll;
      NestedScrollView errorScroll = ViewBindings.findChildViewById(rootView, id);
      if (errorScroll == null) {
        break missingId;
      }

      id = R.id.iv_error_image;
      RoundedCornerImageView ivErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorImage == null) {
        break missingId;
      }

      id = R.id.ll_error_actions;
      LinearLayout llErrorActions = ViewBindings.findChildViewById(rootView, id);
      if (llErrorActions == null) {
        break missingId;
      }

      id = R.id.ll_error_retry;
      LinearLayout llErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (llErrorRetry == null) {
        break missingId;
      }

      id = R.id.ll_error_reupload;
      LinearLayout llErrorReupload = ViewBindings.findChildViewById(rootView, id);
      if (llErrorReupload == null) {
        break missingId;
      }

      // The cast requires the root view to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ImageErrorBinding((FrameLayout) rootView, binding_errorHeader,
          errorImageStage, errorScroll, ivErrorImage, llErrorActions, llErrorRetry,
          llErrorReupload);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
