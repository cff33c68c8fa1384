/*
 * Wraps an inflated chat message item so its message frame, avatar image, triangle view and
 * rounded text view can be reached as typed fields. inflate creates the view tree from one layout
 * resource and passes it to bind, which can also wrap an existing view. bind looks up the four
 * children in a fixed order and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrivio.base.view.rounded.RoundedTextView;
import com.vellalix.hepaikbdjp.R;
import com.vellalix.hepaikbdjp.view.TriangleView;
import com.vellalix.hepaikbdjp.view.roundedimageview.RoundedCornerImageView;

public final class ItemAiMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final RoundedCornerImageView ivAiAvatar;

  @NonNull
  public final TriangleView triangleView;

  @NonNull
  public final RoundedTextView tvMessage;

  public ItemAiMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMessage, @NonNull RoundedCornerImageView ivAiAvatar,
      @NonNull TriangleView triangleView, @NonNull RoundedTextView tvMessage) {
    this.rootView = rootView;
    this.flMessage = flMessage;
    this.ivAiAvatar = ivAiAvatar;
    this.triangleView = triangleView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a non-null parent supply layout params while still
    // returning the item's own root.
    View root = inflater.inflate(R.layout.r_1099ab0b9feb02a3f1cc0793, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was missing; for
    // example, a missing triangle_view stops the checks before tv_message is searched.
    missingId: {
      id = R.id.fl_message;
      FrameLayout flMessage = ViewBindings.findChildViewById(rootView, id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.iv_ai_avatar;
      RoundedCornerImageView ivAiAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAiAvatar == null) {
        break missingId;
      }

      id = R.id.triangle_view;
      TriangleView triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      RoundedTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemAiMessageBinding((ConstraintLayout) rootView, flMessage,
          ivAiAvatar, triangleView, tvMessage);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
