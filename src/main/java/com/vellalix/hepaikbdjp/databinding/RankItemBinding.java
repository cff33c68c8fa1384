/*
 * Binds a list item layout whose FrameLayout root holds a RoundedImageView, an ImageView, three
 * text views and a plain View. The inflate methods build the tree and pass its root to bind. bind
 * resolves six children by id in order and returns a binding only if every one is found, otherwise
 * throwing with the first missing id.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;
import com.vellalix.hepaikbdjp.view.roundedimageview.RoundedImageView;

public final class RankItemBinding implements ViewBinding {
  /**
   * This is the FrameLayout passed to bind and returned by getRoot.
   */
  public final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivRankBadge;

  @NonNull
  public final TextView tvAddStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseCount;

  /**
   * Typed as View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View viewAvatarBg;

  public RankItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivRankBadge,
      @NonNull TextView tvAddStatus, @NonNull TextView tvTitle, @NonNull TextView tvUseCount,
      @NonNull View viewAvatarBg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRankBadge = ivRankBadge;
    this.tvAddStatus = tvAddStatus;
    this.tvTitle = tvTitle;
    this.tvUseCount = tvUseCount;
    this.viewAvatarBg = viewAvatarBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater only reads layout params from parent. The add below runs
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.r_c9e07d4f03e25180416fb5ce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // A null lookup breaks out with id still set to it. For example, if iv_rank_badge is missing,
    // iv_avatar passes and the exception names iv_rank_badge.
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_rank_badge;
      ImageView ivRankBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivRankBadge == null) {
        break missingId;
      }

      id = R.id.tv_add_status;
      TextView tvAddStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAddStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_count;
      TextView tvUseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCount == null) {
        break missingId;
      }

      id = R.id.view_avatar_bg;
      View viewAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarBg == null) {
        break missingId;
      }

      // The root cast runs last, so a root of another type throws ClassCastException only once all
      // six children are present.
      return new RankItemBinding((FrameLayout) rootView, ivAvatar, ivRankBadge,
          tvAddStatus, tvTitle, tvUseCount, viewAvatarBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
