/*
 * Binds a dialog layout with a FrameLayout root holding two image views and three text views, and
 * keeps a final reference to each. inflate builds the tree and passes its root to bind. bind looks
 * up every child by ID in a fixed order and throws on the first one that is absent, so a binding
 * built through bind never holds a null view. The constructor only stores what it is given.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

/**
 * View binding for r_f48bcb373b1ea3a0d712df35.xml.
 */
public final class ExperienceDialogBinding implements ViewBinding {
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvExperience;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ExperienceDialogBinding(FrameLayout rootView,
      AppCompatImageView ivBackground, AppCompatImageView ivClose,
      AppCompatTextView tvDescription, AppCompatTextView tvExperience,
      AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.tvDescription = tvDescription;
    this.tvExperience = tvExperience;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExperienceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExperienceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the returned view is the layout root and not
    // parent; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.r_f48bcb373b1ea3a0d712df35, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExperienceDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the ID that was not found.
    // For example, if iv_background is found and iv_close is not, id equals R.id.iv_close.
    missingId: {
      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      AppCompatTextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, and throws ClassCastException if the
      // root is not a FrameLayout.
      return new ExperienceDialogBinding((FrameLayout) rootView, ivBackground, ivClose, tvDescription,
          tvExperience, tvTitle);
    }
    // This line is reached only through a break; getResourceName turns the numeric ID into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
