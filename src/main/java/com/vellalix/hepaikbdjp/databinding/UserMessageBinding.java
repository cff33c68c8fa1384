/*
 * Inflates a layout with a ConstraintLayout root and binds two required children by id: a
 * RoundedImageView and a TextView. The single-argument inflate passes a null parent and no attach
 * to the full overload, which inflates, optionally attaches and calls bind. bind returns the
 * binding only when both views exist. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;
import com.vellalix.hepaikbdjp.view.roundedimageview.RoundedImageView;

public final class UserMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final TextView tvUserMessage;

  public UserMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivUserAvatar, @NonNull TextView tvUserMessage) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.tvUserMessage = tvUserMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r_6586ebf4cb498504c83f9b4d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMessageBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that the shared throw below can name whichever view was
    // absent. iv_user_avatar is checked first, so if both views are missing the message names it.
    int id;
    missingId: {
      id = R.id.iv_user_avatar;
      RoundedImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_message;
      TextView tvUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMessage == null) {
        break missingId;
      }

      return new UserMessageBinding((ConstraintLayout) rootView, ivUserAvatar,
          tvUserMessage);
    }
    // getResourceName resolves the id through the root's Resources into a package:type/name
    // string, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
