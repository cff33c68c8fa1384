/*
 * Binds a layout whose root ConstraintLayout also serves as its setting container, together with a
 * back image and a tab RecyclerView. inflate builds the tree and delegates to bind, which looks up
 * the two children and throws naming the first one that is missing.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class RE6542886fd2c4779042b384bBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Same object as rootView; bind assigns it from the root rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout rlSettingContainer;

  @NonNull
  public final RecyclerView rvTab;

  public RE6542886fd2c4779042b384bBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout rlSettingContainer,
      @NonNull RecyclerView rvTab) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlSettingContainer = rlSettingContainer;
    this.rvTab = rvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RE6542886fd2c4779042b384bBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RE6542886fd2c4779042b384bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned root as the layout's own view. An
    // attachToParent value of true requires a non-null parent.
    View root = inflater.inflate(R.layout.r_e6542886fd2c4779042b384b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RE6542886fd2c4779042b384bBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a missing iv_back is reported before a root
      // that is not a ConstraintLayout can throw ClassCastException.
      ConstraintLayout rlSettingContainer = (ConstraintLayout) rootView;

      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      return new RE6542886fd2c4779042b384bBinding((ConstraintLayout) rootView, ivBack,
          rlSettingContainer, rvTab);
    }
    // id still holds the lookup that failed, which is either R.id.iv_back or R.id.rv_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
