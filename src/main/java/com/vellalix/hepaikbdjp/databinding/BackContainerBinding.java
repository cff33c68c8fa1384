/*
 * Inflates a layout resource whose root is a FrameLayout and holds typed references to two
 * children found by id: a FrameLayout and an ImageView. Both inflate overloads end in bind. bind
 * looks each required id up in turn and either builds the binding or throws a NullPointerException
 * naming the first absent id. All three fields are final and set once by the constructor.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class BackContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  public BackContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params without attaching
    // the view. Attaching happens below only on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.r_6381689963c9824a1ffab65c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackContainerBinding bind(@NonNull View rootView) {
    // id always holds the id most recently looked up, so after a break it names the missing view.
    // For example, if fl_container is found and iv_back is not, the message reports iv_back.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      return new BackContainerBinding((FrameLayout) rootView, flContainer, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
