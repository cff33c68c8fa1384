/*
 * Holds typed references to the child views of one ConstraintLayout-rooted layout. inflate builds
 * the view tree from the layout resource and passes its root to bind. bind finds each required
 * child beneath that root and returns a holder, or throws naming the first child ID it could not
 * find. Callers reach the views through the final fields and use getRoot as the top view.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrivio.base.view.rounded.RoundedLinearLayout;
import com.vellalix.hepaikbdjp.R;

public final class CloseAccountBinding implements ViewBinding {
  /**
   * This is the same ConstraintLayout that bind received, and getRoot returns it unchanged.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RoundedLinearLayout llCloseAccountDesc;

  @NonNull
  public final RelativeLayout rlAgreement;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final AppCompatTextView tvCloseAccount;

  @NonNull
  public final View viewAgree;

  /**
   * Only stores the references and does no lookups, so views passed from a different tree give a
   * holder whose fields do not match its root.
   */
  public CloseAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAgree, @NonNull AppCompatImageView ivBack,
      @NonNull RoundedLinearLayout llCloseAccountDesc, @NonNull RelativeLayout rlAgreement,
      @NonNull TextView tvAgree, @NonNull AppCompatTextView tvCloseAccount,
      @NonNull View viewAgree) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.ivBack = ivBack;
    this.llCloseAccountDesc = llCloseAccountDesc;
    this.rlAgreement = rlAgreement;
    this.tvAgree = tvAgree;
    this.tvCloseAccount = tvCloseAccount;
    this.viewAgree = viewAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. The inflater still uses parent to build the root's
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.r_80649709149a752803b000a0, parent, false);
    // When attachToParent is true, parent must be non-null for addView to be called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from this labelled block skips the return and lands on the throw, with id still
    // holding the ID that failed.
    missingId: {
      // Order decides the message: if cb_agree and view_agree were both absent, cb_agree is
      // reported because it is checked first.
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_close_account_desc;
      RoundedLinearLayout llCloseAccountDesc = ViewBindings.findChildViewById(rootView, id);
      if (llCloseAccountDesc == null) {
        break missingId;
      }

      id = R.id.rl_agreement;
      RelativeLayout rlAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_close_account;
      AppCompatTextView tvCloseAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseAccount == null) {
        break missingId;
      }

      id = R.id.view_agree;
      View viewAgree = ViewBindings.findChildViewById(rootView, id);
      if (viewAgree == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // raises ClassCastException here, after every child was found.
      return new CloseAccountBinding((ConstraintLayout) rootView, cbAgree, ivBack,
          llCloseAccountDesc, rlAgreement, tvAgree, tvCloseAccount, viewAgree);
    }
    // getResourceName turns the int ID into its full name in package:type/entry form, so the
    // message ends in something like id/tv_agree rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
