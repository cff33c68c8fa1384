/*
 * Binds a LinearLayout-rooted item layout with two image views and one text view, all required.
 * inflate creates the root detached and optionally adds it to the parent. bind then resolves
 * iv_cut, iv_emoji and tv_personal_setting in that order and throws on the first one missing.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

/**
 * Views of a draggable persona setting item.
 */
public final class ItemPersonalSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCut;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final TextView tvPersonalSetting;

  public ItemPersonalSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCut,
      @NonNull ImageView ivEmoji, @NonNull TextView tvPersonalSetting) {
    this.rootView = rootView;
    this.ivCut = ivCut;
    this.ivEmoji = ivEmoji;
    this.tvPersonalSetting = tvPersonalSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent. If attachToParent is true and
    // parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_personal_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight past the constructor call to the
    // error path.
    missingId: {
      id = R.id.iv_cut;
      ImageView ivCut = ViewBindings.findChildViewById(rootView, id);
      if (ivCut == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.tv_personal_setting;
      TextView tvPersonalSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalSetting == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemPersonalSettingBinding((LinearLayout) rootView, ivCut, ivEmoji,
          tvPersonalSetting);
    }
    // For example, if iv_cut is absent, id still holds R.id.iv_cut and the message names it. The
    // other two ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
