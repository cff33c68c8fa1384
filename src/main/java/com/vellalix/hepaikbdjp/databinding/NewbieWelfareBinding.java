/*
 * Holds the three text views of the newbie welfare layout, the price, the welfare text and its
 * title, under a LinearLayout root. inflate turns the layout into views and passes the root to
 * bind. bind resolves each text view by id before building the instance, and absent views make it
 * throw with the resource name instead of returning. Code holding an already inflated tree can
 * call bind on its root directly and skip inflation.
 */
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
 * Views of the newbie welfare panel included in the home tab.
 */
public final class NewbieWelfareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvNewbiePrice;

  @NonNull
  public final TextView tvNewbieWelfare;

  @NonNull
  public final TextView tvNewbieWelfareTitle;

  public NewbieWelfareBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNewbiePrice,
      @NonNull TextView tvNewbieWelfare, @NonNull TextView tvNewbieWelfareTitle) {
    this.rootView = rootView;
    this.tvNewbiePrice = tvNewbiePrice;
    this.tvNewbieWelfare = tvNewbieWelfare;
    this.tvNewbieWelfareTitle = tvNewbieWelfareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewbieWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewbieWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.newbie_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewbieWelfareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three lookups run in the order price, welfare, title, and the first null stops the
      // rest.
      id = R.id.tv_newbie_price;
      TextView tvNewbiePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewbiePrice == null) {
        break missingId;
      }

      id = R.id.tv_newbie_welfare;
      TextView tvNewbieWelfare = ViewBindings.findChildViewById(rootView, id);
      if (tvNewbieWelfare == null) {
        break missingId;
      }

      id = R.id.tv_newbie_welfare_title;
      TextView tvNewbieWelfareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewbieWelfareTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new NewbieWelfareBinding((LinearLayout) rootView, tvNewbiePrice, tvNewbieWelfare,
          tvNewbieWelfareTitle);
    }
    // Only the first missing id reaches the message; later ones are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
