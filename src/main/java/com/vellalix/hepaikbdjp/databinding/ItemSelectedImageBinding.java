/*
 * Gives typed access to a small image item: a FrameLayout root holding a delete icon and a rounded
 * image. inflate builds the layout and passes it to bind. bind finds iv_del and then iv_img and
 * returns a binding only when both exist; otherwise it throws with the name of the first id that
 * is missing.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;
import com.vellalix.hepaikbdjp.view.roundedimageview.RoundedImageView;

public final class ItemSelectedImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageView ivDel;

  /**
   * The lookup's generic result is assigned to RoundedImageView, so a view of another class under
   * iv_img fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RoundedImageView ivImg;

  public ItemSelectedImageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivDel, @NonNull RoundedImageView ivImg) {
    this.root = rootView;
    this.ivDel = ivDel;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSelectedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and the view is added below
    // only on request.
    View root = inflater.inflate(R.layout.r_4f7db53667663a94e6295267, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedImageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = R.id.iv_del;
      AppCompatImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_img;
      RoundedImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      return new ItemSelectedImageBinding((FrameLayout) rootView, ivDel, ivImg);
    }
    // If both views are missing, the message names iv_del, since that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
