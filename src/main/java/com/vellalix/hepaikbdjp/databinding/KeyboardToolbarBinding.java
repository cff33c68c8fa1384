/*
 * Gives typed access to the views of a keyboard toolbar layout whose root is a RelativeLayout.
 * inflate creates the tree from a fixed layout resource and passes its root to bind. bind finds
 * twelve required children by id and throws at the first one that is missing; otherwise it builds
 * a binding that never changes. The root itself is exposed twice, as rootView and as rlContainer.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class KeyboardToolbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTabPrologue;

  @NonNull
  public final FrameLayout flTabReply;

  @NonNull
  public final FrameLayout flTabScreenShot;

  @NonNull
  public final ImageView ivChangeIm;

  @NonNull
  public final ImageView ivShowInputMethodView;

  @NonNull
  public final ImageView ivSwitchSetting;

  @NonNull
  public final ImageView ivVoiceChanger;

  @NonNull
  public final LinearLayout llHelpReply;

  @NonNull
  public final ImageView panelPointer;

  /**
   * The same object as rootView. bind assigns it from a cast of the root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvPrologue;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTabScreenShot;

  /**
   * Only stores references. bind is what guarantees that every field is non-null and belongs to
   * one tree.
   */
  public KeyboardToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flTabPrologue, @NonNull FrameLayout flTabReply,
      @NonNull FrameLayout flTabScreenShot, @NonNull ImageView ivChangeIm,
      @NonNull ImageView ivShowInputMethodView, @NonNull ImageView ivSwitchSetting,
      @NonNull ImageView ivVoiceChanger, @NonNull LinearLayout llHelpReply,
      @NonNull ImageView panelPointer, @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvPrologue, @NonNull TextView tvReply, @NonNull TextView tvTabScreenShot) {
    this.rootView = rootView;
    this.flTabPrologue = flTabPrologue;
    this.flTabReply = flTabReply;
    this.flTabScreenShot = flTabScreenShot;
    this.ivChangeIm = ivChangeIm;
    this.ivShowInputMethodView = ivShowInputMethodView;
    this.ivSwitchSetting = ivSwitchSetting;
    this.ivVoiceChanger = ivVoiceChanger;
    this.llHelpReply = llHelpReply;
    this.panelPointer = panelPointer;
    this.rlContainer = rlContainer;
    this.tvPrologue = tvPrologue;
    this.tvReply = tvReply;
    this.tvTabScreenShot = tvTabScreenShot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create fitting LayoutParams. The attach is done by
    // hand, so that bind receives the toolbar's root and not parent.
    View root = inflater.inflate(R.layout.r_886c6b8f53116a53b68b7cb6, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the toolbar layout's root and a RelativeLayout. The lookups search only its
   * descendants, so an id on rootView itself is never matched by them.
   */
  @NonNull
  public static KeyboardToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // If iv_voice_changer is missing, the six lookups before it succeed and the block exits with
    // id set to R.id.iv_voice_changer. The thrown message then names that resource, and later ids
    // such as tv_reply are never checked.
    missingId: {
      id = R.id.fl_tab_prologue;
      FrameLayout flTabPrologue = ViewBindings.findChildViewById(rootView, id);
      if (flTabPrologue == null) {
        break missingId;
      }

      id = R.id.fl_tab_reply;
      FrameLayout flTabReply = ViewBindings.findChildViewById(rootView, id);
      if (flTabReply == null) {
        break missingId;
      }

      id = R.id.fl_tab_screen_shot;
      FrameLayout flTabScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (flTabScreenShot == null) {
        break missingId;
      }

      id = R.id.iv_change_im;
      ImageView ivChangeIm = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeIm == null) {
        break missingId;
      }

      id = R.id.iv_show_input_method_view;
      ImageView ivShowInputMethodView = ViewBindings.findChildViewById(rootView, id);
      if (ivShowInputMethodView == null) {
        break missingId;
      }

      id = R.id.iv_switch_setting;
      ImageView ivSwitchSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchSetting == null) {
        break missingId;
      }

      id = R.id.iv_voice_changer;
      ImageView ivVoiceChanger = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceChanger == null) {
        break missingId;
      }

      id = R.id.ll_help_reply;
      LinearLayout llHelpReply = ViewBindings.findChildViewById(rootView, id);
      if (llHelpReply == null) {
        break missingId;
      }

      id = R.id.panel_pointer;
      ImageView panelPointer = ViewBindings.findChildViewById(rootView, id);
      if (panelPointer == null) {
        break missingId;
      }

      // The root is taken directly instead of being searched for, because findChildViewById looks
      // only among descendants and would not return rootView. The cast runs before the last three
      // lookups, so a non-RelativeLayout root fails with ClassCastException even if a later child
      // is missing.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tv_prologue;
      TextView tvPrologue = ViewBindings.findChildViewById(rootView, id);
      if (tvPrologue == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_tab_screen_shot;
      TextView tvTabScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (tvTabScreenShot == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. rootView and rlContainer are passed as the
      // same object.
      return new KeyboardToolbarBinding((RelativeLayout) rootView, flTabPrologue,
          flTabReply, flTabScreenShot, ivChangeIm, ivShowInputMethodView, ivSwitchSetting,
          ivVoiceChanger, llHelpReply, panelPointer, rlContainer, tvPrologue, tvReply,
          tvTabScreenShot);
    }
    // Converts the id that failed into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
