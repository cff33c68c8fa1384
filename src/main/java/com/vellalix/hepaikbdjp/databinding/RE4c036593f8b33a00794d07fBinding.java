/*
 * Gives typed access to the views of one inflated layout. Both inflate overloads build the tree
 * and pass its root to bind, which resolves each required child in a fixed order and throws naming
 * the first ID it cannot find; after that the binding only holds references.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class RE4c036593f8b33a00794d07fBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout clImModeContainer;

  @NonNull
  public final ImageView ivImMode;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  public RE4c036593f8b33a00794d07fBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImModeContainer, @NonNull ImageView ivImMode,
      @NonNull ImageView ivSelect, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clImModeContainer = clImModeContainer;
    this.ivImMode = ivImMode;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RE4c036593f8b33a00794d07fBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RE4c036593f8b33a00794d07fBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the parent supply layout params while the call still
    // returns the layout's own root. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.r_e4c036593f8b33a00794d07f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RE4c036593f8b33a00794d07fBinding bind(@NonNull View rootView) {
    // Runs before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
    // before any missing child is reported.
    ConstraintLayout clImModeContainer = (ConstraintLayout) rootView;

    int id;
    // Each step sets id before searching, so on a break id names the first missing view; if
    // iv_select is absent, the message reports iv_select.
    missingId: {
      id = R.id.iv_im_mode;
      ImageView ivImMode = ViewBindings.findChildViewById(rootView, id);
      if (ivImMode == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RE4c036593f8b33a00794d07fBinding((ConstraintLayout) rootView,
          clImModeContainer, ivImMode, ivSelect, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
