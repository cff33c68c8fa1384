/*
 * Holds the six views of the tutorial item layout as final fields, so callers reach them without
 * searching the tree again. Both inflate overloads end in bind. bind looks each view up under the
 * root by id, in a fixed order, and builds the instance only when every view is found; otherwise
 * it throws with the resource name of the first id that failed.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

/**
 * Views of a tutorial list item: number, title, description and preview.
 */
public final class ItemTutorialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPreviewContainer;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvNum;

  public ItemTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPreviewContainer, @NonNull ImageView ivPreview,
      @NonNull ImageView ivVideoPlay, @NonNull TextView tvDescription,
      @NonNull TextView tvItemTitle, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.flPreviewContainer = flPreviewContainer;
    this.ivPreview = ivPreview;
    this.ivVideoPlay = ivVideoPlay;
    this.tvDescription = tvDescription;
    this.tvItemTitle = tvItemTitle;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater builds no layout params for the root, so its layout width and
    // height attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attachToRoot stays false
    // so the returned view is the item root, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.item_tutorial, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this labeled block leaves id naming
    // the view not found; with fl_preview_container present but iv_preview absent, the message
    // names iv_preview.
    missingId: {
      id = R.id.fl_preview_container;
      FrameLayout flPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPreviewContainer == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when every child was
      // found.
      return new ItemTutorialBinding((LinearLayout) rootView, flPreviewContainer, ivPreview,
          ivVideoPlay, tvDescription, tvItemTitle, tvNum);
    }
    // getResourceName gives the full package, type and entry form of the id, which makes the
    // message identify the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
