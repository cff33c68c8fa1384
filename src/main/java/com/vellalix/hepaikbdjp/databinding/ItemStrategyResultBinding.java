/*
 * Gives typed access to a result item whose root is a ShadowLayout holding a copy icon, a result
 * text and a strategy text. inflate builds the layout and passes it to bind. bind takes the root
 * as the item container and then looks up the icon and the two texts by id in that order. It
 * returns a binding only when all three are found and otherwise throws with the first missing id's
 * name.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;
import com.lihang.ShadowLayout;

public final class ItemStrategyResultBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout root;

  /**
   * The same object as root; bind passes the cast rootView in for both fields.
   */
  @NonNull
  public final ShadowLayout clResultItem;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final TextView tvStrategy;

  public ItemStrategyResultBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout clResultItem, @NonNull AppCompatImageView ivCopy,
      @NonNull AppCompatTextView tvResult, @NonNull TextView tvStrategy) {
    this.root = rootView;
    this.clResultItem = clResultItem;
    this.ivCopy = ivCopy;
    this.tvResult = tvResult;
    this.tvStrategy = tvStrategy;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStrategyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStrategyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params because attachToRoot is false; the branch
    // below attaches the view on request.
    View root = inflater.inflate(R.layout.r_511ee804109ce802d98e5e25, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStrategyResultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is reported below.
    int id;
    missingId: {
      // Taken from the root before any id is set; a root that is not a ShadowLayout throws a
      // ClassCastException here, and no break can happen before the first lookup assigns id.
      ShadowLayout clResultItem = (ShadowLayout) rootView;

      id = R.id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.tv_result;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_strategy;
      TextView tvStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategy == null) {
        break missingId;
      }

      return new ItemStrategyResultBinding((ShadowLayout) rootView, clResultItem, ivCopy,
          tvResult, tvStrategy);
    }
    // Only the lookups for iv_copy, tv_result and tv_strategy break out of the block, so id always
    // holds one of those three ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
