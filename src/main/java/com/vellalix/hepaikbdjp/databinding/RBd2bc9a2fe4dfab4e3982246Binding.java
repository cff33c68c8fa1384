/*
 * Binds a tutorial step layout: a LinearLayout holding two AdapterGridLayout grids (images and
 * videos) and three text views for hint, number and title. The inflate overloads inflate the
 * layout and hand the root to bind. bind resolves the five ids in a fixed order and returns a
 * binding only when all five are found. Otherwise it throws a NullPointerException that names the
 * first id missing in that order.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;
import com.vellalix.hepaikbdjp.view.AdapterGridLayout;

/**
 * Views of a tutorial step item with its image and video grids.
 */
public final class RBd2bc9a2fe4dfab4e3982246Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AdapterGridLayout llImages;

  @NonNull
  public final AdapterGridLayout llVideos;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  public RBd2bc9a2fe4dfab4e3982246Binding(@NonNull LinearLayout rootView,
      @NonNull AdapterGridLayout llImages, @NonNull AdapterGridLayout llVideos,
      @NonNull TextView tvHint, @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llImages = llImages;
    this.llVideos = llVideos;
    this.tvHint = tvHint;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RBd2bc9a2fe4dfab4e3982246Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RBd2bc9a2fe4dfab4e3982246Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent afterwards only when asked, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.r_bd2bc9a2fe4dfab4e3982246, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RBd2bc9a2fe4dfab4e3982246Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, then breaks out on null. For example, if ll_videos is
    // absent, id still holds R.id.ll_videos when control reaches the throw.
    missingId: {
      id = R.id.ll_images;
      AdapterGridLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.ll_videos;
      AdapterGridLayout llVideos = ViewBindings.findChildViewById(rootView, id);
      if (llVideos == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's root must be a LinearLayout.
      return new RBd2bc9a2fe4dfab4e3982246Binding((LinearLayout) rootView, llImages, llVideos,
          tvHint, tvNum, tvTitle);
    }
    // The resource name of the missing id is turned into a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
