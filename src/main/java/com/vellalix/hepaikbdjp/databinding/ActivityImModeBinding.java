/*
 * Gives typed access to the views of one screen layout: a ConstraintLayout root holding two
 * images, a RecyclerView and two text views. Callers get an instance from inflate, which builds
 * the layout and passes it to bind, or from bind alone when the view tree already exists. bind
 * looks up each child by id in a fixed order and either returns a binding with every field set or
 * throws, so no field of a returned instance is null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class ActivityImModeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView rvImMode;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  public ActivityImModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivTopBg, @NonNull RecyclerView rvImMode,
      @NonNull TextView tvStart, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.ivBack = ivBack;
    this.ivTopBg = ivTopBg;
    this.rvImMode = rvImMode;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityImModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller wants attaching, so the parent only
    // supplies layout params and the view is added by hand below; inflate then returns the new
    // root rather than the parent.
    View root = inflater.inflate(R.layout.r_553ff9559335aab1964b839e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImModeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.rv_im_mode;
      RecyclerView rvImMode = ViewBindings.findChildViewById(rootView, id);
      if (rvImMode == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityImModeBinding((ConstraintLayout) rootView, ivBack, ivTopBg,
          rvImMode, tvStart, tvTitle);
    }
    // id still holds the id whose lookup failed, for example R.id.rv_im_mode when the list is
    // absent, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
