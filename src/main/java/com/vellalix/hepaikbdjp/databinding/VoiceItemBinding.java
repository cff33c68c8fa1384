/*
 * Binds one layout resource, apparently a list row, whose ConstraintLayout root holds six required
 * child views. clRoot is the root itself, not a child. inflate builds the tree, and bind resolves
 * the children in a fixed order, stopping at the first missing one. The finished object keeps the
 * root and the bound views, and returns the root from getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;
import com.vellalix.hepaikbdjp.ui.voicechanger.AudioBarsView;
import com.vellalix.hepaikbdjp.view.roundedimageview.RoundedImageView;

public final class VoiceItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final AudioBarsView audioBars;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flPlay;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewPlayTouch;

  /**
   * clRoot and rootView receive the same object when built through bind; the constructor itself
   * does not enforce that.
   */
  public VoiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioBarsView audioBars, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout flPlay, @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivPlay,
      @NonNull ImageView ivVip, @NonNull TextView tvName, @NonNull View viewPlayTouch) {
    this.rootView = rootView;
    this.audioBars = audioBars;
    this.clRoot = clRoot;
    this.flPlay = flPlay;
    this.ivAvatar = ivAvatar;
    this.ivPlay = ivPlay;
    this.ivVip = ivVip;
    this.tvName = tvName;
    this.viewPlayTouch = viewPlayTouch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; with attachToParent true it must be
    // non-null, or addView fails.
    View root = inflater.inflate(R.layout.r_1c1e4028e2ab86dd2e6fd952, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceItemBinding bind(@NonNull View rootView) {
    // id is updated before each child lookup, so a break leaves the id of the first view not
    // found; for example, if fl_play and tv_name are both missing, only fl_play is named.
    int id;
    missingId: {
      id = R.id.audio_bars;
      AudioBarsView audioBars = ViewBindings.findChildViewById(rootView, id);
      if (audioBars == null) {
        break missingId;
      }

      // clRoot is taken from the root itself rather than looked up, because the child search does
      // not return the root view; it is always the same object as rootView.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.fl_play;
      FrameLayout flPlay = ViewBindings.findChildViewById(rootView, id);
      if (flPlay == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_play_touch;
      View viewPlayTouch = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayTouch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the earlier cast for clRoot would already have thrown
      // ClassCastException otherwise.
      return new VoiceItemBinding((ConstraintLayout) rootView, audioBars, clRoot,
          flPlay, ivAvatar, ivPlay, ivVip, tvName, viewPlayTouch);
    }
    // Converts the numeric id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
