/*
 * Holds typed references to the fourteen views of a dialog layout: close controls, a button,
 * discount and price texts, hour, minute and second countdown texts, and an agreement text.
 * inflate builds the tree from its layout and hands it to bind. bind resolves each id in a fixed
 * order and creates the binding only when every one is found. Otherwise it throws, naming the
 * first id not found.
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
 * Views of the subscription detainment dialog: discount, prices, countdown and agreement.
 */
public final class R45be3dc6fe86e294412befd6Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind gets it by casting the view it was given, not by an id lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  /**
   * The view with id iv_btn must be a TextView or a subclass. The generic lookup casts to the
   * assigned type, so any other type throws ClassCastException in bind.
   */
  @NonNull
  public final TextView ivBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDiscountCountdown;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCountdownHour;

  @NonNull
  public final TextView tvCountdownMinute;

  @NonNull
  public final TextView tvCountdownSecond;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRenewalHint;

  /**
   * Stores the references as given without checking them; bind calls it only after every lookup
   * has succeeded.
   */
  public R45be3dc6fe86e294412befd6Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flClose, @NonNull TextView ivBtn, @NonNull ImageView ivClose,
      @NonNull LinearLayout llDiscountCountdown, @NonNull TextView tvAgreement,
      @NonNull TextView tvCountdown, @NonNull TextView tvCountdownHour,
      @NonNull TextView tvCountdownMinute, @NonNull TextView tvCountdownSecond,
      @NonNull TextView tvDesc, @NonNull TextView tvDiscount, @NonNull TextView tvOriginPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvRenewalHint) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.ivBtn = ivBtn;
    this.ivClose = ivClose;
    this.llDiscountCountdown = llDiscountCountdown;
    this.tvAgreement = tvAgreement;
    this.tvCountdown = tvCountdown;
    this.tvCountdownHour = tvCountdownHour;
    this.tvCountdownMinute = tvCountdownMinute;
    this.tvCountdownSecond = tvCountdownSecond;
    this.tvDesc = tvDesc;
    this.tvDiscount = tvDiscount;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvRenewalHint = tvRenewalHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static R45be3dc6fe86e294412befd6Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static R45be3dc6fe86e294412befd6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent generates layout params for the root without adding it,
    // and inflate returns the root itself rather than the parent. That root is what bind needs, so
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.r_45be3dc6fe86e294412befd6, parent, false);
    // A true attachToParent with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static R45be3dc6fe86e294412befd6Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view's
    // id. Only one missing view is reported, even if several are absent.
    missingId: {
      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      TextView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_discount_countdown;
      LinearLayout llDiscountCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountCountdown == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_countdown_hour;
      TextView tvCountdownHour = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownHour == null) {
        break missingId;
      }

      id = R.id.tv_countdown_minute;
      TextView tvCountdownMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownMinute == null) {
        break missingId;
      }

      id = R.id.tv_countdown_second;
      TextView tvCountdownSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownSecond == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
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

      id = R.id.tv_renewal_hint;
      TextView tvRenewalHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalHint == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the root must be a LinearLayout
      // or the cast throws.
      return new R45be3dc6fe86e294412befd6Binding((LinearLayout) rootView, flClose, ivBtn, ivClose,
          llDiscountCountdown, tvAgreement, tvCountdown, tvCountdownHour, tvCountdownMinute,
          tvCountdownSecond, tvDesc, tvDiscount, tvOriginPrice, tvPrice, tvRenewalHint);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
