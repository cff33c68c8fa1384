/*
 * Gives typed access to the nine required views of the login dialog layout: three frames, two
 * image views and four text views. Callers get an instance from inflate, which builds the tree and
 * hands it to bind, or call bind on a tree they already have. bind checks every id in declaration
 * order and throws for the first one absent, so a returned binding never holds a missing view.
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
 * Views of the login prompt dialog: agreement check, WeChat and phone login.
 */
public final class LoginAgreementDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPhoneLogin;

  @NonNull
  public final FrameLayout flWxLogin;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDeal;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWx;

  /**
   * Typed as FrameLayout; if the layout's view with this id were of another class, bind would fail
   * with ClassCastException when assigning the lookup result.
   */
  @NonNull
  public final FrameLayout vwDeal;

  /**
   * bind calls this only after all nine lookups succeed; a direct caller gets no such check.
   */
  public LoginAgreementDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPhoneLogin, @NonNull FrameLayout flWxLogin,
      @NonNull ImageView ivCheckbox, @NonNull ImageView ivClose, @NonNull TextView tvDeal,
      @NonNull TextView tvPhoneLogin, @NonNull TextView tvTitle, @NonNull TextView tvWx,
      @NonNull FrameLayout vwDeal) {
    this.rootView = rootView;
    this.flPhoneLogin = flPhoneLogin;
    this.flWxLogin = flWxLogin;
    this.ivCheckbox = ivCheckbox;
    this.ivClose = ivClose;
    this.tvDeal = tvDeal;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvTitle = tvTitle;
    this.tvWx = tvWx;
    this.vwDeal = vwDeal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginAgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A root made this way is not attached and got no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the dialog root; when attachToParent is true the
    // next step adds it, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.r_93858ae744af699667c84c76, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginAgreementDialogBinding bind(@NonNull View rootView) {
    int id;
    // The label gives every failed lookup one exit: break skips the constructor and lands on the
    // code that turns the last assigned id into a name.
    missingId: {
      id = R.id.fl_phone_login;
      FrameLayout flPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (flPhoneLogin == null) {
        break missingId;
      }

      id = R.id.fl_wx_login;
      FrameLayout flWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (flWxLogin == null) {
        break missingId;
      }

      id = R.id.iv_checkbox;
      ImageView ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_deal;
      TextView tvDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeal == null) {
        break missingId;
      }

      id = R.id.tv_phone_login;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.vw_deal;
      FrameLayout vwDeal = ViewBindings.findChildViewById(rootView, id);
      if (vwDeal == null) {
        break missingId;
      }

      return new LoginAgreementDialogBinding((LinearLayout) rootView, flPhoneLogin, flWxLogin,
          ivCheckbox, ivClose, tvDeal, tvPhoneLogin, tvTitle, tvWx, vwDeal);
    }
    // The message carries the full resource name, e.g. one ending in id/tv_wx when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
