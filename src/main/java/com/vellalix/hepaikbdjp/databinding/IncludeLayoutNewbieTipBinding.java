/*
 * Gives typed access to the views of R.layout.include_layout_newbie_tip. The inflate methods
 * inflate the layout without attaching it, optionally add it to parent, and hand the root to bind.
 * bind finds eight required children by id and wraps them, with the root cast to FrameLayout, in a
 * new binding. A child absent from the tree stops bind at that lookup with a NullPointerException
 * naming the resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrivio.base.view.rounded.RoundedTextView;
import com.vellalix.hepaikbdjp.R;

public final class IncludeLayoutNewbieTipBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting its argument to FrameLayout only after all eight
   * lookups pass, so a root of the wrong type is reported only when no child is missing.
   */
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivNewbieLogoLeft;

  @NonNull
  public final ImageView ivNewbieLogoRight;

  @NonNull
  public final RelativeLayout rlTipContainer;

  @NonNull
  public final RoundedTextView tvKnow;

  @NonNull
  public final TextView tvTip;

  public IncludeLayoutNewbieTipBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivArrowDown, @NonNull ImageView ivArrowLeft,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivNewbieLogoLeft,
      @NonNull ImageView ivNewbieLogoRight, @NonNull RelativeLayout rlTipContainer,
      @NonNull RoundedTextView tvKnow, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivArrowDown = ivArrowDown;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivNewbieLogoLeft = ivNewbieLogoLeft;
    this.ivNewbieLogoRight = ivNewbieLogoRight;
    this.rlTipContainer = rlTipContainer;
    this.tvKnow = tvKnow;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutNewbieTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutNewbieTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout's own root, not parent; parent, if given,
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.include_layout_newbie_tip, parent, false);
    // Needs a non-null parent when true. The view is added before bind runs, so it stays attached
    // even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutNewbieTipBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id holds its resource id.
    int id;
    // For example, if both tv_know and tv_tip are absent, the chain breaks at tv_know, which is
    // checked first, and only that id is named.
    missingId: {
      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_newbie_logo_left;
      ImageView ivNewbieLogoLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivNewbieLogoLeft == null) {
        break missingId;
      }

      id = R.id.iv_newbie_logo_right;
      ImageView ivNewbieLogoRight = ViewBindings.findChildViewById(rootView, id);
      if (ivNewbieLogoRight == null) {
        break missingId;
      }

      id = R.id.rl_tip_container;
      RelativeLayout rlTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTipContainer == null) {
        break missingId;
      }

      id = R.id.tv_know;
      RoundedTextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new IncludeLayoutNewbieTipBinding((FrameLayout) rootView, ivArrowDown, ivArrowLeft,
          ivArrowRight, ivNewbieLogoLeft, ivNewbieLogoRight, rlTipContainer, tvKnow, tvTip);
    }
    // Maps the failing int id back to its package:type/entry resource name; this call runs only on
    // the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
