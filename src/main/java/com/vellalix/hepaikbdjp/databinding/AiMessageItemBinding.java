/*
 * Wraps the view tree of one message row whose root is a ConstraintLayout, exposing its message
 * frame, avatar image, TriangleView and message text as final fields. inflate creates the tree
 * from the layout resource and passes it to bind. bind finds the four children by ID and either
 * builds the binding or throws a NullPointerException naming the first one it could not find.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrivio.base.view.rounded.RoundedTextView;
import com.vellalix.hepaikbdjp.R;
import com.vellalix.hepaikbdjp.view.TriangleView;
import com.vellalix.hepaikbdjp.view.roundedimageview.RoundedImageView;

public final class AiMessageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final RoundedImageView ivAiAvatar;

  @NonNull
  public final TriangleView triangleView;

  @NonNull
  public final RoundedTextView tvMessage;

  /**
   * Stores the views unchecked; bind is the path that ensures all four were found under the root.
   */
  public AiMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMessage, @NonNull RoundedImageView ivAiAvatar,
      @NonNull TriangleView triangleView, @NonNull RoundedTextView tvMessage) {
    this.rootView = rootView;
    this.flMessage = flMessage;
    this.ivAiAvatar = ivAiAvatar;
    this.triangleView = triangleView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params for the row's root without attaching it.
    // Attaching is a separate, explicit step.
    View root = inflater.inflate(R.layout.r_21c2b99c8e1eb1729d59f47e, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiMessageItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Checked in order: fl_message, iv_ai_avatar, triangle_view, tv_message. If both the avatar
      // and the text are missing, iv_ai_avatar is the one reported.
      id = R.id.fl_message;
      FrameLayout flMessage = ViewBindings.findChildViewById(rootView, id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.iv_ai_avatar;
      RoundedImageView ivAiAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAiAvatar == null) {
        break missingId;
      }

      id = R.id.triangle_view;
      TriangleView triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      RoundedTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other type throws ClassCastException here.
      return new AiMessageItemBinding((ConstraintLayout) rootView, flMessage,
          ivAiAvatar, triangleView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
