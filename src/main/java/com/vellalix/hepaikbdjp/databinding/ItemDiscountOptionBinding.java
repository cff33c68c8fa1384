/*
 * Gives typed access to one list item layout: a FrameLayout root containing a ConstraintLayout and
 * five text views. The static inflate methods build the layout and pass it to bind, and bind can
 * also take a view tree that already exists. bind resolves the six children by id in a fixed order
 * and returns a binding only when all of them are present. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class ItemDiscountOptionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatTextView tvDailyCost;

  @NonNull
  public final AppCompatTextView tvDiscountPrice;

  @NonNull
  public final TextView tvHeadTag;

  @NonNull
  public final AppCompatTextView tvOptionTitle;

  @NonNull
  public final AppCompatTextView tvPrice;

  public ItemDiscountOptionBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull AppCompatTextView tvDailyCost,
      @NonNull AppCompatTextView tvDiscountPrice, @NonNull TextView tvHeadTag,
      @NonNull AppCompatTextView tvOptionTitle, @NonNull AppCompatTextView tvPrice) {
    this.root = rootView;
    this.clContainer = clContainer;
    this.tvDailyCost = tvDailyCost;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvHeadTag = tvHeadTag;
    this.tvOptionTitle = tvOptionTitle;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDiscountOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here, because attachToRoot is
    // false; the optional addView below does the attaching, and the binding holds the item's own
    // root in either case.
    View root = inflater.inflate(R.layout.r_57f7c2979912e00a94f12f14, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountOptionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is reported below.
    int id;
    // Lookups run from cl_container to tv_price. If, say, tv_head_tag is missing, the first three
    // succeed, the fourth breaks out with id set to R.id.tv_head_tag, and the last two are never
    // tried.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.tv_daily_cost;
      AppCompatTextView tvDailyCost = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyCost == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      AppCompatTextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_head_tag;
      TextView tvHeadTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTag == null) {
        break missingId;
      }

      id = R.id.tv_option_title;
      AppCompatTextView tvOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view, so every argument is non-null.
      return new ItemDiscountOptionBinding((FrameLayout) rootView, clContainer, tvDailyCost,
          tvDiscountPrice, tvHeadTag, tvOptionTitle, tvPrice);
    }
    // The message names the id left in place by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
