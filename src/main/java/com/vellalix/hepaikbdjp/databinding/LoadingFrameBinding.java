/*
 * Inflates a layout whose root is a FrameLayout and pairs it with one required ProgressBar child
 * found by id. bind stores the root in two fields, rootView and frameLoading, so both refer to one
 * view object. The inflate overloads and bind follow the same sequence: inflate, optionally
 * attach, then look up.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class LoadingFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLoading;

  @NonNull
  public final ProgressBar loadingProgress;

  public LoadingFrameBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLoading, @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.frameLoading = frameLoading;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r_5ebb6ba39de3d59e91cace49, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingFrameBinding bind(@NonNull View rootView) {
    // The root view itself is the loading frame.
    FrameLayout frameLoading = (FrameLayout) rootView;

    // The cast above runs before any lookup. A root that is not a FrameLayout therefore throws
    // ClassCastException before the missing-view check is reached.
    int id;
    missingId: {
      id = R.id.loading_progress;
      // Only this child is looked up by id; the frame needs no lookup because it is the root view
      // itself.
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      return new LoadingFrameBinding((FrameLayout) rootView, frameLoading,
          loadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
