/*
 * Binds one layout resource whose root is a RelativeLayout, giving typed access to a TextView and
 * a plain View inside it. inflate builds the tree and bind resolves both children by id, throwing
 * on the first one it cannot find.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class DescLineBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final View vwLine;

  public DescLineBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDesc, @NonNull View vwLine) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.vwLine = vwLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to compute layout params; attachToParent true with a null parent fails
    // in addView.
    View root = inflater.inflate(R.layout.r_1a029f2c348cd436b0186588, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescLineBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the exception below names the missing view; tv_desc is
    // checked before vw_line.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.vw_line;
      View vwLine = ViewBindings.findChildViewById(rootView, id);
      if (vwLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DescLineBinding((RelativeLayout) rootView, tvDesc, vwLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
