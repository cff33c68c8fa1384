/*
 * Binds the image_item layout, whose root is itself an AppCompatImageView, so bind needs no child
 * lookup.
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

public final class ItemTutorialImageBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  /**
   * Refers to the same object as rootView, so both fields expose the single image view.
   */
  @NonNull
  public final AppCompatImageView ivImg;

  public ItemTutorialImageBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorialImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. attachToParent true needs a non-null parent because
    // addView is called by hand.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialImageBinding bind(@NonNull View rootView) {
    // Only null is rejected here, with rootView as the message. A root of another view type fails
    // at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatImageView ivImg = (AppCompatImageView) rootView;

    return new ItemTutorialImageBinding((AppCompatImageView) rootView, ivImg);
  }
}
