/*
 * Gives typed access to a layout whose root is a RoundedConstraintLayout holding an icon and two
 * text views. inflate builds the layout and passes it to bind, and bind finds the icon, hint and
 * name by id in that order. The root itself also serves as the container field, so only three
 * lookups can fail. A missing child makes bind throw with that child's resource name.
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

import com.ixrivio.base.view.rounded.RoundedConstraintLayout;
import com.vellalix.hepaikbdjp.R;

public final class ItemIconEntryBinding implements ViewBinding {
  @NonNull
  public final RoundedConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * The same object as root: bind passes rootView in for both, so changes made through either
   * field affect the same view.
   */
  @NonNull
  public final RoundedConstraintLayout rlContainer;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  public ItemIconEntryBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull RoundedConstraintLayout rlContainer,
      @NonNull TextView tvHint, @NonNull TextView tvName) {
    this.root = rootView;
    this.ivIcon = ivIcon;
    this.rlContainer = rlContainer;
    this.tvHint = tvHint;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemIconEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; adding the view is left to
    // the check below.
    View root = inflater.inflate(R.layout.r_50b10869b3f83836ec4bc771, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconEntryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The container is the root cast to its class, not an id lookup, so id is not updated here;
      // a root of another class throws a ClassCastException at this point, before any missing-view
      // message could be built.
      RoundedConstraintLayout rlContainer = (RoundedConstraintLayout) rootView;

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemIconEntryBinding((RoundedConstraintLayout) rootView, ivIcon,
          rlContainer, tvHint, tvName);
    }
    // Only the three id lookups can lead here, so the name is iv_icon, tv_hint or tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
