/*
 * Wraps a layout whose root is a RelativeLayout and exposes no child views. bind only checks for
 * null and casts the root.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vellalix.hepaikbdjp.R;

public final class RelativeContainerBinding implements ViewBinding {
  public final RelativeLayout rootLayout;

  public RelativeContainerBinding(@NonNull RelativeLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RelativeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-suited layout params without attaching it;
    // attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.r_16154e9568b835d586ea3fd8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeContainerBinding bind(@NonNull View rootView) {
    // No child lookups happen, so a null root is the only failure reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new RelativeContainerBinding((RelativeLayout) rootView);
  }
}
