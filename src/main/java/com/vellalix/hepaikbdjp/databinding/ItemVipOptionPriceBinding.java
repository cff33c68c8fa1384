/*
 * Binds the item_vip_option_price layout to typed, final view fields. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to a parent, then hand the root to
 * bind. bind resolves ten children by id, in a fixed order, and throws on the first missing one.
 * The root also fills rlContainer. Unlike the daily-cost binding, this one holds the daily-cost
 * view as a plain TextView and adds a required tv_price_unit child.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class ItemVipOptionPriceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final LinearLayout priceChipRow;

  /**
   * Refers to the same RelativeLayout as rootView, because bind fills both from the root.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * A plain TextView here, so the layout may declare any TextView subclass under tv_daily_cost.
   */
  @NonNull
  public final TextView tvDailyCost;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvOptionTitle;

  @NonNull
  public final TextView tvPrice;

  /**
   * Required like every other child, so a layout without tv_price_unit cannot be bound and fails
   * in bind.
   */
  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final View viewDiscountLine;

  @NonNull
  public final View viewOptionBg;

  public ItemVipOptionPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull LinearLayout priceChipRow,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvDailyCost,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvOptionTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvPrompt, @NonNull View viewDiscountLine,
      @NonNull View viewOptionBg) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.priceChipRow = priceChipRow;
    this.rlContainer = rlContainer;
    this.tvDailyCost = tvDailyCost;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvOptionTitle = tvOptionTitle;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvPrompt = tvPrompt;
    this.viewDiscountLine = viewDiscountLine;
    this.viewOptionBg = viewOptionBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipOptionPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes yield no layout params, and it is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipOptionPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root itself; attaching it here would
    // return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.item_vip_option_price, parent, false);
    // A true flag with a null parent fails on addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipOptionPriceBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Each failed lookup breaks out with id naming that view; a successful run returns from inside
    // the block, so reaching the code after it always means a view was missing.
    missingId: {
      id = R.id.cl_container;
      // The search covers descendants only and casts the result to the declared type, so a wrong
      // view class under this id surfaces as ClassCastException rather than the missing-view
      // message.
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.price_chip_row;
      LinearLayout priceChipRow = ViewBindings.findChildViewById(rootView, id);
      if (priceChipRow == null) {
        break missingId;
      }

      // No id is assigned for this step, because the root is taken by cast; a root of another
      // class throws ClassCastException here.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tv_daily_cost;
      TextView tvDailyCost = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyCost == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_option_title;
      TextView tvOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      // If this view is missing, the lookups for tv_prompt, view_discount_line and view_option_bg
      // never run.
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.view_discount_line;
      View viewDiscountLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDiscountLine == null) {
        break missingId;
      }

      id = R.id.view_option_bg;
      View viewOptionBg = ViewBindings.findChildViewById(rootView, id);
      if (viewOptionBg == null) {
        break missingId;
      }

      return new ItemVipOptionPriceBinding((RelativeLayout) rootView, clContainer, priceChipRow,
          rlContainer, tvDailyCost, tvDiscountPrice, tvOptionTitle, tvPrice, tvPriceUnit, tvPrompt,
          viewDiscountLine, viewOptionBg);
    }
    // Resolves the numeric id from the last lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // "com.vellalix.hepaikbdjp:id/tv_price_unit".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
