/*
 * Declares the home screen's data binding: final references to twenty-six views, among them one
 * nested binding and several custom views, plus three nullable Boolean variables for the layout.
 * The static inflate and bind methods delegate to ViewDataBinding, which resolves the concrete
 * subclass for this layout ID, and the constructor only stores the views that subclass passes in.
 * Variable values come in only through the abstract setters, while the getters read back the
 * protected m-fields. A setter therefore has to assign its field for the matching getter to
 * reflect it.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellalix.hepaikbdjp.R;
import com.vellalix.hepaikbdjp.view.CarouselView;
import com.vellalix.hepaikbdjp.view.CountdownTimeView;
import com.vellalix.hepaikbdjp.view.floatview.FloatingView;

/**
 * Data binding for r_f9aa261d72791eec6f7c376d.xml.
 */
public abstract class HomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout clScreenShotReplay;

  @NonNull
  public final FrameLayout clUnpaid;

  @NonNull
  public final FrameLayout flVoiceChanger;

  @NonNull
  public final FloatingView floatingMx;

  /**
   * This holds the binding of an included layout rather than a view, so the views inside it are
   * reached through this object.
   */
  @NonNull
  public final NewbieWelfareBinding inNewbieWelfare;

  @NonNull
  public final ImageView ivBecomeVip;

  @NonNull
  public final ImageView ivExperienceKb;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final ImageView ivMentorBanner;

  @NonNull
  public final ImageView ivOnlineService;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llCtContainer;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final CarouselView personaHero;

  @NonNull
  public final TextView rankStatus;

  @NonNull
  public final FrameLayout rlIntimacySetting;

  @NonNull
  public final FrameLayout rlLookTutorial;

  @NonNull
  public final RecyclerView rvKeyboard;

  @NonNull
  public final RecyclerView todayReplyList;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvManagerKeyboard;

  @NonNull
  public final TextView tvMorePersonas;

  @NonNull
  public final CountdownTimeView tvUnpaidCountdown;

  @NonNull
  public final TextView tvUnpaidPrice;

  @NonNull
  public final TextView tvUnpaidTitle;

  @NonNull
  public final TextView tvUse;

  /**
   * This is a boxed Boolean, so null is distinct from false; the field stays null until something
   * assigns it.
   */
  @Bindable
  protected Boolean mIsShowFloat;

  @Bindable
  protected Boolean mIsShowUnpaid;

  @Bindable
  protected Boolean mShowVipEntrance;

  /**
   * _localFieldCount is forwarded to ViewDataBinding and tells it how many observable local fields
   * the binding tracks. Every view argument is stored as given, with no null check.
   */
  public HomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout clScreenShotReplay, FrameLayout clUnpaid, FrameLayout flVoiceChanger,
      FloatingView floatingMx, NewbieWelfareBinding inNewbieWelfare, ImageView ivBecomeVip,
      ImageView ivExperienceKb, AppCompatImageView ivGift, ImageView ivMentorBanner, ImageView ivOnlineService,
      ImageView ivTitle, LinearLayout llCtContainer, NestedScrollView nestedScroll, CarouselView personaHero,
      TextView rankStatus, FrameLayout rlIntimacySetting, FrameLayout rlLookTutorial, RecyclerView rvKeyboard,
      RecyclerView todayReplyList, TextView tvIntimacy, TextView tvManagerKeyboard, TextView tvMorePersonas,
      CountdownTimeView tvUnpaidCountdown, TextView tvUnpaidPrice, TextView tvUnpaidTitle, TextView tvUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clScreenShotReplay = clScreenShotReplay;
    this.clUnpaid = clUnpaid;
    this.flVoiceChanger = flVoiceChanger;
    this.floatingMx = floatingMx;
    this.inNewbieWelfare = inNewbieWelfare;
    this.ivBecomeVip = ivBecomeVip;
    this.ivExperienceKb = ivExperienceKb;
    this.ivGift = ivGift;
    this.ivMentorBanner = ivMentorBanner;
    this.ivOnlineService = ivOnlineService;
    this.ivTitle = ivTitle;
    this.llCtContainer = llCtContainer;
    this.nestedScroll = nestedScroll;
    this.personaHero = personaHero;
    this.rankStatus = rankStatus;
    this.rlIntimacySetting = rlIntimacySetting;
    this.rlLookTutorial = rlLookTutorial;
    this.rvKeyboard = rvKeyboard;
    this.todayReplyList = todayReplyList;
    this.tvIntimacy = tvIntimacy;
    this.tvManagerKeyboard = tvManagerKeyboard;
    this.tvMorePersonas = tvMorePersonas;
    this.tvUnpaidCountdown = tvUnpaidCountdown;
    this.tvUnpaidPrice = tvUnpaidPrice;
    this.tvUnpaidTitle = tvUnpaidTitle;
    this.tvUse = tvUse;
  }

  /**
   * The method is abstract, so the concrete binding decides how the value reaches the views;
   * getIsShowFloat reflects the value only if that implementation assigns mIsShowFloat.
   */
  public abstract void setIsShowFloat(@Nullable Boolean isShowFloat);

  /**
   * Returns whatever mIsShowFloat currently holds, which is null if it was never assigned.
   */
  @Nullable
  public Boolean getIsShowFloat() {
    return mIsShowFloat;
  }

  public abstract void setIsShowUnpaid(@Nullable Boolean isShowUnpaid);

  @Nullable
  public Boolean getIsShowUnpaid() {
    return mIsShowUnpaid;
  }

  public abstract void setShowVipEntrance(@Nullable Boolean showVipEntrance);

  @Nullable
  public Boolean getShowVipEntrance() {
    return mShowVipEntrance;
  }

  /**
   * The overloads that take no component pass DataBindingUtil.getDefaultComponent() to the
   * deprecated variants, so all inflation goes through inflateInternal with this layout ID.
   */
  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (HomeLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.r_f9aa261d72791eec6f7c376d, null, false, _bindingComponent);
  }

  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // Unlike the view-binding classes in this package, attachToParent is passed straight to
    // inflateInternal, which handles attaching itself.
    return (HomeLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.r_f9aa261d72791eec6f7c376d, parent, attachToParent, _bindingComponent);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static HomeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Asks ViewDataBinding for the binding of this layout ID on view through the given component,
    // then casts the result to this type.
    return (HomeLayoutBinding)bind(_bindingComponent, view, R.layout.r_f9aa261d72791eec6f7c376d);
  }
}
