/*
 * Gives typed access to the views of one pricing option item: a nested container, a price-details
 * row and six text views covering title, prices, prompt and a bottom tag. inflate builds the item
 * from its layout resource and passes the root to bind. bind looks up each of the eight children
 * by ID in a fixed order and constructs the binding only if all are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing one.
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

public final class ItemPayOptionDailyCostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by cl_container under the root, so it is a separate ConstraintLayout nested inside
   * rootView, not the root itself.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final LinearLayout priceDetails;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvBottomTag;

  @NonNull
  public final TextView tvOptionTitle;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Assigns the views as given with no checks; use bind to get the guarantee that each one exists
   * in the layout.
   */
  public ItemPayOptionDailyCostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull LinearLayout priceDetails,
      @NonNull TextView tvActualPrice, @NonNull TextView tvBottomTag,
      @NonNull TextView tvOptionTitle, @NonNull TextView tvOriginPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.priceDetails = priceDetails;
    this.tvActualPrice = tvActualPrice;
    this.tvBottomTag = tvBottomTag;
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
  public static ItemPayOptionDailyCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayOptionDailyCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout params here. The root stays detached
    // until the explicit addView below.
    View root = inflater.inflate(R.layout.r_0359f53523012c1a0302f21f, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayOptionDailyCostBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    missingId: {
      // Order matters for the error: with both tv_price and tv_prompt missing, the lookup stops at
      // tv_price and that ID is reported.
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.price_details;
      LinearLayout priceDetails = ViewBindings.findChildViewById(rootView, id);
      if (priceDetails == null) {
        break missingId;
      }

      id = R.id.tv_actual_price;
      TextView tvActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tag;
      TextView tvBottomTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTag == null) {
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

      // Requires the root to be a ConstraintLayout; a root of another type makes this cast throw
      // ClassCastException.
      return new ItemPayOptionDailyCostBinding((ConstraintLayout) rootView, clContainer,
          priceDetails, tvActualPrice, tvBottomTag, tvOptionTitle, tvOriginPrice, tvPrice,
          tvPrompt);
    }
    // id still holds the ID of the lookup that failed. Its resource name, of the form
    // package:id/entry, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
