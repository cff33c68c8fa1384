/*
 * Wraps a layout made of a single AppCompatImageView that is itself the root. The binding has no
 * child fields, and bind performs no id lookups.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.vellalix.hepaikbdjp.R;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  public ItemImageBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // This null test is the only check bind makes, and its exception message names the parameter.
    // Any non-null view is cast directly, so a view of another type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemImageBinding((AppCompatImageView) rootView);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens afterward, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.r_82c4f945dea19faad76020a5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
