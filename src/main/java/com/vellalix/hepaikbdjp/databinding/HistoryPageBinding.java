/*
 * Binds a page layout whose ConstraintLayout root holds an EmptyLoadingView, two
 * AppCompatImageViews and a RecyclerView. The inflate methods build the tree and pass its root to
 * bind. bind looks up the four children by id and returns a binding only when all of them exist,
 * otherwise throwing with the first missing id.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;
import com.vellalix.hepaikbdjp.view.EmptyLoadingView;

public final class HistoryPageBinding implements ViewBinding {
  /**
   * getRoot returns this view; the four other fields are its descendants.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final EmptyLoadingView emptyView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDel;

  @NonNull
  public final RecyclerView rvHistory;

  public HistoryPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLoadingView emptyView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivDel, @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the add happens below, yet parent still supplies layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.r_c33328d0f39908f1baa29810, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each null lookup leaves id set to that view's id and jumps past the return. For example, a
    // missing rv_history gets through three checks and is the one reported.
    missingId: {
      id = R.id.empty_view;
      EmptyLoadingView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_del;
      AppCompatImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all lookups
      // have passed.
      return new HistoryPageBinding((ConstraintLayout) rootView, emptyView, ivBack,
          ivDel, rvHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
