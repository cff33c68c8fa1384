/*
 * Binds a dialog layout whose FrameLayout root holds a RoundedLinearLayout panel and five text
 * views. The inflate methods build the tree and hand its root to bind. bind resolves all six
 * children by id in a fixed order and either returns a binding with every field set or throws
 * naming the first id it could not find.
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

import com.ixrivio.base.view.rounded.RoundedLinearLayout;
import com.vellalix.hepaikbdjp.R;

public final class ConfirmDialogBinding implements ViewBinding {
  /**
   * This is the FrameLayout given to bind, and getRoot returns it; every other field is a view
   * found beneath it.
   */
  public final FrameLayout rootView;

  @NonNull
  public final RoundedLinearLayout contentLayout;

  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOkBtn;

  @NonNull
  public final TextView tvTitle;

  public ConfirmDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedLinearLayout contentLayout, @NonNull TextView tvCancelBtn,
      @NonNull TextView tvDescription, @NonNull TextView tvHint, @NonNull TextView tvOkBtn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvCancelBtn = tvCancelBtn;
    this.tvDescription = tvDescription;
    this.tvHint = tvHint;
    this.tvOkBtn = tvOkBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for it before the add
    // below. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.r_c1b9ae80d4a74ada5c59b03c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first null, so if both tv_hint and tv_title are missing, only tv_hint is
    // reported.
    missingId: {
      id = R.id.content_layout;
      RoundedLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel_btn;
      TextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_ok_btn;
      TextView tvOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvOkBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new ConfirmDialogBinding((FrameLayout) rootView, contentLayout,
          tvCancelBtn, tvDescription, tvHint, tvOkBtn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
