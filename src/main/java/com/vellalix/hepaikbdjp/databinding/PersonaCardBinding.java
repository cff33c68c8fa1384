/*
 * Binds the views of a card layout whose root is a FrameLayout: one ShapeableImageView, two
 * ImageViews, four TextViews and one View of unspecified subtype. inflate builds the tree from a
 * fixed layout resource. bind then looks up the eight children by id in declaration order and
 * throws on the first one absent. Only after that does it cast the root and construct the binding,
 * which never changes.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.vellalix.hepaikbdjp.R;

public final class PersonaCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class in the layout satisfies it, and callers must cast it to
   * use subtype methods.
   */
  @NonNull
  public final View cardBackground;

  @NonNull
  public final ImageView ivAddedCheck;

  @NonNull
  public final ImageView ivAudience;

  @NonNull
  public final ShapeableImageView ivPersonal;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUseCountNum;

  /**
   * Only stores references. Non-null fields from one tree are guaranteed only when the instance
   * comes from bind.
   */
  public PersonaCardBinding(@NonNull FrameLayout rootView,
      @NonNull View cardBackground, @NonNull ImageView ivAddedCheck, @NonNull ImageView ivAudience,
      @NonNull ShapeableImageView ivPersonal, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvUseCountNum) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.ivAddedCheck = ivAddedCheck;
    this.ivAudience = ivAudience;
    this.ivPersonal = ivPersonal;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvUseCountNum = tvUseCountNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides the LayoutParams the inflater creates. The attach is done by hand below,
    // so bind gets the card's root.
    View root = inflater.inflate(R.layout.r_8a1ae45dae6c6c4d44ab5e41, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this card layout's root and a FrameLayout. Children are searched for only
   * beneath it.
   */
  @NonNull
  public static PersonaCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // If tv_status is missing, the six earlier lookups succeed, id ends as R.id.tv_status, and the
    // block is left before any binding is created.
    missingId: {
      id = R.id.card_background;
      View cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.iv_added_check;
      ImageView ivAddedCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAddedCheck == null) {
        break missingId;
      }

      id = R.id.iv_audience;
      ImageView ivAudience = ViewBindings.findChildViewById(rootView, id);
      if (ivAudience == null) {
        break missingId;
      }

      id = R.id.iv_personal;
      ShapeableImageView ivPersonal = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonal == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_use_count_num;
      TextView tvUseCountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCountNum == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all eight lookups pass, so a missing child is
      // reported before a wrong root type.
      return new PersonaCardBinding((FrameLayout) rootView, cardBackground,
          ivAddedCheck, ivAudience, ivPersonal, tvDesc, tvName, tvStatus, tvUseCountNum);
    }
    // The full resource name of the failing id makes the message identify the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
