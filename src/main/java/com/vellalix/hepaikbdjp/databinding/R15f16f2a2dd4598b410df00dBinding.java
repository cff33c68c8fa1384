package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellalix.hepaikbdjp.R;
import com.vellalix.hepaikbdjp.view.PriceTextView;
import com.vellalix.hepaikbdjp.view.rollingtextview.RollingTextView;

/**
 * Base data binding for a layout with a large set of final view references and one bindable
 * Boolean flag. The subclass that implements setShowPayLoading is expected to store the value and
 * refresh the views that depend on it.
 */
public abstract class R15f16f2a2dd4598b410df00dBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ConstraintLayout clContentPanel;

  @NonNull
  public final LinearLayout clPermissionTable;

  @NonNull
  public final ConstraintLayout clSpecialOfferAnimContainer;

  @NonNull
  public final NestedScrollView clSpecialOfferContentContainer;

  @NonNull
  public final ConstraintLayout couponPanel;

  @NonNull
  public final ConstraintLayout flPrice;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final AppCompatImageView ivBox;

  @NonNull
  public final AppCompatImageView ivBoxLid;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContentTitle;

  @NonNull
  public final AppCompatImageView ivLabel;

  @NonNull
  public final AppCompatImageView ivLight;

  @NonNull
  public final AppCompatImageView ivStar1;

  @NonNull
  public final AppCompatImageView ivStar2;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final LinearLayout llContentCard;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView residueLabel;

  @NonNull
  public final Barrier titleBottom;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final PriceTextView tvContentPrice;

  @NonNull
  public final TextView tvContentPriceUnit;

  @NonNull
  public final TextView tvContentResidueCount;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final RollingTextView tvPrice;

  @NonNull
  public final PriceTextView tvUnit;

  @NonNull
  public final TextView tvVipAgreement;

  @NonNull
  public final TextView tvVipDescription;

  @NonNull
  public final View vwAssistLine;

  /**
   * Holds the last value given to the setter; it stays null until setShowPayLoading is called,
   * because nothing in this class assigns it.
   */
  @Bindable
  protected Boolean mShowPayLoading;

  /**
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding. The view arguments are
   * stored as given, with no null checks, so the caller must pass the views found in the inflated
   * layout in this exact parameter order.
   */
  public R15f16f2a2dd4598b410df00dBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgree, ConstraintLayout clContentPanel, LinearLayout clPermissionTable,
      ConstraintLayout clSpecialOfferAnimContainer, NestedScrollView clSpecialOfferContentContainer,
      ConstraintLayout couponPanel, ConstraintLayout flPrice, FrameLayout flRoot,
      AppCompatImageView ivBox, AppCompatImageView ivBoxLid, ImageView ivClose,
      ImageView ivContentTitle, AppCompatImageView ivLabel, AppCompatImageView ivLight,
      AppCompatImageView ivStar1, AppCompatImageView ivStar2, AppCompatImageView ivTitle,
      LinearLayout llContentCard, TextView priceLabel, TextView residueLabel, Barrier titleBottom,
      TextView tvBtn, PriceTextView tvContentPrice, TextView tvContentPriceUnit,
      TextView tvContentResidueCount, TextView tvContentTitle, TextView tvHint, RollingTextView tvPrice,
      PriceTextView tvUnit, TextView tvVipAgreement, TextView tvVipDescription, View vwAssistLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.clContentPanel = clContentPanel;
    this.clPermissionTable = clPermissionTable;
    this.clSpecialOfferAnimContainer = clSpecialOfferAnimContainer;
    this.clSpecialOfferContentContainer = clSpecialOfferContentContainer;
    this.couponPanel = couponPanel;
    this.flPrice = flPrice;
    this.flRoot = flRoot;
    this.ivBox = ivBox;
    this.ivBoxLid = ivBoxLid;
    this.ivClose = ivClose;
    this.ivContentTitle = ivContentTitle;
    this.ivLabel = ivLabel;
    this.ivLight = ivLight;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivTitle = ivTitle;
    this.llContentCard = llContentCard;
    this.priceLabel = priceLabel;
    this.residueLabel = residueLabel;
    this.titleBottom = titleBottom;
    this.tvBtn = tvBtn;
    this.tvContentPrice = tvContentPrice;
    this.tvContentPriceUnit = tvContentPriceUnit;
    this.tvContentResidueCount = tvContentResidueCount;
    this.tvContentTitle = tvContentTitle;
    this.tvHint = tvHint;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
    this.tvVipAgreement = tvVipAgreement;
    this.tvVipDescription = tvVipDescription;
    this.vwAssistLine = vwAssistLine;
  }

  /**
   * Implemented by the concrete binding; callers use it to change the loading state, and
   * getShowPayLoading reads the stored value back.
   */
  public abstract void setShowPayLoading(@Nullable Boolean showPayLoading);

  @Nullable
  public Boolean getShowPayLoading() {
    return mShowPayLoading;
  }

  @NonNull
  public static R15f16f2a2dd4598b410df00dBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, then inflates without a parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static R15f16f2a2dd4598b410df00dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the three-argument form with a component, with the component taken from
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static R15f16f2a2dd4598b410df00dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding for the new root. Unlike the
    // view binding classes, attaching to root is handed to the inflater itself, so this path does
    // not call addView by hand.
    return ViewDataBinding.<R15f16f2a2dd4598b410df00dBinding>inflateInternal(inflater, R.layout.r_15f16f2a2dd4598b410df00d, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static R15f16f2a2dd4598b410df00dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a view tree.
    return ViewDataBinding.<R15f16f2a2dd4598b410df00dBinding>inflateInternal(inflater, R.layout.r_15f16f2a2dd4598b410df00d, null, false, component);
  }

  public static R15f16f2a2dd4598b410df00dBinding bind(@NonNull View view) {
    // Binds an existing view tree that was inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static R15f16f2a2dd4598b410df00dBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind in ViewDataBinding resolves the binding for this layout id and view, and the
    // result is cast to this abstract type. A view from another layout will therefore not produce
    // this binding.
    return (R15f16f2a2dd4598b410df00dBinding)bind(component, view, R.layout.r_15f16f2a2dd4598b410df00d);
  }
}
