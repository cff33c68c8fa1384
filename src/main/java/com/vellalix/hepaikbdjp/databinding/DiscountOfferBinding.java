/*
 * Binds a scrolling layout whose root is a NestedScrollView holding seventeen required children: a
 * ConstraintLayout, three Guidelines, nine TextViews, two LinearLayouts, a FrameLayout and an
 * ImageView. inflate creates the tree from its layout resource and passes the root to bind. bind
 * looks up each child by id in a fixed order and, once all are found, builds a binding that
 * exposes them as final fields. If any lookup fails, bind stops at that view and throws, naming
 * its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class DiscountOfferBinding implements ViewBinding {
  /**
   * This is the root that getRoot returns. bind casts the passed view to NestedScrollView only
   * after all seventeen lookups succeed, so a wrong root type surfaces as a ClassCastException
   * rather than as the missing-view error.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * The three Guideline fields are looked up and required like any visible child. Removing one
   * from the layout, or dropping its id, makes bind throw.
   */
  @NonNull
  public final Guideline countdownTop;

  @NonNull
  public final Guideline couponTop;

  /**
   * This field is typed as TextView. The generic lookup casts the found view to the declared type,
   * so a view of an unrelated class under this id fails with ClassCastException at assignment.
   */
  @NonNull
  public final TextView ivBtn;

  @NonNull
  public final FrameLayout ivClose;

  @NonNull
  public final LinearLayout llDiscountCountdown;

  @NonNull
  public final ImageView priceBackground;

  @NonNull
  public final LinearLayout pricePanel;

  @NonNull
  public final Guideline priceTop;

  @NonNull
  public final TextView tvCountdownHour;

  @NonNull
  public final TextView tvCountdownMinute;

  @NonNull
  public final TextView tvCountdownSecond;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvPriceUnit;

  /**
   * The constructor only stores references. Many parameters share the TextView or Guideline type,
   * so the argument order bind uses must match this parameter order exactly; a swap would still
   * compile but would wire fields to the wrong views.
   */
  public DiscountOfferBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clContent, @NonNull Guideline countdownTop,
      @NonNull Guideline couponTop, @NonNull TextView ivBtn, @NonNull FrameLayout ivClose,
      @NonNull LinearLayout llDiscountCountdown, @NonNull ImageView priceBackground,
      @NonNull LinearLayout pricePanel, @NonNull Guideline priceTop,
      @NonNull TextView tvCountdownHour, @NonNull TextView tvCountdownMinute,
      @NonNull TextView tvCountdownSecond, @NonNull TextView tvCoupon, @NonNull TextView tvCurrency,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceLabel, @NonNull TextView tvPriceUnit) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.countdownTop = countdownTop;
    this.couponTop = couponTop;
    this.ivBtn = ivBtn;
    this.ivClose = ivClose;
    this.llDiscountCountdown = llDiscountCountdown;
    this.priceBackground = priceBackground;
    this.pricePanel = pricePanel;
    this.priceTop = priceTop;
    this.tvCountdownHour = tvCountdownHour;
    this.tvCountdownMinute = tvCountdownMinute;
    this.tvCountdownSecond = tvCountdownSecond;
    this.tvCoupon = tvCoupon;
    this.tvCurrency = tvCurrency;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvPriceUnit = tvPriceUnit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and nothing is attached.
    // The layout_ attributes on the root element therefore have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so that it can supply layout params while
    // inflate still returns the inflated root rather than the parent. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.r_84a48e58fddd5c6b162400df, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountOfferBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in field order. Each break leaves the labelled block and jumps straight to the
    // error path below, skipping every later lookup and the constructor. For example, if price_top
    // is absent, the eight earlier lookups succeed, id is left at R.id.price_top, and that name is
    // the one reported.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.countdown_top;
      Guideline countdownTop = ViewBindings.findChildViewById(rootView, id);
      if (countdownTop == null) {
        break missingId;
      }

      id = R.id.coupon_top;
      Guideline couponTop = ViewBindings.findChildViewById(rootView, id);
      if (couponTop == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      TextView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_close;
      FrameLayout ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_discount_countdown;
      LinearLayout llDiscountCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountCountdown == null) {
        break missingId;
      }

      id = R.id.price_background;
      ImageView priceBackground = ViewBindings.findChildViewById(rootView, id);
      if (priceBackground == null) {
        break missingId;
      }

      id = R.id.price_panel;
      LinearLayout pricePanel = ViewBindings.findChildViewById(rootView, id);
      if (pricePanel == null) {
        break missingId;
      }

      id = R.id.price_top;
      Guideline priceTop = ViewBindings.findChildViewById(rootView, id);
      if (priceTop == null) {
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

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      return new DiscountOfferBinding((NestedScrollView) rootView, clContent,
          countdownTop, couponTop, ivBtn, ivClose, llDiscountCountdown, priceBackground, pricePanel,
          priceTop, tvCountdownHour, tvCountdownMinute, tvCountdownSecond, tvCoupon, tvCurrency,
          tvPrice, tvPriceLabel, tvPriceUnit);
    }
    // The failure is reported as a NullPointerException whose message carries the resolved
    // resource name, for example one ending in id/price_top, so the failing view can be traced
    // from the message alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
