/*
 * Binds a LinearLayout-rooted layout holding two RoundedLinearLayout rows, rl_alipay_pay and
 * rl_wx_pay, together with two image views. Callers get an instance either from inflate, which
 * builds R.layout.r_df1caad8eabfada2b362645b and then defers to bind, or from bind on an existing
 * view. bind looks up the four children in a fixed order and throws a NullPointerException naming
 * the first ID it cannot find. The fields are final and set once in the constructor, so a binding
 * stays tied to the view tree it was built from.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrivio.base.view.rounded.RoundedLinearLayout;
import com.vellalix.hepaikbdjp.R;

/**
 * A view binding class for the layout file R.layout.r_df1caad8eabfada2b362645b.
 * This class provides direct access to the views in the layout without needing findViewById().
 */
public final class RDf1caad8eabfada2b362645bBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  public final LinearLayout layoutRoot;

  // Public fields for direct access to the views in the layout.
  @NonNull
  public final ImageView ivAlipay;

  /**
   * Typed as AppCompatImageView while ivAlipay is a plain ImageView. The lookup in bind is cast to
   * the declared type, so a view of another class under this ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivWxPay;

  @NonNull
  public final RoundedLinearLayout rlAlipayPay;

  @NonNull
  public final RoundedLinearLayout rlWxPay;

  // Constructor for the RDf1caad8eabfada2b362645bBinding class.
  public RDf1caad8eabfada2b362645bBinding(LinearLayout layoutRoot, ImageView ivAlipay,
      AppCompatImageView ivWxPay, RoundedLinearLayout rlAlipayPay, RoundedLinearLayout rlWxPay) {
    this.layoutRoot = layoutRoot;
    this.ivAlipay = ivAlipay;
    this.ivWxPay = ivWxPay;
    this.rlAlipayPay = rlAlipayPay;
    this.rlWxPay = rlWxPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return layoutRoot;
  }

  @NonNull
  public static RDf1caad8eabfada2b362645bBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RDf1caad8eabfada2b362645bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater returns the layout's own root rather than the
    // parent. The parent still supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.r_df1caad8eabfada2b362645b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RDf1caad8eabfada2b362645bBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the ID whose view was null and
    // can be turned into a resource name.
    int id;
    missingId: {
      id = R.id.iv_alipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_wx_pay;
      AppCompatImageView ivWxPay = ViewBindings.findChildViewById(rootView, id);
      if (ivWxPay == null) {
        break missingId;
      }

      id = R.id.rl_alipay_pay;
      RoundedLinearLayout rlAlipayPay = ViewBindings.findChildViewById(rootView, id);
      if (rlAlipayPay == null) {
        break missingId;
      }

      id = R.id.rl_wx_pay;
      RoundedLinearLayout rlWxPay = ViewBindings.findChildViewById(rootView, id);
      if (rlWxPay == null) {
        break missingId;
      }

      return new RDf1caad8eabfada2b362645bBinding((LinearLayout) rootView, ivAlipay, ivWxPay,
          rlAlipayPay, rlWxPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
