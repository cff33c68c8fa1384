/*
 * Binds a layout whose root is a RelativeLayout holding an ImageView and a TextView, exposing them
 * as final fields. inflate builds the tree from its layout resource and hands the root to bind.
 * bind finds both children by id and returns the binding, or throws naming the first missing one.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class ItemIconDescBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  public ItemIconDescBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it provide layout params while the inflated root, not the
    // parent, is returned for bind. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.r_86a0f0628425c595dc37c99c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconDescBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after both lookups pass. A root of another
      // type therefore fails with ClassCastException, not with the missing-view error.
      return new ItemIconDescBinding((RelativeLayout) rootView, ivIcon, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
