/*
 * Binds the tutorial image item layout, whose FrameLayout root holds one RoundedImageView. inflate
 * builds the tree and calls bind. bind finds the image view and builds the binding, or throws
 * naming iv_img when it is absent.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;
import com.vellalix.hepaikbdjp.view.roundedimageview.RoundedImageView;

public final class ItemTutorialImageLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivImg;

  public ItemTutorialImageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorialImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only supplies layout params. addView attaches
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.itemTutorialImageLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialImageLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its id.
    int id;
    // With a single lookup, the break can only leave id equal to R.id.iv_img.
    missingId: {
      id = R.id.iv_img;
      RoundedImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the image view is found, so a root of another class fails
      // with ClassCastException, not the missing-view error.
      return new ItemTutorialImageLayoutBinding((FrameLayout) rootView, ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
