/*
 * Binds a settings row whose root is a RoundedConstraintLayout containing an icon and a count
 * text. bind casts the root first, then finds iv_setting and tv_mine_setting_num in that order and
 * throws with the name of the first one absent. The root is reused as clContainer, so rootView and
 * clContainer are the same object.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrivio.base.view.rounded.RoundedConstraintLayout;
import com.vellalix.hepaikbdjp.R;

/**
 * View binding for r_f69bf609a1fa5c23a06e729b.xml.
 */
public final class MineSettingItemBinding implements ViewBinding {
  public final RoundedConstraintLayout rootView;

  @NonNull
  public final RoundedConstraintLayout clContainer;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvMineSettingNum;

  public MineSettingItemBinding(RoundedConstraintLayout rootView,
      RoundedConstraintLayout clContainer, ImageView ivSetting,
      TextView tvMineSettingNum) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivSetting = ivSetting;
    this.tvMineSettingNum = tvMineSettingNum;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row's own root. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.r_f69bf609a1fa5c23a06e729b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSettingItemBinding bind(@NonNull View rootView) {
    int id;

    RoundedConstraintLayout resultView = (RoundedConstraintLayout) rootView;

    // Each id assignment comes before its lookup, so after a break id names the missing view. For
    // example, if ivSetting is found but tv_mine_setting_num is absent, the message names
    // tv_mine_setting_num.
    missingId: {
      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tv_mine_setting_num;
      TextView tvMineSettingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSettingNum == null) {
        break missingId;
      }

      return new MineSettingItemBinding((RoundedConstraintLayout) rootView, resultView, ivSetting,
          tvMineSettingNum);
    }
    // getResourceName converts the numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
