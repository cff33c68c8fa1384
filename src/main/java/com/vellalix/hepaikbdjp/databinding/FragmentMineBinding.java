/*
 * Declares the typed base for a data-bound layout. It keeps references to sixteen views and one
 * bindable Boolean, mShowVipEntrance, which a concrete subclass fills in and renders. Callers get
 * an instance through the static inflate or bind methods, which pass the layout id to
 * ViewDataBinding's inflateInternal or bind and cast the result. The forms without a component
 * argument use DataBindingUtil's default component and then delegate to the deprecated overloads
 * that accept one.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellalix.hepaikbdjp.R;

/**
 * A data binding class for the layout R.layout.r_ae6cbfd9e53fce74ed87ddb7, the Mine tab: profile,
 * VIP entrance, mode switch and links. showVipEntrance shows or hides the VIP entrance
 * (rlBecomeVip).
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFeedback;

  @NonNull
  public final FrameLayout flKbPreSet;

  @NonNull
  public final FrameLayout flOnlineService;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llUserId;

  @NonNull
  public final TextView modeFemale;

  @NonNull
  public final TextView modeMale;

  @NonNull
  public final RelativeLayout rlAboutKeyboard;

  @NonNull
  public final RelativeLayout rlBecomeVip;

  @NonNull
  public final RelativeLayout rlPrivacyAgreement;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvOpenVipTitle;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipExp;

  /**
   * This class never assigns the field, so it stays null unless a subclass writes it. As a boxed
   * Boolean, null and false are different values for callers of getShowVipEntrance.
   */
  @Bindable
  protected Boolean mShowVipEntrance;

  /**
   * The views arrive already resolved from the caller, and nothing here looks them up or checks
   * them. _localFieldCount is handed to ViewDataBinding unchanged and sizes its table of observed
   * fields.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFeedback, FrameLayout flKbPreSet, FrameLayout flOnlineService,
      ImageView ivSetting, ImageView ivUserAvatar, LinearLayout llUserId, TextView modeFemale,
      TextView modeMale, RelativeLayout rlAboutKeyboard, RelativeLayout rlBecomeVip,
      RelativeLayout rlPrivacyAgreement, TextView tvOpenVip, TextView tvOpenVipTitle,
      TextView tvUserId, TextView tvUserName, TextView tvVipExp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFeedback = flFeedback;
    this.flKbPreSet = flKbPreSet;
    this.flOnlineService = flOnlineService;
    this.ivSetting = ivSetting;
    this.ivUserAvatar = ivUserAvatar;
    this.llUserId = llUserId;
    this.modeFemale = modeFemale;
    this.modeMale = modeMale;
    this.rlAboutKeyboard = rlAboutKeyboard;
    this.rlBecomeVip = rlBecomeVip;
    this.rlPrivacyAgreement = rlPrivacyAgreement;
    this.tvOpenVip = tvOpenVip;
    this.tvOpenVipTitle = tvOpenVipTitle;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvVipExp = tvVipExp;
  }

  /**
   * The concrete binding decides how the value is stored and shown. The getter below only reads
   * the field.
   */
  public abstract void setShowVipEntrance(@Nullable Boolean showVipEntrance);

  @Nullable
  public Boolean getShowVipEntrance() {
    return mShowVipEntrance;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given layout params derived
   * from a parent.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a hierarchy inflated from this layout, and the result is cast to
   * FragmentMineBinding.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The annotation allows null as the component. The non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent() here instead.
   */
  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMineBinding) inflateInternal(inflater, R.layout.r_ae6cbfd9e53fce74ed87ddb7, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMineBinding) inflateInternal(inflater, R.layout.r_ae6cbfd9e53fce74ed87ddb7, null, false, component);
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding) bind(component, view, R.layout.r_ae6cbfd9e53fce74ed87ddb7);
  }
}
