/*
 * Gives typed access to an item layout whose FrameLayout root holds a LinearLayout container and
 * three text views. inflate creates the tree from R.layout.r_dc632db4ad621bc12beca387, optionally
 * adds it to a parent, and then calls bind. bind resolves the four children in a fixed order and
 * builds the binding. If any lookup returns null, bind stops at that one and throws a
 * NullPointerException carrying its resource name.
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

/**
 * A view binding class for the layout file R.layout.r_dc632db4ad621bc12beca387
 */
public final class RDc632db4ad621bc12beca387Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Refers to the same view as rootView; bind assigns both from one cast of the root.
   */
  @NonNull
  public final FrameLayout flItemRoot;

  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRecommended;

  public RDc632db4ad621bc12beca387Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flItemRoot, @NonNull LinearLayout rlContainer,
      @NonNull TextView tvContent, @NonNull TextView tvDescription,
      @NonNull TextView tvRecommended) {
    this.rootView = rootView;
    this.flItemRoot = flItemRoot;
    this.rlContainer = rlContainer;
    this.tvContent = tvContent;
    this.tvDescription = tvDescription;
    this.tvRecommended = tvRecommended;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RDc632db4ad621bc12beca387Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RDc632db4ad621bc12beca387Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // which the FrameLayout cast in bind depends on. Attaching is then done by addView.
    View root = inflater.inflate(R.layout.r_dc632db4ad621bc12beca387, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RDc632db4ad621bc12beca387Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the item view itself, so it is taken by cast rather than looked up. A root of
      // any other class fails here with ClassCastException before any child lookup runs.
      FrameLayout flItemRoot = (FrameLayout) rootView;

      id = R.id.rl_container;
      LinearLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_recommended;
      TextView tvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommended == null) {
        break missingId;
      }

      return new RDc632db4ad621bc12beca387Binding((FrameLayout) rootView, flItemRoot, rlContainer,
          tvContent, tvDescription, tvRecommended);
    }
    // Reached only through a break, with id holding the ID that failed; for example,
    // R.id.tv_description when rl_container and tv_content were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
