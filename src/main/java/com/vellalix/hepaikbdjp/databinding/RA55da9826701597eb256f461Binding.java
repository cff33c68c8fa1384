/*
 * Wraps one row layout. bind finds a label image and three text views by id under the root and
 * uses the root itself as llContainer, so rootView and llContainer are the same LinearLayout.
 * inflate builds the tree and passes it to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

/**
 * Views of a persona rank row; the root is llContainer.
 */
public final class RA55da9826701597eb256f461Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  /**
   * Same object as rootView; it is set from the root cast in bind, not from a lookup.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvUseCount;

  public RA55da9826701597eb256f461Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLabel, @NonNull LinearLayout llContainer, @NonNull TextView tvName,
      @NonNull TextView tvPosition, @NonNull TextView tvUseCount) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.llContainer = llContainer;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvUseCount = tvUseCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RA55da9826701597eb256f461Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RA55da9826701597eb256f461Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the row root itself, which bind needs; the parent
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.r_a55da9826701597eb256f461, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RA55da9826701597eb256f461Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      // The container is the root view, so it is cast rather than looked up. A root that is not a
      // LinearLayout throws ClassCastException here, before the remaining lookups run.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_use_count;
      TextView tvUseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCount == null) {
        break missingId;
      }

      return new RA55da9826701597eb256f461Binding((LinearLayout) rootView, ivLabel, llContainer,
          tvName, tvPosition, tvUseCount);
    }
    // id still holds the first id not found, for example tv_position when the label and name were
    // present. Its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
