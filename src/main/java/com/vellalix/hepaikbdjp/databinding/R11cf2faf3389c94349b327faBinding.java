/*
 * Holds the four required views of this layout under a LinearLayout root: two text views, a
 * ConstraintLayout container and a BaseTitleBar. inflate builds the tree and calls bind. bind
 * finds each child by id and returns the instance only when all four exist; otherwise it throws a
 * NullPointerException with the resource name of the first one missing.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrivio.base.view.BaseTitleBar;
import com.vellalix.hepaikbdjp.R;

/**
 * Views of the about screen.
 */
public final class R11cf2faf3389c94349b327faBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView appVersionView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvAppName;

  public R11cf2faf3389c94349b327faBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appVersionView, @NonNull ConstraintLayout clContainer,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.appVersionView = appVersionView;
    this.clContainer = clContainer;
    this.titleBar = titleBar;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static R11cf2faf3389c94349b327faBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static R11cf2faf3389c94349b327faBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent supplies layout params only; whether to attach is decided by the flag
    // below.
    View root = inflater.inflate(R.layout.r_11cf2faf3389c94349b327fa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static R11cf2faf3389c94349b327faBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // app_version_view is searched first; its absence is reported even if later views are
      // missing too.
      id = R.id.app_version_view;
      TextView appVersionView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionView == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The lookup's generic result is assigned to BaseTitleBar, so a view of another class under
      // title_bar throws ClassCastException here rather than reaching the missing-view message.
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      return new R11cf2faf3389c94349b327faBinding((LinearLayout) rootView, appVersionView,
          clContainer, titleBar, tvAppName);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
