/*
 * Binds the bubble tip layout. inflate builds the view tree, and bind finds the content frame, its
 * text view and the triangle view. The constructor stores them in final fields beside the
 * RelativeLayout root. bind throws instead of returning a partial binding.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;
import com.vellalix.hepaikbdjp.view.TriangleView;

public final class BubbleTipLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBubbleContent;

  @NonNull
  public final TextView tvBubbleContent;

  @NonNull
  public final TriangleView vwTriangle;

  /**
   * Stores the views unchecked; bind is the path that ensures none is null.
   */
  public BubbleTipLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBubbleContent, @NonNull TextView tvBubbleContent,
      @NonNull TriangleView vwTriangle) {
    this.rootView = rootView;
    this.flBubbleContent = flBubbleContent;
    this.tvBubbleContent = tvBubbleContent;
    this.vwTriangle = vwTriangle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent, if given, only shapes the root's layout params,
    // and addView attaches the root, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bubbleTipLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleTipLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A null result breaks out with id left on the missing view. If only the triangle is absent,
    // id equals R.id.vw_triangle and the constructor call is skipped.
    missingId: {
      id = R.id.fl_bubble_content;
      FrameLayout flBubbleContent = ViewBindings.findChildViewById(rootView, id);
      if (flBubbleContent == null) {
        break missingId;
      }

      id = R.id.tv_bubble_content;
      TextView tvBubbleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleContent == null) {
        break missingId;
      }

      id = R.id.vw_triangle;
      TriangleView vwTriangle = ViewBindings.findChildViewById(rootView, id);
      if (vwTriangle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three children are found.
      return new BubbleTipLayoutBinding((RelativeLayout) rootView, flBubbleContent,
          tvBubbleContent, vwTriangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
