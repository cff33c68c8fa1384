/*
 * Binds the four text views of a dialog layout that has a LinearLayout root. bind finds them by id
 * and exposes them as final fields; inflate creates the tree and delegates to bind.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

/**
 * Views of the payment success dialog.
 */
public final class R48837668c20776b60cfbbdfcBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvConnectService;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  public R48837668c20776b60cfbbdfcBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConnectService, @NonNull TextView tvExpire, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvConnectService = tvConnectService;
    this.tvExpire = tvExpire;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static R48837668c20776b60cfbbdfcBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static R48837668c20776b60cfbbdfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params here. Attaching happens after inflation so that
    // bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.r_48837668c20776b60cfbbdfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static R48837668c20776b60cfbbdfcBinding bind(@NonNull View rootView) {
    int id;
    // tv_title is checked last, so it is reported only when the other three were found. On a
    // break, id holds the id of the lookup that failed.
    missingId: {
      id = R.id.tv_connect_service;
      TextView tvConnectService = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectService == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or it throws ClassCastException.
      return new R48837668c20776b60cfbbdfcBinding((LinearLayout) rootView, tvConnectService,
          tvExpire, tvSubmit, tvTitle);
    }
    // The exception message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
