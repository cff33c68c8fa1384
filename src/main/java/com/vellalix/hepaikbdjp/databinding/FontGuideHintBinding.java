/*
 * Inflates a layout with a RelativeLayout root and binds its single required child, an
 * AppCompatImageView, looked up by id. inflate delegates to bind, which either returns the binding
 * or throws a NullPointerException carrying the resource name of the missing id.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class FontGuideHintBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivGuideFontHint;

  public FontGuideHintBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivGuideFontHint) {
    this.rootView = rootView;
    this.ivGuideFontHint = ivGuideFontHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontGuideHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontGuideHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without being attached, so parent may be null when
    // attachToParent is false. With attachToParent true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.r_5e3ae887f35e30cd033030ab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontGuideHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_guide_font_hint;
      AppCompatImageView ivGuideFontHint = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideFontHint == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FontGuideHintBinding((RelativeLayout) rootView, ivGuideFontHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
