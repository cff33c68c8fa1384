/*
 * Binds the views of one inflated layout, rooted at a FrameLayout, to typed final fields,
 * including the app's CountdownTimeView and PriceTextView instances. Callers either inflate a new
 * tree or pass an existing root to bind, and both routes end in bind. It resolves all eleven
 * children in declaration order and either returns a fully populated binding or throws naming the
 * first absent ID. No field is nullable afterwards, so code that reads them needs no null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;
import com.vellalix.hepaikbdjp.view.CountdownTimeView;
import com.vellalix.hepaikbdjp.view.PriceTextView;

public final class RE53888f4420148f657b9c0b4Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout countdownContainer;

  @NonNull
  public final CountdownTimeView ctTime;

  @NonNull
  public final ConstraintLayout designCanvas;

  @NonNull
  public final TextView flImmUnlock;

  @NonNull
  public final ImageView ivClose;

  /**
   * A ConstraintLayout Guideline draws nothing, yet bind still requires it, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline priceDivider;

  @NonNull
  public final PriceTextView tvCoupon;

  @NonNull
  public final TextView tvCouponUnit;

  @NonNull
  public final TextView tvDiscountDesc;

  @NonNull
  public final TextView tvImmResidue;

  @NonNull
  public final PriceTextView tvPrice;

  /**
   * Only stores references; inflate and bind are the routes that guarantee each argument was
   * actually found.
   */
  public RE53888f4420148f657b9c0b4Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout countdownContainer, @NonNull CountdownTimeView ctTime,
      @NonNull ConstraintLayout designCanvas, @NonNull TextView flImmUnlock,
      @NonNull ImageView ivClose, @NonNull Guideline priceDivider, @NonNull PriceTextView tvCoupon,
      @NonNull TextView tvCouponUnit, @NonNull TextView tvDiscountDesc,
      @NonNull TextView tvImmResidue, @NonNull PriceTextView tvPrice) {
    this.rootView = rootView;
    this.countdownContainer = countdownContainer;
    this.ctTime = ctTime;
    this.designCanvas = designCanvas;
    this.flImmUnlock = flImmUnlock;
    this.ivClose = ivClose;
    this.priceDivider = priceDivider;
    this.tvCoupon = tvCoupon;
    this.tvCouponUnit = tvCouponUnit;
    this.tvDiscountDesc = tvDiscountDesc;
    this.tvImmResidue = tvImmResidue;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RE53888f4420148f657b9c0b4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RE53888f4420148f657b9c0b4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root returned here is the layout's own FrameLayout rather
    // than parent. addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.r_e53888f4420148f657b9c0b4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RE53888f4420148f657b9c0b4Binding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the constructor call with id still holding the ID just looked up, so the
    // exception names exactly the first missing view.
    missingId: {
      id = R.id.countdown_container;
      LinearLayout countdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (countdownContainer == null) {
        break missingId;
      }

      id = R.id.ct_time;
      // The generic lookup is unchecked, so if the view with this ID has another class, this
      // assignment throws ClassCastException rather than reaching the null check.
      CountdownTimeView ctTime = ViewBindings.findChildViewById(rootView, id);
      if (ctTime == null) {
        break missingId;
      }

      id = R.id.design_canvas;
      ConstraintLayout designCanvas = ViewBindings.findChildViewById(rootView, id);
      if (designCanvas == null) {
        break missingId;
      }

      id = R.id.fl_imm_unlock;
      TextView flImmUnlock = ViewBindings.findChildViewById(rootView, id);
      if (flImmUnlock == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.price_divider;
      Guideline priceDivider = ViewBindings.findChildViewById(rootView, id);
      if (priceDivider == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      PriceTextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_unit;
      TextView tvCouponUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUnit == null) {
        break missingId;
      }

      id = R.id.tv_discount_desc;
      TextView tvDiscountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDesc == null) {
        break missingId;
      }

      id = R.id.tv_imm_residue;
      TextView tvImmResidue = ViewBindings.findChildViewById(rootView, id);
      if (tvImmResidue == null) {
        break missingId;
      }

      id = R.id.tv_price;
      PriceTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a FrameLayout throws ClassCastException
      // only after all eleven lookups have succeeded.
      return new RE53888f4420148f657b9c0b4Binding((FrameLayout) rootView, countdownContainer,
          ctTime, designCanvas, flImmUnlock, ivClose, priceDivider, tvCoupon, tvCouponUnit,
          tvDiscountDesc, tvImmResidue, tvPrice);
    }
    // getResourceName expands the numeric ID into its package:type/entry form, so a missing
    // tv_price is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
