/*
 * Binds a loading overlay: a FrameLayout root holding a rounded container, a progress bar and a
 * description text. inflate builds the tree and passes its root to bind. bind casts the root,
 * finds the three children by ID in order, and throws with the name of the first one missing.
 * flLoading is the root itself, so rootView and flLoading refer to the same object.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrivio.base.view.rounded.RoundedLinearLayout;
import com.vellalix.hepaikbdjp.R;

/**
 * View binding for r_f2c6d2fd0033432b8bf438c0.xml.
 */
public final class LoadingLayoutBinding implements ViewBinding {
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final RoundedLinearLayout llLoading;

  @NonNull
  public final ProgressBar loadingImage;

  @NonNull
  public final TextView tvLoadingDescription;

  public LoadingLayoutBinding(FrameLayout rootView,
      FrameLayout flLoading, RoundedLinearLayout llLoading,
      ProgressBar loadingImage, TextView tvLoadingDescription) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.llLoading = llLoading;
    this.loadingImage = loadingImage;
    this.tvLoadingDescription = tvLoadingDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root instead of parent. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.r_f2c6d2fd0033432b8bf438c0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException even when all its children exist. This same reference becomes flLoading.
    FrameLayout resultView = (FrameLayout) rootView;

    int id;
    // id is set before each lookup, so a break leaves it on the ID that was not found, and the
    // exception message below names that view.
    missingId: {
      id = R.id.ll_loading;
      RoundedLinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ProgressBar loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.tv_loading_description;
      TextView tvLoadingDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingDescription == null) {
        break missingId;
      }

      return new LoadingLayoutBinding((FrameLayout) rootView, resultView, llLoading, loadingImage,
          tvLoadingDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
