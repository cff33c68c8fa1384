/*
 * Holds the views of the keyboard experience page: back button and title, a tutorials TextView, a
 * RecyclerView, an EditText, a bottom FrameLayout and a FrameLayout container for a virtual
 * keyboard. Either inflate overload loads R.layout.experience_guide and passes the root to bind.
 * bind resolves seven children and only then constructs the binding.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

/**
 * Views of the keyboard experience page: the chat list, the input field and the embedded keyboard
 * container.
 */
public final class ExperienceGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only EditText in this binding; it is looked up first in bind, so a layout without it fails
   * at once with et_bottom in the message.
   */
  @NonNull
  public final EditText etBottom;

  @NonNull
  public final FrameLayout flBottom;

  /**
   * Held as a plain FrameLayout; the binding itself puts nothing inside it.
   */
  @NonNull
  public final FrameLayout flVirtualKbContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLookTutorials;

  @NonNull
  public final TextView tvTitle;

  public ExperienceGuideBinding(@NonNull LinearLayout rootView, @NonNull EditText etBottom,
      @NonNull FrameLayout flBottom, @NonNull FrameLayout flVirtualKbContainer,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvLookTutorials, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etBottom = etBottom;
    this.flBottom = flBottom;
    this.flVirtualKbContainer = flVirtualKbContainer;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvLookTutorials = tvLookTutorials;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so no container applies the layout params declared on the XML root.
   */
  @NonNull
  public static ExperienceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExperienceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then attaches by hand, which keeps the inflated root itself as
    // bind's input; inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.experience_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExperienceGuideBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is alphabetical by id and matches the constructor's parameter order; the
    // first null stops the search and leaves id on that view.
    missingId: {
      id = R.id.et_bottom;
      EditText etBottom = ViewBindings.findChildViewById(rootView, id);
      if (etBottom == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_virtual_kb_container;
      FrameLayout flVirtualKbContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVirtualKbContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_look_tutorials;
      TextView tvLookTutorials = ViewBindings.findChildViewById(rootView, id);
      if (tvLookTutorials == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // With all seven found, the root is cast to LinearLayout and becomes getRoot's return value.
      return new ExperienceGuideBinding((LinearLayout) rootView, etBottom, flBottom,
          flVirtualKbContainer, ivBack, recyclerView, tvLookTutorials, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
