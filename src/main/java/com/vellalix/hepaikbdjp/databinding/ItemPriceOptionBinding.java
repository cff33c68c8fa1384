/*
 * Gives typed access to a price option layout: a RelativeLayout root holding a ConstraintLayout,
 * three text views, a prompt text and a background view. inflate builds the layout and passes it
 * to bind, and bind resolves the children by id in a fixed order, using the root itself as the
 * RelativeLayout container. A binding is returned only when every lookup succeeds. The first
 * missing id ends bind with a NullPointerException that carries the id's resource name.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class ItemPriceOptionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * The same object as root; bind hands rootView in for both fields.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvOptionTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Declared as a plain View, so the lookup accepts a view of any class under view_option_bg.
   */
  @NonNull
  public final View viewOptionBg;

  public ItemPriceOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvOptionTitle, @NonNull TextView tvPrice, @NonNull TextView tvPriceDesc,
      @NonNull TextView tvPrompt, @NonNull View viewOptionBg) {
    this.root = rootView;
    this.clContainer = clContainer;
    this.rlContainer = rlContainer;
    this.tvOptionTitle = tvOptionTitle;
    this.tvPrice = tvPrice;
    this.tvPriceDesc = tvPriceDesc;
    this.tvPrompt = tvPrompt;
    this.viewOptionBg = viewOptionBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPriceOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params because attachToRoot is false; attaching
    // happens in the branch below.
    View root = inflater.inflate(R.layout.r_4dfb130d73ed5c472c9e76d4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceOptionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // The root cast to RelativeLayout, with no lookup and no change to id; a root of another
      // class throws a ClassCastException here instead of the missing-view error.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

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

      id = R.id.tv_price_desc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // Last lookup; if only this view is absent, the five steps before it have succeeded and id
      // names view_option_bg in the message.
      id = R.id.view_option_bg;
      View viewOptionBg = ViewBindings.findChildViewById(rootView, id);
      if (viewOptionBg == null) {
        break missingId;
      }

      return new ItemPriceOptionBinding((RelativeLayout) rootView, clContainer,
          rlContainer, tvOptionTitle, tvPrice, tvPriceDesc, tvPrompt, viewOptionBg);
    }
    // id still holds the value set before the failed lookup, since each step assigns it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
