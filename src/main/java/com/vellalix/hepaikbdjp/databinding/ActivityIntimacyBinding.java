/*
 * Holds the intimacy screen's views in public final fields once the layout is known to supply
 * them. bind looks up six required children by ID in order; the first one absent ends the lookup
 * with a NullPointerException naming its resource, and otherwise the root, cast to
 * ConstraintLayout, and the six views go to the constructor.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;
import com.vellalix.hepaikbdjp.view.StageSelectorView;

/**
 * Views of the intimacy screen: relation stage selector, description and finish button.
 */
public final class ActivityIntimacyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final FrameLayout designCanvas;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView loadStatus;

  @NonNull
  public final StageSelectorView relationScene;

  @NonNull
  public final TextView tvIntimacyDesc;

  public ActivityIntimacyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnFinish,
      @NonNull FrameLayout designCanvas, @NonNull ImageView ivBack, @NonNull TextView loadStatus,
      @NonNull StageSelectorView relationScene, @NonNull TextView tvIntimacyDesc) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.designCanvas = designCanvas;
    this.ivBack = ivBack;
    this.loadStatus = loadStatus;
    this.relationScene = relationScene;
    this.tvIntimacyDesc = tvIntimacyDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntimacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back detached and without layout params from a parent, for the
    // caller to set as content or add itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntimacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intimacy, parent, false);
    // Only valid with a non-null parent: addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntimacyBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block to the throw below, and id keeps the ID
    // that failed.
    missingId: {
      id = R.id.btn_finish;
      TextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.design_canvas;
      FrameLayout designCanvas = ViewBindings.findChildViewById(rootView, id);
      if (designCanvas == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.load_status;
      TextView loadStatus = ViewBindings.findChildViewById(rootView, id);
      if (loadStatus == null) {
        break missingId;
      }

      id = R.id.relation_scene;
      // relation_scene must be a StageSelectorView or a subclass; any other class under this ID
      // throws ClassCastException on assignment.
      StageSelectorView relationScene = ViewBindings.findChildViewById(rootView, id);
      if (relationScene == null) {
        break missingId;
      }

      id = R.id.tv_intimacy_desc;
      TextView tvIntimacyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyDesc == null) {
        break missingId;
      }

      // Unchecked cast: the layout's root must be a ConstraintLayout.
      return new ActivityIntimacyBinding((ConstraintLayout) rootView, btnFinish, designCanvas,
          ivBack, loadStatus, relationScene, tvIntimacyDesc);
    }
    // Turns the failing ID into its resource name so the message says which view the layout lacks,
    // for example one ending in id/load_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
