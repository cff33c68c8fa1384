package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class R15977c238b95486500d430b7Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivGuide;

  public R15977c238b95486500d430b7Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivGuide) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static R15977c238b95486500d430b7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static R15977c238b95486500d430b7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; it is attached below only on request, and
    // then it must not be null.
    View root = inflater.inflate(R.layout.r_15977c238b95486500d430b7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static R15977c238b95486500d430b7Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_guide;
      // If the image is absent, the code leaves the block with id set to R.id.iv_guide, and the
      // error message names that resource.
      AppCompatImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      return new R15977c238b95486500d430b7Binding((FrameLayout) rootView, ivGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
