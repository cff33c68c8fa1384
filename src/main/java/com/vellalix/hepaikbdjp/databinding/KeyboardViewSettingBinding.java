/*
 * Binds the keyboard_view_setting layout, whose root is a ConstraintLayout, to typed, final view
 * fields. inflate builds the tree unattached, optionally adds it to a parent, and passes the root
 * to bind. bind looks up four children by id, in a fixed order, and throws on the first missing
 * one. The root fills both rootView and rlSettingContainer, and the layout-change button is typed
 * as RoundedTextView from the shared base view package.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrivio.base.view.rounded.RoundedTextView;
import com.vellalix.hepaikbdjp.R;

public final class KeyboardViewSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSettingItems;

  /**
   * Same ConstraintLayout as rootView, since bind fills both from the root.
   */
  @NonNull
  public final ConstraintLayout rlSettingContainer;

  /**
   * The lookup casts to RoundedTextView, so the layout must declare that class under
   * tv_change_kb_layout.
   */
  @NonNull
  public final RoundedTextView tvChangeKbLayout;

  @NonNull
  public final TextView tvKeyboardSettingTitle;

  public KeyboardViewSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llSettingItems, @NonNull ConstraintLayout rlSettingContainer,
      @NonNull RoundedTextView tvChangeKbLayout, @NonNull TextView tvKeyboardSettingTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llSettingItems = llSettingItems;
    this.rlSettingContainer = rlSettingContainer;
    this.tvChangeKbLayout = tvChangeKbLayout;
    this.tvKeyboardSettingTitle = tvKeyboardSettingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardViewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from its layout_ attributes, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardViewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater never attaches, it returns the root itself, which bind needs; attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.keyboard_view_setting, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent must be given to
    // attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardViewSettingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups stop at the first view not found, and only that view's id reaches the exception.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_setting_items;
      LinearLayout llSettingItems = ViewBindings.findChildViewById(rootView, id);
      if (llSettingItems == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because the child search skips it; a root of
      // another class throws ClassCastException.
      ConstraintLayout rlSettingContainer = (ConstraintLayout) rootView;

      id = R.id.tv_change_kb_layout;
      RoundedTextView tvChangeKbLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeKbLayout == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_setting_title;
      TextView tvKeyboardSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardSettingTitle == null) {
        break missingId;
      }

      return new KeyboardViewSettingBinding((ConstraintLayout) rootView, ivBack, llSettingItems,
          rlSettingContainer, tvChangeKbLayout, tvKeyboardSettingTitle);
    }
    // id is left at the failed lookup, for example R.id.tv_keyboard_setting_title when the three
    // lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
