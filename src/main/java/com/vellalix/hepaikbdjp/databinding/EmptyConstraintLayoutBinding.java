/*
 * Wraps the root of one layout, a ConstraintLayout with no child references, behind the
 * ViewBinding interface. Both inflate overloads build the view tree and pass its root to bind,
 * which rejects null and casts it, and getRoot then returns that same object.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vellalix.hepaikbdjp.R;

/**
 * View binding for r_f568ea67a83b226ff5b0199f.xml.
 */
public final class EmptyConstraintLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public EmptyConstraintLayoutBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while still returning
    // the layout's own root rather than parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.r_f568ea67a83b226ff5b0199f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyConstraintLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyConstraintLayoutBinding((ConstraintLayout) rootView);
  }
}
