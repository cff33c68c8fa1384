/*
 * Binds a layout whose root is a ConstraintLayout to typed fields for one Guideline, two
 * ImageViews and one TextView. Callers either inflate the layout through an inflate overload or
 * pass a root they already have to bind. Both paths end in bind, which looks up each child by id
 * once and passes the results to the constructor. If any of the four ids is absent, bind throws
 * instead of returning, so an instance from bind always has every field set.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class FreeVipCompareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline freeColumn;

  @NonNull
  public final ImageView ivFreeUser;

  @NonNull
  public final ImageView ivVipUser;

  @NonNull
  public final TextView tvPerTitle;

  public FreeVipCompareBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline freeColumn, @NonNull ImageView ivFreeUser, @NonNull ImageView ivVipUser,
      @NonNull TextView tvPerTitle) {
    this.rootView = rootView;
    this.freeColumn = freeColumn;
    this.ivFreeUser = ivFreeUser;
    this.ivVipUser = ivVipUser;
    this.tvPerTitle = tvPerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeVipCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeVipCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false here even when attaching is requested, because that way inflate returns the
    // layout's own root, which bind needs. The parent still lends its layout params, and addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.r_05158195ba703beb0cc11682, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeVipCompareBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.free_column;
      // findChildViewById searches the views below rootView, not rootView itself. Its result is
      // cast to the declared type, so a view of another class under this id throws
      // ClassCastException.
      Guideline freeColumn = ViewBindings.findChildViewById(rootView, id);
      if (freeColumn == null) {
        break missingId;
      }

      id = R.id.iv_free_user;
      ImageView ivFreeUser = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeUser == null) {
        break missingId;
      }

      id = R.id.iv_vip_user;
      ImageView ivVipUser = ViewBindings.findChildViewById(rootView, id);
      if (ivVipUser == null) {
        break missingId;
      }

      id = R.id.tv_per_title;
      TextView tvPerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPerTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, and any other root type throws
      // ClassCastException here. It is reached only after all four lookups succeeded.
      return new FreeVipCompareBinding((ConstraintLayout) rootView, freeColumn,
          ivFreeUser, ivVipUser, tvPerTitle);
    }
    // id still holds the value set just before the failing lookup. For example, if both
    // iv_free_user and tv_per_title are absent, it is iv_free_user, and getResourceName turns it
    // into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
