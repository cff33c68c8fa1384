/*
 * Binds a layout whose root is a LinearLayout holding an AppCompatImageView and a TextView,
 * exposing both as final fields. inflate creates the tree from its layout resource and passes the
 * root to bind. bind finds the two children and builds the binding, or throws if either is absent.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class ItemBenefitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBenefitIcon;

  @NonNull
  public final TextView tvBenefitTitle;

  public ItemBenefitBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBenefitIcon, @NonNull TextView tvBenefitTitle) {
    this.rootView = rootView;
    this.ivBenefitIcon = ivBenefitIcon;
    this.tvBenefitTitle = tvBenefitTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while inflate still returns the inflated root, because
    // attachToParent is passed as false here. Attaching is done afterward, and then only if
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.r_84b126a98e174f40ccaaf5e7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // The icon is looked up first, so if both views are missing, the error names iv_benefit_icon.
    // The cast to LinearLayout happens only once both children are found.
    missingId: {
      id = R.id.iv_benefit_icon;
      AppCompatImageView ivBenefitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitIcon == null) {
        break missingId;
      }

      id = R.id.tv_benefit_title;
      TextView tvBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitTitle == null) {
        break missingId;
      }

      return new ItemBenefitBinding((LinearLayout) rootView, ivBenefitIcon,
          tvBenefitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
