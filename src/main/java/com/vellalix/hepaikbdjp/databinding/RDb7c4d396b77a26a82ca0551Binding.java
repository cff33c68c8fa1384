/*
 * Holds typed references to an error layout whose root LinearLayout contains an image view and a
 * message text view. The inflate overloads build the tree from R.layout.r_db7c4d396b77a26a82ca0551
 * and pass it to bind. bind looks up each child by ID and throws a NullPointerException naming the
 * first one it cannot find. bind can also be called directly on a view inflated elsewhere.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

/**
 * A view binding class for the layout file R.layout.r_db7c4d396b77a26a82ca0551
 */
public final class RDb7c4d396b77a26a82ca0551Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivError;

  /**
   * Same object as rootView: bind fills it with a cast of the root, not with a child lookup.
   */
  @NonNull
  public final LinearLayout rlError;

  @NonNull
  public final TextView tvErrorMessage;

  public RDb7c4d396b77a26a82ca0551Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivError, @NonNull LinearLayout rlError,
      @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.rlError = rlError;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RDb7c4d396b77a26a82ca0551Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RDb7c4d396b77a26a82ca0551Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching happens
    // separately below, so with attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.r_db7c4d396b77a26a82ca0551, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RDb7c4d396b77a26a82ca0551Binding bind(@NonNull View rootView) {
    // id records the last ID tried, so after a break it names the missing view; for example,
    // tv_error_message if only that lookup returned null.
    int id;
    missingId: {
      id = R.id.iv_error;
      AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      LinearLayout rlError = (LinearLayout) rootView;

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      return new RDb7c4d396b77a26a82ca0551Binding((LinearLayout) rootView, ivError, rlError,
          tvErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
