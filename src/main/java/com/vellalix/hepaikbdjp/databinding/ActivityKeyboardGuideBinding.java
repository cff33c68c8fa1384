/*
 * Holds the keyboard guide screen's views in public final fields once the layout is known to
 * supply them. inflate builds the layout and, if asked, adds it to the parent; bind looks up nine
 * required children by ID in a fixed order. The first one absent ends the lookup with a
 * NullPointerException naming its resource; otherwise the root, cast to ConstraintLayout, and the
 * nine views go to the constructor.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.feo.kpler.FKerVideoView;
import com.vellalix.hepaikbdjp.R;

/**
 * Views of the keyboard-enable guide: the two permission steps and the guide video.
 */
public final class ActivityKeyboardGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFirstToPermission;

  @NonNull
  public final ImageView ivSecondToPermission;

  @NonNull
  public final FKerVideoView playerView;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final RelativeLayout rlSecond;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvLookTutorials;

  @NonNull
  public final TextView tvSecond;

  /**
   * Takes each view as given with no null check; the parameter order matches the field order, and
   * bind passes them in that order.
   */
  public ActivityKeyboardGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFirstToPermission, @NonNull ImageView ivSecondToPermission,
      @NonNull FKerVideoView playerView, @NonNull RelativeLayout rlFirst,
      @NonNull RelativeLayout rlSecond, @NonNull TextView tvFirst,
      @NonNull TextView tvLookTutorials, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFirstToPermission = ivFirstToPermission;
    this.ivSecondToPermission = ivSecondToPermission;
    this.playerView = playerView;
    this.rlFirst = rlFirst;
    this.rlSecond = rlSecond;
    this.tvFirst = tvFirst;
    this.tvLookTutorials = tvLookTutorials;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyboardGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyboardGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below so the
    // returned view stays the layout's root.
    View root = inflater.inflate(R.layout.activity_keyboard_guide, parent, false);
    // Requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyboardGuideBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks out of this labeled block to the throw below, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_first_to_permission;
      ImageView ivFirstToPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstToPermission == null) {
        break missingId;
      }

      id = R.id.iv_second_to_permission;
      ImageView ivSecondToPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondToPermission == null) {
        break missingId;
      }

      id = R.id.player_view;
      // player_view must be an FKerVideoView or a subclass; a view of any other class under this
      // ID throws ClassCastException on assignment.
      FKerVideoView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rl_first;
      RelativeLayout rlFirst = ViewBindings.findChildViewById(rootView, id);
      if (rlFirst == null) {
        break missingId;
      }

      id = R.id.rl_second;
      RelativeLayout rlSecond = ViewBindings.findChildViewById(rootView, id);
      if (rlSecond == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_look_tutorials;
      TextView tvLookTutorials = ViewBindings.findChildViewById(rootView, id);
      if (tvLookTutorials == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root is cast unchecked and must be a
      // ConstraintLayout.
      return new ActivityKeyboardGuideBinding((ConstraintLayout) rootView, ivBack,
          ivFirstToPermission, ivSecondToPermission, playerView, rlFirst, rlSecond, tvFirst,
          tvLookTutorials, tvSecond);
    }
    // getResourceName turns the failing ID into its name, for example one ending in
    // id/player_view, so the message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
