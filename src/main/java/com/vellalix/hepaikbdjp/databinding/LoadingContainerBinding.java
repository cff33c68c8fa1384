/*
 * Holds typed references to an inflated loading layout. inflate builds the view tree from a layout
 * resource and passes it to bind. bind requires one descendant with id rll_loading and otherwise
 * throws naming that id. The root view is stored twice, as rootLayout and as flContainer.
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

import com.ixrivio.base.view.rounded.RoundedLinearLayout;
import com.vellalix.hepaikbdjp.R;

public final class LoadingContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * bind passes the root view here as well, so flContainer and rootLayout hold the same
   * FrameLayout object.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RoundedLinearLayout rllLoading;

  public LoadingContainerBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout flContainer, @NonNull RoundedLinearLayout rllLoading) {
    this.rootLayout = rootLayout;
    this.flContainer = flContainer;
    this.rllLoading = rllLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LoadingContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent while still returning the inflated view, not parent, which bind needs. With
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.r_1fc3d92741ade08529d061e1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingContainerBinding bind(@NonNull View rootView) {
    // The root view is also the container.
    FrameLayout rootLayout = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.rll_loading;
      RoundedLinearLayout rllLoading = ViewBindings.findChildViewById(rootView, id);
      if (rllLoading == null) {
        break missingId;
      }

      return new LoadingContainerBinding((FrameLayout) rootView, rootLayout, rllLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
