/*
 * Binds a layout rooted at a NestedScrollView, exposing six descendants (containers, images, a
 * RecyclerView and a TextView) as typed fields. inflate creates the tree and bind resolves the six
 * children. bind either returns a complete binding or throws with the name of the first missing
 * ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class RE923e006e62fa0e31cb5a28eBinding implements ViewBinding {
  /**
   * A NestedScrollView accepts one direct child, so every bound view below sits inside that child,
   * and the lookups in bind search into it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clGuideOneContainer;

  @NonNull
  public final ImageView ivMemberAvatars;

  @NonNull
  public final ImageView ivMidImage;

  @NonNull
  public final LinearLayout memberUsageGroup;

  /**
   * Bound here like any other view; bind sets no adapter or layout manager, so that setup must
   * happen elsewhere before items show.
   */
  @NonNull
  public final RecyclerView recyclerViewComment;

  @NonNull
  public final TextView tvVipUseCount;

  public RE923e006e62fa0e31cb5a28eBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clGuideOneContainer, @NonNull ImageView ivMemberAvatars,
      @NonNull ImageView ivMidImage, @NonNull LinearLayout memberUsageGroup,
      @NonNull RecyclerView recyclerViewComment, @NonNull TextView tvVipUseCount) {
    this.rootView = rootView;
    this.clGuideOneContainer = clGuideOneContainer;
    this.ivMemberAvatars = ivMemberAvatars;
    this.ivMidImage = ivMidImage;
    this.memberUsageGroup = memberUsageGroup;
    this.recyclerViewComment = recyclerViewComment;
    this.tvVipUseCount = tvVipUseCount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RE923e006e62fa0e31cb5a28eBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RE923e006e62fa0e31cb5a28eBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned root as this layout's NestedScrollView.
    // attachToParent true then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.r_e923e006e62fa0e31cb5a28e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RE923e006e62fa0e31cb5a28eBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in declaration order, and a break skips the constructor with id on the view
    // that was null. For example, id is R.id.iv_mid_image if the first two were found but that one
    // was not.
    missingId: {
      id = R.id.cl_guide_one_container;
      ConstraintLayout clGuideOneContainer = ViewBindings.findChildViewById(rootView, id);
      if (clGuideOneContainer == null) {
        break missingId;
      }

      id = R.id.iv_member_avatars;
      ImageView ivMemberAvatars = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberAvatars == null) {
        break missingId;
      }

      id = R.id.iv_mid_image;
      ImageView ivMidImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMidImage == null) {
        break missingId;
      }

      id = R.id.member_usage_group;
      LinearLayout memberUsageGroup = ViewBindings.findChildViewById(rootView, id);
      if (memberUsageGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view_comment;
      RecyclerView recyclerViewComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewComment == null) {
        break missingId;
      }

      id = R.id.tv_vip_use_count;
      TextView tvVipUseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVipUseCount == null) {
        break missingId;
      }

      // The NestedScrollView cast happens last, so a root of another type surfaces as
      // ClassCastException only when every child exists.
      return new RE923e006e62fa0e31cb5a28eBinding((NestedScrollView) rootView,
          clGuideOneContainer, ivMemberAvatars, ivMidImage, memberUsageGroup, recyclerViewComment,
          tvVipUseCount);
    }
    // The message joins the fixed prefix with the resource name exactly as getResourceName returns
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
