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

public final class R159ac30bbf06bc1ee939e4e3Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvName;

  public R159ac30bbf06bc1ee939e4e3Binding(@NonNull FrameLayout rootView,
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
  public static R159ac30bbf06bc1ee939e4e3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static R159ac30bbf06bc1ee939e4e3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build suitable layout params without attaching;
    // attachment then happens only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.r_159ac30bbf06bc1ee939e4e3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static R159ac30bbf06bc1ee939e4e3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made for the container because it is the root itself; flContainer and
      // rootView are the same object, and a root of another type fails here with a
      // ClassCastException.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new R159ac30bbf06bc1ee939e4e3Binding((FrameLayout) rootView, flContainer, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
