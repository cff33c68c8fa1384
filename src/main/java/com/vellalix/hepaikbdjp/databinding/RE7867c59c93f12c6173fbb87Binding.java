/*
 * Binds a small FrameLayout-rooted layout that holds a count TextView and a ViewPager. bind looks
 * both up in order and throws naming the first absent ID. The inflate overloads only build the
 * tree and delegate to bind.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.vellalix.hepaikbdjp.R;

public final class RE7867c59c93f12c6173fbb87Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ViewPager viewPage;

  public RE7867c59c93f12c6173fbb87Binding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCount, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RE7867c59c93f12c6173fbb87Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RE7867c59c93f12c6173fbb87Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the view unattached, so the return is this layout's FrameLayout. If
    // attachToParent is true, the view is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.r_e7867c59c93f12c6173fbb87, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RE7867c59c93f12c6173fbb87Binding bind(@NonNull View rootView) {
    int id;
    // If tv_count is missing, the break leaves id on R.id.tv_count and view_page is never
    // searched.
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both children were found.
      return new RE7867c59c93f12c6173fbb87Binding((FrameLayout) rootView, tvCount, viewPage);
    }
    // getResourceName turns the int ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
