/*
 * Looks up the three views of a dialog layout by id and keeps them as typed fields, failing fast
 * when one is missing. The inflate overloads build the view tree and pass it to bind, which checks
 * each id in turn before creating the instance.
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
import com.vellalix.hepaikbdjp.ui.guide.UnderlineTextView;

/**
 * Views of the guide experience completion dialog.
 */
public final class R417da7b19a324d935604d05cBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final UnderlineTextView tvTitle;

  public R417da7b19a324d935604d05cBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAction, @NonNull TextView tvDescription,
      @NonNull UnderlineTextView tvTitle) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static R417da7b19a324d935604d05cBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static R417da7b19a324d935604d05cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout parameters.
    // When attachToParent is true, addView below adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.r_417da7b19a324d935604d05c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static R417da7b19a324d935604d05cBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so leaving this block leaves id naming the first
    // missing view. For example, a missing tv_description stops the search before tv_title is
    // tried.
    missingId: {
      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      UnderlineTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new R417da7b19a324d935604d05cBinding((LinearLayout) rootView, tvAction, tvDescription,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
