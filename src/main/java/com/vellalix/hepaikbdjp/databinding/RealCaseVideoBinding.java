/*
 * Binds the real_case_video layout to typed final fields. Its ConstraintLayout root holds a
 * FrameLayout, an AppCompatImageView, an FKerVideoView, a RoundedFrameLayout and a TextView. Both
 * inflate overloads create the tree and hand the root to bind. bind resolves the five children in
 * field order and throws NullPointerException naming the first one it cannot find. Later code then
 * holds direct references to the FKerVideoView and the views around it without repeated tree
 * searches.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrivio.base.view.rounded.RoundedFrameLayout;
import com.feo.kpler.FKerVideoView;
import com.vellalix.hepaikbdjp.R;

public final class RealCaseVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVideoFrame;

  @NonNull
  public final AppCompatImageView ivRealCaseTitle;

  /**
   * Typed as FKerVideoView, so the layout must declare player_view with that class, or the
   * implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final FKerVideoView playerView;

  /**
   * Likewise rfl_video_container must be a RoundedFrameLayout in the layout for bind to assign it.
   */
  @NonNull
  public final RoundedFrameLayout rflVideoContainer;

  @NonNull
  public final TextView tvVideoCountdown;

  public RealCaseVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVideoFrame, @NonNull AppCompatImageView ivRealCaseTitle,
      @NonNull FKerVideoView playerView, @NonNull RoundedFrameLayout rflVideoContainer,
      @NonNull TextView tvVideoCountdown) {
    this.rootView = rootView;
    this.flVideoFrame = flVideoFrame;
    this.ivRealCaseTitle = ivRealCaseTitle;
    this.playerView = playerView;
    this.rflVideoContainer = rflVideoContainer;
    this.tvVideoCountdown = tvVideoCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealCaseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealCaseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. attachToParent true needs a non-null parent, since
    // addView is called manually.
    View root = inflater.inflate(R.layout.real_case_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealCaseVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a null result breaks out with id naming the missing
    // view. For example, a layout lacking rfl_video_container passes the first three lookups and
    // then reports that id.
    missingId: {
      id = R.id.fl_video_frame;
      FrameLayout flVideoFrame = ViewBindings.findChildViewById(rootView, id);
      if (flVideoFrame == null) {
        break missingId;
      }

      id = R.id.iv_real_case_title;
      AppCompatImageView ivRealCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivRealCaseTitle == null) {
        break missingId;
      }

      id = R.id.player_view;
      FKerVideoView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rfl_video_container;
      RoundedFrameLayout rflVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (rflVideoContainer == null) {
        break missingId;
      }

      id = R.id.tv_video_countdown;
      TextView tvVideoCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCountdown == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a ConstraintLayout for this
      // cast.
      return new RealCaseVideoBinding((ConstraintLayout) rootView, flVideoFrame,
          ivRealCaseTitle, playerView, rflVideoContainer, tvVideoCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
