/*
 * Binds an item layout whose root is a RoundedRelativeLayout containing an emoji image, a
 * LoadingView, a LinearLayout and a name text view. The inflate methods build the tree and pass
 * its root to bind. bind finds four children by id and takes the root itself for rlContainer. It
 * either returns a complete binding or throws naming the first id not found.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrivio.base.view.rounded.RoundedRelativeLayout;
import com.vellalix.hepaikbdjp.R;
import com.vellalix.hepaikbdjp.view.LoadingView;

public final class KeyItemBinding implements ViewBinding {
  public final RoundedRelativeLayout rootView;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final LoadingView ivLoading;

  @NonNull
  public final LinearLayout llKey;

  /**
   * This is not a separate view: bind casts the root into this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RoundedRelativeLayout rlContainer;

  @NonNull
  public final TextView tvKeyName;

  public KeyItemBinding(@NonNull RoundedRelativeLayout rootView,
      @NonNull ImageView ivEmoji, @NonNull LoadingView ivLoading, @NonNull LinearLayout llKey,
      @NonNull RoundedRelativeLayout rlContainer, @NonNull TextView tvKeyName) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
    this.ivLoading = ivLoading;
    this.llKey = llKey;
    this.rlContainer = rlContainer;
    this.tvKeyName = tvKeyName;
  }

  @Override
  @NonNull
  public RoundedRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but attach is false. With attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.r_c6326549a78c7e7ef700bd29, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      LoadingView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_key;
      LinearLayout llKey = ViewBindings.findChildViewById(rootView, id);
      if (llKey == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so the root is cast. A root that is not a
      // RoundedRelativeLayout throws ClassCastException here, before tv_key_name is checked.
      RoundedRelativeLayout rlContainer = (RoundedRelativeLayout) rootView;

      id = R.id.tv_key_name;
      TextView tvKeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyName == null) {
        break missingId;
      }

      return new KeyItemBinding((RoundedRelativeLayout) rootView, ivEmoji,
          ivLoading, llKey, rlContainer, tvKeyName);
    }
    // Names the first id that was not found, for example ll_key when both it and tv_key_name are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
