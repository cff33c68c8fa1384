/*
 * Binds a small item layout whose root is a RoundedLinearLayout holding an ImageView and a
 * TextView. The inflate methods build the tree and pass its root to bind. bind finds the two
 * children by id, reuses the root as rlTag, and throws naming the first missing id.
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

import com.ixrivio.base.view.rounded.RoundedLinearLayout;
import com.vellalix.hepaikbdjp.R;

public final class TagItemBinding implements ViewBinding {
  public final RoundedLinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteAdd;

  /**
   * This is the same object as rootView: bind assigns the cast root here rather than looking it
   * up.
   */
  @NonNull
  public final RoundedLinearLayout rlTag;

  @NonNull
  public final TextView tvName;

  public TagItemBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull ImageView ivDeleteAdd, @NonNull RoundedLinearLayout rlTag,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDeleteAdd = ivDeleteAdd;
    this.rlTag = rlTag;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null since addView is called on it. attach
    // stays false in inflate so the add happens only there.
    View root = inflater.inflate(R.layout.r_c8b1780a20873cb38b9a22ab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_delete_add;
      ImageView ivDeleteAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAdd == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches only beneath it, hence the
      // cast. A root of another type throws ClassCastException.
      RoundedLinearLayout rlTag = (RoundedLinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new TagItemBinding((RoundedLinearLayout) rootView, ivDeleteAdd,
          rlTag, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
