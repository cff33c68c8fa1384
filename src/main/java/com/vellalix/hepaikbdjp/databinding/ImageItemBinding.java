/*
 * Wraps a layout whose root is the only bound view, an AppCompatImageView, so bind does no child
 * lookups: inflate builds the view and bind casts it.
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

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  public ImageItemBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r_8a33c988178cd20fd798b243, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and store a null root. This check is what keeps rootView
    // non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new ImageItemBinding((AppCompatImageView) rootView);
  }
}
