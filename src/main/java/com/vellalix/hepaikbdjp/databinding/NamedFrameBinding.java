/*
 * Inflates a layout whose FrameLayout root also serves as flContainer, and binds one required
 * TextView child found by id. bind casts the root and looks up the text view. It then either
 * builds the binding or throws a NullPointerException naming the missing id.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class NamedFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvName;

  public NamedFrameBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NamedFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NamedFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, using parent only for layout params. attachToParent true adds
    // it afterwards and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.r_5f9964d5da6a5f9264e6d904, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NamedFrameBinding bind(@NonNull View rootView) {
    // The root view itself is the container.
    FrameLayout flContainer = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and flContainer end up as the same object, cast twice from the same argument.
      return new NamedFrameBinding((FrameLayout) rootView, flContainer, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
