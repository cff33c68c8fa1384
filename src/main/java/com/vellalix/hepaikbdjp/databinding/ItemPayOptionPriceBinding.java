/*
 * Binds a layout with a ConstraintLayout root to typed fields for an inner ConstraintLayout, a
 * LinearLayout and six TextViews. Both inflate overloads funnel into bind, and bind can also be
 * called directly on a root view. bind looks up the eight children by id in a fixed order and
 * builds the instance only if all of them exist. Otherwise it throws NullPointerException naming
 * the first id it could not find. Fields are final and public, so the binding holds the same view
 * objects for its whole life.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class ItemPayOptionPriceBinding implements ViewBinding {
  /**
   * The same object getRoot returns. It is the layout's outermost view, not any parent it was
   * added to.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout found below the root, separate from rootView. bind never finds the
   * root itself under this id, because the search starts at the root's children.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final LinearLayout priceDetails;

  @NonNull
  public final TextView tvBottomTag;

  @NonNull
  public final TextView tvDailyPrice;

  @NonNull
  public final TextView tvOptionTitle;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Stores the views as given, with no lookups or checks. Only bind guarantees each one came from
   * the same root, so direct callers must keep that rule themselves.
   */
  public ItemPayOptionPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull LinearLayout priceDetails,
      @NonNull TextView tvBottomTag, @NonNull TextView tvDailyPrice,
      @NonNull TextView tvOptionTitle, @NonNull TextView tvOriginPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.priceDetails = priceDetails;
    this.tvBottomTag = tvBottomTag;
    this.tvDailyPrice = tvDailyPrice;
    this.tvOptionTitle = tvOptionTitle;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayOptionPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // The result stays unattached and has no container layout params. The caller must add
    // getRoot() to a parent before it can show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayOptionPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root instead of the parent. That matters because
    // bind casts it to ConstraintLayout. Attaching is done separately by addView when requested.
    View root = inflater.inflate(R.layout.r_22586c09ebde034837f59a5d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayOptionPriceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups follow a fixed order, so when several children are absent, the exception names the
      // earliest. For example, with tv_price and tv_prompt both missing, the block exits at
      // tv_price.
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.price_details;
      // The generic lookup casts to the declared type. If a view of another class sits under
      // price_details, this line throws ClassCastException rather than taking the break.
      LinearLayout priceDetails = ViewBindings.findChildViewById(rootView, id);
      if (priceDetails == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tag;
      TextView tvBottomTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTag == null) {
        break missingId;
      }

      id = R.id.tv_daily_price;
      TextView tvDailyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyPrice == null) {
        break missingId;
      }

      id = R.id.tv_option_title;
      TextView tvOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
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

      // Reached only when all eight lookups returned non-null. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemPayOptionPriceBinding((ConstraintLayout) rootView, clContainer,
          priceDetails, tvBottomTag, tvDailyPrice, tvOptionTitle, tvOriginPrice, tvPrice,
          tvPrompt);
    }
    // getResourceName converts the int id left from the failed lookup into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
