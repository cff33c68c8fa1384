package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

/**
 * A view binding class for the layout file R.layout.r_ddbd703618dc8050982ae071
 * 
 * This class provides direct access to views in the layout without needing to findViewById.
 */
public final class RDdbd703618dc8050982ae071Binding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  public final LinearLayout layoutRoot;

  // Public fields for direct access to views in the layout.
  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vIndicator;

  // Constructor for the RDdbd703618dc8050982ae071Binding class.
  public RDdbd703618dc8050982ae071Binding(LinearLayout layoutRoot, TextView tvName,
      View vIndicator) {
    this.layoutRoot = layoutRoot;
    this.tvName = tvName;
    this.vIndicator = vIndicator;
  }

  /**
   * Returns the root view of this layout.
   * 
   * This method is required to implement the ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return layoutRoot;
  }

  /**
   * Inflates the layout using the provided LayoutInflater.
   */
  @NonNull
  public static RDdbd703618dc8050982ae071Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout using the provided LayoutInflater and optionally attaches it to the parent.
   */
  @NonNull
  public static RDdbd703618dc8050982ae071Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.r_ddbd703618dc8050982ae071, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided view to this layout.
   */
  @NonNull
  public static RDdbd703618dc8050982ae071Binding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // v_indicator is typed as plain View, so a view of any type with this ID is accepted.
      id = R.id.v_indicator;
      View vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Both children are found first, so a missing child is
      // reported before a wrong root type.
      return new RDdbd703618dc8050982ae071Binding((LinearLayout) rootView, tvName, vIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
