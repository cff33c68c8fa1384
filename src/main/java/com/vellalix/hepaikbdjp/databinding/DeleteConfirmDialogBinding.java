/*
 * Holds typed references to a layout whose root is a FrameLayout with one AppCompatImageView, one
 * AppCompatTextView and two RoundedTextView children. inflate builds the view tree from its layout
 * resource and hands the root to bind. bind locates the four children by id and packs them into a
 * binding whose fields are final. Callers then reach the views through those fields or through
 * getRoot.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrivio.base.view.rounded.RoundedTextView;
import com.vellalix.hepaikbdjp.R;

public final class DeleteConfirmDialogBinding implements ViewBinding {
  /**
   * This is the layout root that getRoot returns. bind casts the given view to FrameLayout only
   * after every child is found, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivDel;

  @NonNull
  public final RoundedTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDelHint;

  @NonNull
  public final RoundedTextView tvSure;

  public DeleteConfirmDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivDel, @NonNull RoundedTextView tvCancel,
      @NonNull AppCompatTextView tvDelHint, @NonNull RoundedTextView tvSure) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.tvCancel = tvCancel;
    this.tvDelHint = tvDelHint;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so that it can supply layout params for the
    // root while inflate still returns the inflated root itself. That root is what bind needs.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.r_86207f8e59fbb25759ccb152, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteConfirmDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_del;
      AppCompatImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundedTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_del_hint;
      AppCompatTextView tvDelHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDelHint == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      RoundedTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The constructor only stores references. Its two RoundedTextView parameters share a type,
      // so swapping tvCancel and tvSure would still compile but would bind each field to the wrong
      // view.
      return new DeleteConfirmDialogBinding((FrameLayout) rootView, ivDel, tvCancel,
          tvDelHint, tvSure);
    }
    // id still holds the id whose lookup failed. getResourceName turns that number into the
    // readable package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
