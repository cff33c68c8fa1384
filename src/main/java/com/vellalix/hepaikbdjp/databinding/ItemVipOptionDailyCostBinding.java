/*
 * Binds the item_vip_option_daily_cost layout to typed, final view fields. inflate builds the view
 * tree and passes its root to bind. bind looks up each required child by id, in a fixed order, and
 * throws on the first one it cannot find. The root is held twice, as rootView and rlContainer, and
 * both refer to the same RelativeLayout. The daily-cost child is typed as the custom
 * DailyCostView, so the layout must declare that class under that id.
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
import com.vellalix.hepaikbdjp.view.DailyCostView;

public final class ItemVipOptionDailyCostBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final LinearLayout priceChipRow;

  /**
   * Same object as rootView, because bind takes it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * Typed as DailyCostView here, while ItemVipOptionPriceBinding holds the view with the same id
   * as a plain TextView.
   */
  @NonNull
  public final DailyCostView tvDailyCost;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvOptionTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final View viewDiscountLine;

  @NonNull
  public final View viewOptionBg;

  public ItemVipOptionDailyCostBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull LinearLayout priceChipRow,
      @NonNull RelativeLayout rlContainer, @NonNull DailyCostView tvDailyCost,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvOptionTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvPrompt, @NonNull View viewDiscountLine, @NonNull View viewOptionBg) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.priceChipRow = priceChipRow;
    this.rlContainer = rlContainer;
    this.tvDailyCost = tvDailyCost;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvOptionTitle = tvOptionTitle;
    this.tvPrice = tvPrice;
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
  public static ItemVipOptionDailyCostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to build layout params against, so the root's
    // layout_ attributes are dropped until the caller adds the view with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipOptionDailyCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, and bind receives the view it expects; the parent is passed only so the root gets
    // layout params from its attributes.
    View root = inflater.inflate(R.layout.item_vip_option_daily_cost, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipOptionDailyCostBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups stop at the first missing view, so only that id is reported even when later ones are
    // missing too.
    missingId: {
      id = R.id.cl_container;
      // findChildViewById searches the root's descendants, not the root itself, and casts the
      // match to the variable's type; a view of another class under this id throws
      // ClassCastException instead of breaking out.
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.price_chip_row;
      LinearLayout priceChipRow = ViewBindings.findChildViewById(rootView, id);
      if (priceChipRow == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because the child search never returns the root;
      // id is not updated, so a root that is not a RelativeLayout fails with ClassCastException,
      // not the missing-view message.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tv_daily_cost;
      DailyCostView tvDailyCost = ViewBindings.findChildViewById(rootView, id);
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

      return new ItemVipOptionDailyCostBinding((RelativeLayout) rootView, clContainer,
          priceChipRow, rlContainer, tvDailyCost, tvDiscountPrice, tvOptionTitle, tvPrice,
          tvPrompt, viewDiscountLine, viewOptionBg);
    }
    // id still holds the failed lookup, so a missing tv_prompt leaves id at R.id.tv_prompt after
    // the six earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "com.vellalix.hepaikbdjp:id/tv_price".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
