/*
 * Binds a small item layout rooted at a RelativeLayout that holds a RoundedView and a TextView.
 * bind looks up those two children, reuses the root as rlContainer, and throws an error naming the
 * first missing id. inflate builds the tree from a fixed layout resource and delegates to bind.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrivio.base.view.rounded.RoundedView;
import com.vellalix.hepaikbdjp.R;

public final class RoundedNameItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedView ivBg;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvName;

  public RoundedNameItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedView ivBg, @NonNull RelativeLayout rlContainer, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.rlContainer = rlContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundedNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundedNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the LayoutParams. The attach is done by hand, so bind receives the item's
    // root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.r_8a1d8a00124389a1ac4c1fd1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the item layout's root and a RelativeLayout. Lookups search only its
   * descendants.
   */
  @NonNull
  public static RoundedNameItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_bg;
      RoundedView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The container is the root itself, so rlContainer and rootView are one object. This cast
      // runs between the two lookups, so a wrong root type fails with ClassCastException even when
      // tv_name is missing.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RoundedNameItemBinding((RelativeLayout) rootView, ivBg, rlContainer,
          tvName);
    }
    // If only tv_name is missing, the message names its resource. If iv_bg is missing, tv_name is
    // never looked up and the message names iv_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
