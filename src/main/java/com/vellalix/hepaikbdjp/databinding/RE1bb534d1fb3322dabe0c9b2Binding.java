package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrivio.base.view.rounded.RoundedFrameLayout;
import com.vellalix.hepaikbdjp.R;

/**
 * A view binding class for the layout file R.layout.r_e1bb534d1fb3322dabe0c9b2
 * 
 * This class provides direct access to the views in the layout without needing
 * to call findViewById().
 */
public final class RE1bb534d1fb3322dabe0c9b2Binding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  public final RoundedFrameLayout layoutRoot;

  // Public fields for direct access to the views in the layout.
  @NonNull
  public final HorizontalScrollView hsvPinYin;

  @NonNull
  public final RoundedFrameLayout rlPinYinContainer;

  @NonNull
  public final TextView tvPinyin;

  // Constructor for the RE1bb534d1fb3322dabe0c9b2Binding class.
  public RE1bb534d1fb3322dabe0c9b2Binding(RoundedFrameLayout layoutRoot,
      HorizontalScrollView hsvPinYin, RoundedFrameLayout rlPinYinContainer, TextView tvPinyin) {
    this.layoutRoot = layoutRoot;
    this.hsvPinYin = hsvPinYin;
    this.rlPinYinContainer = rlPinYinContainer;
    this.tvPinyin = tvPinyin;
  }

  /**
   * Returns the root view of this layout.
   * 
   * @return The root view.
   */
  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return layoutRoot;
  }

  /**
   * Inflates the layout using the specified LayoutInflater.
   * 
   * @param inflater The LayoutInflater to use.
   * @return The inflated RE1bb534d1fb3322dabe0c9b2Binding instance.
   */
  @NonNull
  public static RE1bb534d1fb3322dabe0c9b2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout using the specified LayoutInflater and attaches it to the
   * specified parent ViewGroup.
   * 
   * @param inflater The LayoutInflater to use.
   * @param parent   The parent ViewGroup to attach the layout to.
   * @param attachToParent Whether to attach the layout to the parent ViewGroup.
   * @return The inflated RE1bb534d1fb3322dabe0c9b2Binding instance.
   */
  @NonNull
  public static RE1bb534d1fb3322dabe0c9b2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is left to the check below.
    View root = inflater.inflate(R.layout.r_e1bb534d1fb3322dabe0c9b2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the specified view to this layout.
   * 
   * @param rootView The root view to bind.
   * @return The bound RE1bb534d1fb3322dabe0c9b2Binding instance.
   */
  @NonNull
  public static RE1bb534d1fb3322dabe0c9b2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // hsv_pin_yin is looked up first. If both it and tv_pinyin are missing, only hsv_pin_yin is
      // reported.
      id = R.id.hsv_pin_yin;
      HorizontalScrollView hsvPinYin = ViewBindings.findChildViewById(rootView, id);
      if (hsvPinYin == null) {
        break missingId;
      }

      // rl_pin_yin_container is the root itself. findChildViewById only searches below the root,
      // so the root is cast instead. A root of another type throws ClassCastException here.
      RoundedFrameLayout rlPinYinContainer = (RoundedFrameLayout) rootView;

      id = R.id.tv_pinyin;
      TextView tvPinyin = ViewBindings.findChildViewById(rootView, id);
      if (tvPinyin == null) {
        break missingId;
      }

      // layoutRoot and rlPinYinContainer end up as the same view.
      return new RE1bb534d1fb3322dabe0c9b2Binding((RoundedFrameLayout) rootView, hsvPinYin,
          rlPinYinContainer, tvPinyin);
    }
    // id still holds the ID whose lookup returned null. getResourceName turns it into a name like
    // com.vellalix.hepaikbdjp:id/tv_pinyin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
