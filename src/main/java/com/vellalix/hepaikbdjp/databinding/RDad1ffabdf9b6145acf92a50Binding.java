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

/**
 * A view binding class for the layout file R.layout.r_dad1ffabdf9b6145acf92a50.
 * This class provides direct access to views within the layout without needing findViewById.
 */
public final class RDad1ffabdf9b6145acf92a50Binding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  public final FrameLayout layoutRoot;

  // Public fields for direct access to the views in the layout.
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

  // Constructor for the RDad1ffabdf9b6145acf92a50Binding class.
  public RDad1ffabdf9b6145acf92a50Binding(FrameLayout layoutRoot, View cardBackground,
      ImageView ivAddedCheck, ImageView ivAudience, ShapeableImageView ivPersonal,
      TextView tvDesc, TextView tvName, TextView tvStatus,
      TextView tvUseCountNum) {
    this.layoutRoot = layoutRoot;
    this.cardBackground = cardBackground;
    this.ivAddedCheck = ivAddedCheck;
    this.ivAudience = ivAudience;
    this.ivPersonal = ivPersonal;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvUseCountNum = tvUseCountNum;
  }

  /**
   * Returns the root view of the layout.
   * @return the root view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return layoutRoot;
  }

  /**
   * Inflates the layout using the provided LayoutInflater.
   * @param inflater the LayoutInflater used to inflate the layout.
   * @return the inflated RDad1ffabdf9b6145acf92a50Binding instance.
   */
  @NonNull
  public static RDad1ffabdf9b6145acf92a50Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout using the provided LayoutInflater and optionally attaches it to a parent view.
   * @param inflater the LayoutInflater used to inflate the layout.
   * @param parent the optional parent view to attach the inflated layout to.
   * @param attachToParent whether to attach the inflated layout to the parent view.
   * @return the inflated RDad1ffabdf9b6145acf92a50Binding instance.
   */
  @NonNull
  public static RDad1ffabdf9b6145acf92a50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only so its layout params apply; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.r_dad1ffabdf9b6145acf92a50, parent, false);
    // attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided view to the RDad1ffabdf9b6145acf92a50Binding instance.
   * @param rootView the root view of the layout.
   * @return the bound RDad1ffabdf9b6145acf92a50Binding instance.
   */
  @NonNull
  public static RDad1ffabdf9b6145acf92a50Binding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    // Every view is required. The first null lookup leaves this block, and later views are not
    // searched. With two views missing, the earlier one in this order is reported.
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
      // The result is assigned with no type check, so a view with this ID that is not a
      // ShapeableImageView throws ClassCastException here.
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

      // The root itself must be a FrameLayout. This cast runs only after every child lookup has
      // succeeded.
      return new RDad1ffabdf9b6145acf92a50Binding((FrameLayout) rootView, cardBackground,
          ivAddedCheck, ivAudience, ivPersonal, tvDesc, tvName, tvStatus,
          tvUseCountNum);
    }
    // Reached only through a break. The resource name has the form package:type/entry, e.g.
    // com.vellalix.hepaikbdjp:id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
