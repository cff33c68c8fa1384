/*
 * Inflates a layout with a RoundedRelativeLayout root and binds an AppCompatImageView and a
 * TextView found by id. The root is stored twice, as rootView and rlContainer, so both fields hold
 * one view. bind looks the two ids up in order and throws a NullPointerException naming the first
 * missing one rather than returning a partial binding.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrivio.base.view.rounded.RoundedRelativeLayout;
import com.vellalix.hepaikbdjp.R;

public final class PersonalSettingEntryBinding implements ViewBinding {
  @NonNull
  public final RoundedRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmoji;

  @NonNull
  public final RoundedRelativeLayout rlContainer;

  @NonNull
  public final TextView tvPersonalSetting;

  public PersonalSettingEntryBinding(@NonNull RoundedRelativeLayout rootView,
      @NonNull AppCompatImageView ivEmoji, @NonNull RoundedRelativeLayout rlContainer,
      @NonNull TextView tvPersonalSetting) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
    this.rlContainer = rlContainer;
    this.tvPersonalSetting = tvPersonalSetting;
  }

  @Override
  @NonNull
  public RoundedRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalSettingEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalSettingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated root itself. The separate
    // addView step runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.r_607e27e35f0895c4632d4b6b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalSettingEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_emoji;
      AppCompatImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing iv_emoji is therefore reported before the
      // root's type is checked, while a root of the wrong type fails here before
      // tv_personal_setting is looked up.
      RoundedRelativeLayout rlContainer = (RoundedRelativeLayout) rootView;

      id = R.id.tv_personal_setting;
      TextView tvPersonalSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalSetting == null) {
        break missingId;
      }

      return new PersonalSettingEntryBinding((RoundedRelativeLayout) rootView, ivEmoji,
          rlContainer, tvPersonalSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
