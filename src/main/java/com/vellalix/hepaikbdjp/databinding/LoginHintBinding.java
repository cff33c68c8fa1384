/*
 * Binds a layout whose root is a FrameLayout containing two TextViews, exposed as final fields.
 * inflate creates the tree from its layout resource and passes the root to bind. bind resolves
 * both children by id and returns the binding, or throws naming whichever required view it could
 * not find first.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class LoginHintBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginHint;

  public LoginHintBinding(@NonNull FrameLayout rootView, @NonNull TextView tvLogin,
      @NonNull TextView tvLoginHint) {
    this.rootView = rootView;
    this.tvLogin = tvLogin;
    this.tvLoginHint = tvLoginHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToParent false gives the root the parent's layout
    // params but still returns the root itself for bind. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.r_8728957522ff17cec2022cb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginHintBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // tv_login is checked before tv_login_hint, so if both are missing, the message names
    // tv_login. The FrameLayout cast runs only after both are found.
    missingId: {
      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_hint;
      TextView tvLoginHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHint == null) {
        break missingId;
      }

      return new LoginHintBinding((FrameLayout) rootView, tvLogin, tvLoginHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
