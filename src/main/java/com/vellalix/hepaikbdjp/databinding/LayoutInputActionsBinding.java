/*
 * Gives typed access to a row of input actions: a LinearLayout root holding a FrameLayout delete
 * area and three text views for clear, screenshot and send. inflate builds the layout and passes
 * it to bind, which resolves the four children by id in a fixed order. A binding is returned only
 * when every child is present; the first missing one makes bind throw with its resource name.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class LayoutInputActionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Unlike the other three children, the delete action is a FrameLayout container rather than a
   * text view.
   */
  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvScreenShot;

  @NonNull
  public final TextView tvSend;

  public LayoutInputActionsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDelete, @NonNull TextView tvClear, @NonNull TextView tvScreenShot,
      @NonNull TextView tvSend) {
    this.root = rootView;
    this.flDelete = flDelete;
    this.tvClear = tvClear;
    this.tvScreenShot = tvScreenShot;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutInputActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; the addView call below does
    // the attaching.
    View root = inflater.inflate(R.layout.r_4fd05b16e87028fb1aef0058, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputActionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is reported below.
    int id;
    // Order is fl_delete, tv_clear, tv_screen_shot, tv_send. If tv_clear is missing, id is
    // R.id.tv_clear when the block is left, and the two later lookups never run.
    missingId: {
      id = R.id.fl_delete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_screen_shot;
      TextView tvScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenShot == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new LayoutInputActionsBinding((LinearLayout) rootView, flDelete, tvClear,
          tvScreenShot, tvSend);
    }
    // The id reported here is the one set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
