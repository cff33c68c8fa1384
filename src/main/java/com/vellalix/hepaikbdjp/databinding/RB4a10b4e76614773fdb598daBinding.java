/*
 * Binds the permission-prompt layout, a LinearLayout holding a close image and an open text view,
 * to typed fields. Both static inflate paths end in bind. bind looks up each child by id and
 * either builds the binding or throws a NullPointerException that names the first id it did not
 * find.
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

/**
 * Views of the permission prompt: close and open-settings buttons.
 */
public final class RB4a10b4e76614773fdb598daBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPermissionPromptClose;

  @NonNull
  public final TextView tvPermissionPromptOpen;

  public RB4a10b4e76614773fdb598daBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPermissionPromptClose, @NonNull TextView tvPermissionPromptOpen) {
    this.rootView = rootView;
    this.ivPermissionPromptClose = ivPermissionPromptClose;
    this.tvPermissionPromptOpen = tvPermissionPromptOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RB4a10b4e76614773fdb598daBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RB4a10b4e76614773fdb598daBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards. A null parent with attachToParent
    // true therefore fails at addView.
    View root = inflater.inflate(R.layout.r_b4a10b4e76614773fdb598da, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RB4a10b4e76614773fdb598daBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup currently being tried, so when a break leaves the block it identifies
    // the missing view for the message below.
    missingId: {
      id = R.id.iv_permission_prompt_close;
      ImageView ivPermissionPromptClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionPromptClose == null) {
        break missingId;
      }

      id = R.id.tv_permission_prompt_open;
      TextView tvPermissionPromptOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionPromptOpen == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a different root type throws
      // ClassCastException here.
      return new RB4a10b4e76614773fdb598daBinding((LinearLayout) rootView, ivPermissionPromptClose,
          tvPermissionPromptOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
