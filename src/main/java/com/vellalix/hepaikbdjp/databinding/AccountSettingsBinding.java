/*
 * Holds typed references to the views of a layout whose root is a NestedScrollView, so callers can
 * reach each row, label and divider without their own lookups. An instance comes from inflate,
 * which builds the view tree from the layout resource and hands its root to bind, or from bind
 * directly on a tree that is already inflated. bind resolves all 28 child views by ID and builds
 * the object only when every one is found; otherwise it throws. Every field is final and set once
 * in the constructor, so an instance refers to one fixed view tree.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrivio.base.view.rounded.RoundedLinearLayout;
import com.vellalix.hepaikbdjp.R;
import com.vellalix.hepaikbdjp.view.LogoutTextView;

public final class AccountSettingsBinding implements ViewBinding {
  /**
   * The scrolling root of the layout, the same object passed to bind. getRoot returns it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final RoundedLinearLayout llAppInfo;

  @NonNull
  public final RoundedLinearLayout llSettings;

  @NonNull
  public final RelativeLayout rlAboutKeyboard;

  @NonNull
  public final RelativeLayout rlHuawei;

  @NonNull
  public final RelativeLayout rlNickName;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlPrivacyAgreement;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlUserAgreement;

  @NonNull
  public final RelativeLayout rlVersionUpdate;

  @NonNull
  public final RelativeLayout rlVipId;

  @NonNull
  public final RelativeLayout rlWechat;

  @NonNull
  public final TextView tvAboutTitle;

  @NonNull
  public final TextView tvCloseAccount;

  @NonNull
  public final TextView tvCopyVipId;

  @NonNull
  public final TextView tvHuawei;

  /**
   * Declared as the app's own LogoutTextView rather than TextView, so the layout must use that
   * class under tv_logout.
   */
  @NonNull
  public final LogoutTextView tvLogout;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTip;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final View viewAgreementTopDivider;

  @NonNull
  public final View viewHuaweiDivider;

  @NonNull
  public final View viewPhoneDivider;

  @NonNull
  public final View vwBackDoor;

  /**
   * Stores the views exactly as given, without checking them. Only bind ensures that each one was
   * found under the root, so a direct caller must supply matching, non-null views itself.
   */
  public AccountSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivGo,
      @NonNull RoundedLinearLayout llAppInfo, @NonNull RoundedLinearLayout llSettings,
      @NonNull RelativeLayout rlAboutKeyboard, @NonNull RelativeLayout rlHuawei,
      @NonNull RelativeLayout rlNickName, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlPrivacyAgreement, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlUserAgreement, @NonNull RelativeLayout rlVersionUpdate,
      @NonNull RelativeLayout rlVipId, @NonNull RelativeLayout rlWechat,
      @NonNull TextView tvAboutTitle, @NonNull TextView tvCloseAccount,
      @NonNull TextView tvCopyVipId, @NonNull TextView tvHuawei, @NonNull LogoutTextView tvLogout,
      @NonNull TextView tvNickName, @NonNull TextView tvPhone, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdateTip, @NonNull TextView tvWechat,
      @NonNull View viewAgreementTopDivider, @NonNull View viewHuaweiDivider,
      @NonNull View viewPhoneDivider, @NonNull View vwBackDoor) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivGo = ivGo;
    this.llAppInfo = llAppInfo;
    this.llSettings = llSettings;
    this.rlAboutKeyboard = rlAboutKeyboard;
    this.rlHuawei = rlHuawei;
    this.rlNickName = rlNickName;
    this.rlPhone = rlPhone;
    this.rlPrivacyAgreement = rlPrivacyAgreement;
    this.rlTitle = rlTitle;
    this.rlUserAgreement = rlUserAgreement;
    this.rlVersionUpdate = rlVersionUpdate;
    this.rlVipId = rlVipId;
    this.rlWechat = rlWechat;
    this.tvAboutTitle = tvAboutTitle;
    this.tvCloseAccount = tvCloseAccount;
    this.tvCopyVipId = tvCopyVipId;
    this.tvHuawei = tvHuawei;
    this.tvLogout = tvLogout;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.tvUpdateTip = tvUpdateTip;
    this.tvWechat = tvWechat;
    this.viewAgreementTopDivider = viewAgreementTopDivider;
    this.viewHuaweiDivider = viewHuaweiDivider;
    this.viewPhoneDivider = viewPhoneDivider;
    this.vwBackDoor = vwBackDoor;
  }

  /**
   * Narrows the return type of ViewBinding's View-returning getRoot, so callers get
   * NestedScrollView methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent. The root gets no layout params from a container and is left detached, for
   * the caller to place.
   */
  @NonNull
  public static AccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the root
    // from parent while keeping it detached. Attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.r_2081130a12dda44a0dce2d77, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent the error names the
      // earliest in this sequence. For example, if both iv_go and tv_logout are missing, the
      // exception reports iv_go.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.ll_app_info;
      RoundedLinearLayout llAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAppInfo == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      RoundedLinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.rl_about_keyboard;
      RelativeLayout rlAboutKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutKeyboard == null) {
        break missingId;
      }

      id = R.id.rl_huawei;
      RelativeLayout rlHuawei = ViewBindings.findChildViewById(rootView, id);
      if (rlHuawei == null) {
        break missingId;
      }

      id = R.id.rl_nick_name;
      RelativeLayout rlNickName = ViewBindings.findChildViewById(rootView, id);
      if (rlNickName == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_privacy_agreement;
      RelativeLayout rlPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_user_agreement;
      RelativeLayout rlUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAgreement == null) {
        break missingId;
      }

      id = R.id.rl_version_update;
      RelativeLayout rlVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlVersionUpdate == null) {
        break missingId;
      }

      id = R.id.rl_vip_id;
      RelativeLayout rlVipId = ViewBindings.findChildViewById(rootView, id);
      if (rlVipId == null) {
        break missingId;
      }

      id = R.id.rl_wechat;
      RelativeLayout rlWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlWechat == null) {
        break missingId;
      }

      id = R.id.tv_about_title;
      TextView tvAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTitle == null) {
        break missingId;
      }

      id = R.id.tv_close_account;
      TextView tvCloseAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseAccount == null) {
        break missingId;
      }

      id = R.id.tv_copy_vip_id;
      TextView tvCopyVipId = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyVipId == null) {
        break missingId;
      }

      id = R.id.tv_huawei;
      TextView tvHuawei = ViewBindings.findChildViewById(rootView, id);
      if (tvHuawei == null) {
        break missingId;
      }

      // The result is assigned to a LogoutTextView variable, so a view of another class under
      // tv_logout makes bind throw ClassCastException here rather than return.
      id = R.id.tv_logout;
      LogoutTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_tip;
      TextView tvUpdateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTip == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.view_agreement_top_divider;
      View viewAgreementTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewAgreementTopDivider == null) {
        break missingId;
      }

      id = R.id.view_huawei_divider;
      View viewHuaweiDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewHuaweiDivider == null) {
        break missingId;
      }

      id = R.id.view_phone_divider;
      View viewPhoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneDivider == null) {
        break missingId;
      }

      id = R.id.vw_back_door;
      View vwBackDoor = ViewBindings.findChildViewById(rootView, id);
      if (vwBackDoor == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeed. The cast requires the root itself to be a
      // NestedScrollView; any other root type throws ClassCastException.
      return new AccountSettingsBinding((NestedScrollView) rootView, ivBack, ivGo,
          llAppInfo, llSettings, rlAboutKeyboard, rlHuawei, rlNickName, rlPhone,
          rlPrivacyAgreement, rlTitle, rlUserAgreement, rlVersionUpdate, rlVipId, rlWechat,
          tvAboutTitle, tvCloseAccount, tvCopyVipId, tvHuawei, tvLogout, tvNickName, tvPhone,
          tvTitle, tvUpdateTip, tvWechat, viewAgreementTopDivider, viewHuaweiDivider,
          viewPhoneDivider, vwBackDoor);
    }
    // id still holds the ID of the failed lookup, because each step assigns it before searching.
    // getResourceName turns it into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if rl_phone is absent the message ends in id/rl_phone, which points straight at
    // the layout entry to restore.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
