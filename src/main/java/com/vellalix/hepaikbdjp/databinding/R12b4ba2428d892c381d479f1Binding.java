/*
 * Gives typed access to the views of one inflated layout with a LinearLayout root, so callers
 * reach the emoji image and the text view without repeated lookups. Both inflate overloads end in
 * bind, which checks each required child before building the holder, and getRoot returns the view
 * bind was given.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class R12b4ba2428d892c381d479f1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final TextView tvPersonalSetting;

  public R12b4ba2428d892c381d479f1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmoji, @NonNull LinearLayout rlContainer,
      @NonNull TextView tvPersonalSetting) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
    this.rlContainer = rlContainer;
    this.tvPersonalSetting = tvPersonalSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static R12b4ba2428d892c381d479f1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static R12b4ba2428d892c381d479f1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; attaching
    // is done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.r_12b4ba2428d892c381d479f1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static R12b4ba2428d892c381d479f1Binding bind(@NonNull View rootView) {
    int id;
    // When a child is missing, the code breaks out of this block with id still set to the lookup
    // that failed, and the lines after the block turn it into a resource name for the exception
    // message.
    missingId: {
      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup is needed; a root that is not a
      // LinearLayout fails here with a ClassCastException.
      LinearLayout rlContainer = (LinearLayout) rootView;

      id = R.id.tv_personal_setting;
      TextView tvPersonalSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalSetting == null) {
        break missingId;
      }

      return new R12b4ba2428d892c381d479f1Binding((LinearLayout) rootView, ivEmoji, rlContainer,
          tvPersonalSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
