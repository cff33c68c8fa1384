/*
 * Binds a layout with a LinearLayout root to one ProgressBar and one TextView, exposed as public
 * final fields. Every route into the class, whether inflate or a direct bind call, goes through
 * bind. bind checks both ids in turn and throws NullPointerException naming the first absent one.
 * Nothing here changes the progress bar or text; callers drive both through the fields.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class PickerLoadStateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressPickerLoadMore;

  @NonNull
  public final TextView tvPickerLoadState;

  public PickerLoadStateBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressPickerLoadMore, @NonNull TextView tvPickerLoadState) {
    this.rootView = rootView;
    this.progressPickerLoadMore = progressPickerLoadMore;
    this.tvPickerLoadState = tvPickerLoadState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no container layout params and is not attached anywhere
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, so bind can cast it. When attachToParent
    // is true, addView below attaches it to the parent.
    View root = inflater.inflate(R.layout.r_04317d597f426636a9a17a1a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerLoadStateBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    missingId: {
      // The progress bar is looked up before the text. With both missing, the error names
      // progress_picker_load_more.
      id = R.id.progress_picker_load_more;
      // A view under this id that is not a ProgressBar makes this assignment throw
      // ClassCastException instead of taking the break.
      ProgressBar progressPickerLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressPickerLoadMore == null) {
        break missingId;
      }

      id = R.id.tv_picker_load_state;
      TextView tvPickerLoadState = ViewBindings.findChildViewById(rootView, id);
      if (tvPickerLoadState == null) {
        break missingId;
      }

      // Only reached with both children found. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new PickerLoadStateBinding((LinearLayout) rootView, progressPickerLoadMore,
          tvPickerLoadState);
    }
    // id holds the id whose lookup failed, and getResourceName converts it to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
