/*
 * Holds the login screen's views in public final fields once the layout is known to supply them.
 * inflate builds the layout and, if asked, adds it to the parent; bind looks up thirty-one
 * required children by ID, one after another in a fixed order. The first one absent ends the
 * lookup with a NullPointerException naming its resource, so later views are not looked up; when
 * all are present, the root, cast to ConstraintLayout, and the thirty-one views go to the
 * constructor in field order.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

/**
 * Views of the login screen: one-tap, SMS code and third-party login panels.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final FrameLayout frameLoading;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCodeLogin;

  /**
   * Bound as a plain LinearLayout; the layout must hold it even when the panel is hidden, since
   * bind requires every view.
   */
  @NonNull
  public final LinearLayout llHuaweiLogin;

  @NonNull
  public final LinearLayout llOneClickInfo;

  @NonNull
  public final LinearLayout llPhoneLogin;

  @NonNull
  public final LinearLayout llVerifyLogin;

  @NonNull
  public final LinearLayout llWechatLogin;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvChangeMobile;

  /**
   * tvCode1 to tvCode6 are six separate required fields; bind fails if the layout holds fewer of
   * them.
   */
  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final TextView tvCode3;

  @NonNull
  public final TextView tvCode4;

  @NonNull
  public final TextView tvCode5;

  @NonNull
  public final TextView tvCode6;

  @NonNull
  public final TextView tvCodeTarget;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvGetVerify;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobileService;

  @NonNull
  public final TextView tvMoreLogin;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any view class under view_agree satisfies bind.
   */
  @NonNull
  public final View viewAgree;

  /**
   * The parameters are positional and eighteen of them are TextViews, so swapping two in a call
   * still compiles but binds the wrong views; bind passes them in field order.
   */
  public ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull EditText etMobile, @NonNull EditText etVerifyCode, @NonNull FrameLayout frameLoading,
      @NonNull ImageView ivBack, @NonNull LinearLayout llBottom, @NonNull LinearLayout llCodeLogin,
      @NonNull LinearLayout llHuaweiLogin, @NonNull LinearLayout llOneClickInfo,
      @NonNull LinearLayout llPhoneLogin, @NonNull LinearLayout llVerifyLogin,
      @NonNull LinearLayout llWechatLogin, @NonNull TextView tvAgree,
      @NonNull TextView tvChangeMobile, @NonNull TextView tvCode1, @NonNull TextView tvCode2,
      @NonNull TextView tvCode3, @NonNull TextView tvCode4, @NonNull TextView tvCode5,
      @NonNull TextView tvCode6, @NonNull TextView tvCodeTarget, @NonNull TextView tvCountdown,
      @NonNull TextView tvGetVerify, @NonNull TextView tvHint, @NonNull TextView tvLogin,
      @NonNull TextView tvMobile, @NonNull TextView tvMobileService, @NonNull TextView tvMoreLogin,
      @NonNull TextView tvResend, @NonNull TextView tvTitle, @NonNull View viewAgree) {
    // Only assigns; the fields are final, so a binding never points at other views later.
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.etMobile = etMobile;
    this.etVerifyCode = etVerifyCode;
    this.frameLoading = frameLoading;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.llCodeLogin = llCodeLogin;
    this.llHuaweiLogin = llHuaweiLogin;
    this.llOneClickInfo = llOneClickInfo;
    this.llPhoneLogin = llPhoneLogin;
    this.llVerifyLogin = llVerifyLogin;
    this.llWechatLogin = llWechatLogin;
    this.tvAgree = tvAgree;
    this.tvChangeMobile = tvChangeMobile;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvCode5 = tvCode5;
    this.tvCode6 = tvCode6;
    this.tvCodeTarget = tvCodeTarget;
    this.tvCountdown = tvCountdown;
    this.tvGetVerify = tvGetVerify;
    this.tvHint = tvHint;
    this.tvLogin = tvLogin;
    this.tvMobile = tvMobile;
    this.tvMobileService = tvMobileService;
    this.tvMoreLogin = tvMoreLogin;
    this.tvResend = tvResend;
    this.tvTitle = tvTitle;
    this.viewAgree = viewAgree;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrower than the View that ViewBinding declares,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root comes back detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asks to attach, so the returned view is
    // the layout's root; a given parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with null this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the throw after a break names the view that was missing.
    int id;
    // Each null lookup breaks out of this labeled block, skipping the return; only a layout with
    // all thirty-one views reaches it.
    missingId: {
      id = R.id.cb_agree;
      // The result is cast to CheckBox on assignment; another view class under cb_agree throws
      // ClassCastException rather than the missing-view error.
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.frame_loading;
      FrameLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
      if (frameLoading == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Lookups run in field order, so the ID in an error is the first absent one in this list,
      // not necessarily the only one.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_code_login;
      LinearLayout llCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (llCodeLogin == null) {
        break missingId;
      }

      id = R.id.ll_huawei_login;
      LinearLayout llHuaweiLogin = ViewBindings.findChildViewById(rootView, id);
      if (llHuaweiLogin == null) {
        break missingId;
      }

      id = R.id.ll_one_click_info;
      LinearLayout llOneClickInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOneClickInfo == null) {
        break missingId;
      }

      id = R.id.ll_phone_login;
      LinearLayout llPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneLogin == null) {
        break missingId;
      }

      id = R.id.ll_verify_login;
      LinearLayout llVerifyLogin = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyLogin == null) {
        break missingId;
      }

      // Both third-party panels are looked up like the rest, so a layout without either one fails
      // bind.
      id = R.id.ll_wechat_login;
      LinearLayout llWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (llWechatLogin == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_change_mobile;
      TextView tvChangeMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMobile == null) {
        break missingId;
      }

      // The six code views are checked in number order, so when several are missing the error
      // names the lowest-numbered of them, unless an earlier view is missing too.
      id = R.id.tv_code1;
      TextView tvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tv_code2;
      TextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tv_code3;
      TextView tvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = R.id.tv_code4;
      TextView tvCode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode4 == null) {
        break missingId;
      }

      id = R.id.tv_code5;
      TextView tvCode5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode5 == null) {
        break missingId;
      }

      id = R.id.tv_code6;
      TextView tvCode6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode6 == null) {
        break missingId;
      }

      // tv_code_target is a separate ID from the six code views and is required on its own.
      id = R.id.tv_code_target;
      TextView tvCodeTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTarget == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_get_verify;
      TextView tvGetVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerify == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile_service;
      TextView tvMobileService = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileService == null) {
        break missingId;
      }

      id = R.id.tv_more_login;
      TextView tvMoreLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLogin == null) {
        break missingId;
      }

      // Like every lookup here, a miss ends the whole bind; this screen has no optional views.
      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_agree;
      // Any view type passes this lookup; only absence fails it.
      View viewAgree = ViewBindings.findChildViewById(rootView, id);
      if (viewAgree == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a ConstraintLayout, else
      // ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, cbAgree, etMobile, etVerifyCode,
          frameLoading, ivBack, llBottom, llCodeLogin, llHuaweiLogin, llOneClickInfo, llPhoneLogin,
          llVerifyLogin, llWechatLogin, tvAgree, tvChangeMobile, tvCode1, tvCode2, tvCode3, tvCode4,
          tvCode5, tvCode6, tvCodeTarget, tvCountdown, tvGetVerify, tvHint, tvLogin, tvMobile,
          tvMobileService, tvMoreLogin, tvResend, tvTitle, viewAgree);
    }
    // getResourceName resolves the failing ID to its name, for example one ending in id/tv_code4
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here at bind time keeps every field of a returned binding non-null, as its
    // annotations state.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
