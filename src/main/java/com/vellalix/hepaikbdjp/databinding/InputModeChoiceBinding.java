/*
 * Binds a ConstraintLayout-rooted layout with two image views and a RecyclerView, and also exposes
 * the root as rlSettingContainer. inflate creates the tree and hands it to bind. bind looks up
 * each child in order and casts the root, then either returns the holder or throws a
 * NullPointerException naming the first child ID it could not find. Nothing here gives the
 * RecyclerView an adapter or layout manager.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class InputModeChoiceBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImChoiceBack;

  @NonNull
  public final ImageView ivSwitchInputMethod;

  /**
   * Refers to the same ConstraintLayout as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout rlSettingContainer;

  @NonNull
  public final RecyclerView rvImMode;

  public InputModeChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImChoiceBack, @NonNull ImageView ivSwitchInputMethod,
      @NonNull ConstraintLayout rlSettingContainer, @NonNull RecyclerView rvImMode) {
    this.rootView = rootView;
    this.ivImChoiceBack = ivImChoiceBack;
    this.ivSwitchInputMethod = ivSwitchInputMethod;
    this.rlSettingContainer = rlSettingContainer;
    this.rvImMode = rvImMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputModeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to generate params from, and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputModeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r_823191937f35a767266f8aae, parent, false);
    if (attachToParent) {
      // The root is attached by hand after inflation; the binding below is built from the same
      // root whether or not it was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputModeChoiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_im_choice_back;
      ImageView ivImChoiceBack = ViewBindings.findChildViewById(rootView, id);
      if (ivImChoiceBack == null) {
        break missingId;
      }

      id = R.id.iv_switch_input_method;
      ImageView ivSwitchInputMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchInputMethod == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up, since findChildViewById only searches beneath
      // rootView. Although it sits between the two lookups, it cannot yield null.
      ConstraintLayout rlSettingContainer = (ConstraintLayout) rootView;

      id = R.id.rv_im_mode;
      RecyclerView rvImMode = ViewBindings.findChildViewById(rootView, id);
      if (rvImMode == null) {
        break missingId;
      }

      // Both the first argument and rlSettingContainer are the root, and a root that is not a
      // ConstraintLayout has already failed at the cast above.
      return new InputModeChoiceBinding((ConstraintLayout) rootView, ivImChoiceBack,
          ivSwitchInputMethod, rlSettingContainer, rvImMode);
    }
    // id holds iv_im_choice_back, iv_switch_input_method or rv_im_mode, whichever lookup broke out
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
