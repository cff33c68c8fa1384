/*
 * Inflates a layout with a ConstraintLayout root and binds seven required children by id: an
 * ImageView, a RelativeLayout, a FrameLayout, an FKerVideoView, a BaseTitleBar, a TextView and a
 * ViewPager. Both inflate overloads end in bind, which looks the ids up in declaration order and
 * stops at the first absent one. On success the constructor stores every found view in a final
 * field. On failure a NullPointerException names the missing id, so no partly filled binding is
 * returned.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixrivio.base.view.BaseTitleBar;
import com.feo.kpler.FKerVideoView;
import com.vellalix.hepaikbdjp.R;

public final class MediaPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView downLoadImage;

  @NonNull
  public final RelativeLayout flPhoto;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final FKerVideoView playerView;

  @NonNull
  public final BaseTitleBar toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ViewPager viewPagePhoto;

  public MediaPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView downLoadImage, @NonNull RelativeLayout flPhoto,
      @NonNull FrameLayout flVideo, @NonNull FKerVideoView playerView,
      @NonNull BaseTitleBar toolbar, @NonNull TextView tvCount, @NonNull ViewPager viewPagePhoto) {
    this.rootView = rootView;
    this.downLoadImage = downLoadImage;
    this.flPhoto = flPhoto;
    this.flVideo = flVideo;
    this.playerView = playerView;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.viewPagePhoto = viewPagePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind then expects to
    // be a ConstraintLayout.
    View root = inflater.inflate(R.layout.r_6756d162eff1fbe39ff1e500, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and each one overwrites id first, so with several views
    // absent only the earliest is reported. For example, if fl_video and tv_count are both
    // missing, the message names fl_video.
    missingId: {
      id = R.id.downLoad_image;
      ImageView downLoadImage = ViewBindings.findChildViewById(rootView, id);
      if (downLoadImage == null) {
        break missingId;
      }

      id = R.id.fl_photo;
      RelativeLayout flPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flPhoto == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.player_view;
      FKerVideoView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.view_page_photo;
      ViewPager viewPagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewPagePhoto == null) {
        break missingId;
      }

      // If a view with one of these ids has a different class than its field, the implicit cast on
      // the generic lookup throws ClassCastException at that assignment before this line is
      // reached.
      return new MediaPreviewBinding((ConstraintLayout) rootView, downLoadImage,
          flPhoto, flVideo, playerView, toolbar, tvCount, viewPagePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
