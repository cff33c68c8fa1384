/*
 * Binds a LinearLayout-rooted layout holding an image view and a text view, with the root itself
 * also exposed as llContainer. inflate builds the tree and bind fetches the two children. A
 * missing child ends in a NullPointerException naming its ID.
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

public final class IconNameItemBinding implements ViewBinding {
  /**
   * This is the same object as llContainer, so both fields refer to the layout's top view.
   */
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvName;

  public IconNameItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayout llContainer,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llContainer = llContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the root is added to it below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.r_7e5e00786650df40e87bf921, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconNameItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Taken by casting rather than by lookup, because findChildViewById searches only views
      // beneath rootView and this container is the root itself. It therefore needs no null check.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llContainer.
      return new IconNameItemBinding((LinearLayout) rootView, ivIcon, llContainer,
          tvName);
    }
    // Reached only through a break, so id names whichever of iv_icon or tv_name was checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
