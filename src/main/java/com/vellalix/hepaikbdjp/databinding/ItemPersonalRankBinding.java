/*
 * Binds a LinearLayout-rooted item layout with one image and four text views, all required.
 * inflate creates the root detached and optionally adds it to the parent. bind then looks up
 * iv_personal, tv_name, tv_position, tv_status and tv_use_count_num in that order. The first id
 * not found among the root's descendants aborts binding with a NullPointerException naming it.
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

import com.vellalix.hepaikbdjp.R;

/**
 * Views of a persona rank item.
 */
public final class ItemPersonalRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPersonal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUseCountNum;

  /**
   * Stores the views without checks. bind is where their presence is verified.
   */
  public ItemPersonalRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPersonal,
      @NonNull TextView tvName, @NonNull TextView tvPosition, @NonNull TextView tvStatus,
      @NonNull TextView tvUseCountNum) {
    this.rootView = rootView;
    this.ivPersonal = ivPersonal;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvStatus = tvStatus;
    this.tvUseCountNum = tvUseCountNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. Attaching happens below, so the returned view is the item root,
    // not the parent.
    View root = inflater.inflate(R.layout.item_personal_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalRankBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it identifies the view that was absent.
    int id;
    missingId: {
      id = R.id.iv_personal;
      ImageView ivPersonal = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonal == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_use_count_num;
      TextView tvUseCountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCountNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemPersonalRankBinding((LinearLayout) rootView, ivPersonal, tvName, tvPosition,
          tvStatus, tvUseCountNum);
    }
    // For example, with only tv_status missing, the message ends with <package>:id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
