/*
 * Binds the layout's five required views under a FrameLayout root: a ConstraintLayout container,
 * two image views, a text view and a ViewPager. inflate creates the tree from its layout and
 * passes the root to bind. bind resolves the children by id in a fixed order and returns a binding
 * holding all of them, or throws naming the first id absent.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.vellalix.hepaikbdjp.R;

/**
 * Views of the onboarding guide screen: the page pager and the next button.
 */
public final class R0fc3d9882cf233b75850eb0bBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNextFinger;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Keeps the given references unchanged; bind calls it only after every lookup succeeded.
   */
  public R0fc3d9882cf233b75850eb0bBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivNextFinger, @NonNull TextView tvNext, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivBack = ivBack;
    this.ivNextFinger = ivNextFinger;
    this.tvNext = tvNext;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static R0fc3d9882cf233b75850eb0bBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static R0fc3d9882cf233b75850eb0bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps this call's result the FrameLayout root; attaching here would
    // return the parent instead, and bind would then cast that parent.
    View root = inflater.inflate(R.layout.r_0fc3d9882cf233b75850eb0b, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static R0fc3d9882cf233b75850eb0bBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup reuses id, so after a break it holds the failing one: with cl_container present
    // but iv_back missing, the message names iv_back, and iv_next_finger, tv_next and viewpager
    // are never searched.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_next_finger;
      ImageView ivNextFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivNextFinger == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // A non-FrameLayout root throws ClassCastException here, even after every child was found.
      return new R0fc3d9882cf233b75850eb0bBinding((FrameLayout) rootView, clContainer, ivBack,
          ivNextFinger, tvNext, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
