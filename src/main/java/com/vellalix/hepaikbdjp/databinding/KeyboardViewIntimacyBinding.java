/*
 * Binds the keyboard_view_intimacy layout, whose root is a FrameLayout, to typed, final view
 * fields. inflate creates the tree without attaching it and passes its root to bind. bind finds
 * five children by id, in a fixed order, and throws naming the first missing one. The root itself
 * fills both rootView and rlBaseContainer, and the carousel child is typed as the custom
 * IntimacySelectorView.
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
import com.vellalix.hepaikbdjp.view.IntimacySelectorView;

public final class KeyboardViewIntimacyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A descendant FrameLayout, distinct from the root, because the child search never matches the
   * root itself.
   */
  @NonNull
  public final FrameLayout intimacyDesign;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final IntimacySelectorView relationCarousel;

  /**
   * Same object as rootView, taken by casting the root.
   */
  @NonNull
  public final FrameLayout rlBaseContainer;

  @NonNull
  public final TextView tvIntimacyChip;

  @NonNull
  public final TextView tvSave;

  public KeyboardViewIntimacyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout intimacyDesign, @NonNull ImageView ivBack,
      @NonNull IntimacySelectorView relationCarousel, @NonNull FrameLayout rlBaseContainer,
      @NonNull TextView tvIntimacyChip, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.intimacyDesign = intimacyDesign;
    this.ivBack = ivBack;
    this.relationCarousel = relationCarousel;
    this.rlBaseContainer = rlBaseContainer;
    this.tvIntimacyChip = tvIntimacyChip;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardViewIntimacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardViewIntimacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the root itself; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.keyboard_view_intimacy, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardViewIntimacyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // The first missing child ends the lookups, so later ids are not checked or reported.
    missingId: {
      id = R.id.intimacy_design;
      FrameLayout intimacyDesign = ViewBindings.findChildViewById(rootView, id);
      if (intimacyDesign == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.relation_carousel;
      // The match is cast to IntimacySelectorView, so a view of another class under
      // relation_carousel throws ClassCastException.
      IntimacySelectorView relationCarousel = ViewBindings.findChildViewById(rootView, id);
      if (relationCarousel == null) {
        break missingId;
      }

      // The root is taken by cast without setting id, so a non-FrameLayout root fails with
      // ClassCastException, not the missing-view exception.
      FrameLayout rlBaseContainer = (FrameLayout) rootView;

      id = R.id.tv_intimacy_chip;
      TextView tvIntimacyChip = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyChip == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new KeyboardViewIntimacyBinding((FrameLayout) rootView, intimacyDesign, ivBack,
          relationCarousel, rlBaseContainer, tvIntimacyChip, tvSave);
    }
    // id names the lookup that failed, for example R.id.tv_save when the first four lookups
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
