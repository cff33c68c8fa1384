/*
 * Maps a layout with four state containers (initial, analyzing, empty, result), plus their scenes
 * and controls, to typed fields. inflate builds the tree from a layout resource and passes it to
 * bind, which resolves twenty descendants in a fixed order. Two of them, ll_right_btn and
 * permission_denied_prompt, are wrapped by calling their own binding classes' bind on the found
 * view. The root is cast and the binding built only when every lookup succeeds; otherwise a
 * NullPointerException names the missing id.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class ScreenshotAnalysisBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the twenty fields below are all found beneath it by bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout analysisDesignScene;

  @NonNull
  public final FrameLayout emptyDesignScene;

  @NonNull
  public final FrameLayout flResultContent;

  @NonNull
  public final FrameLayout initialDesignScene;

  @NonNull
  public final ImageView ivAnalysisScanBeam;

  @NonNull
  public final ImageView ivInitialContent;

  @NonNull
  public final LinearLayout llEmptyMainContent;

  /**
   * A nested binding rather than a view, built by calling LayoutInputActionsBinding.bind on the
   * child with id ll_right_btn. That layout's own views are reached through it.
   */
  @NonNull
  public final LayoutInputActionsBinding llRightBtn;

  /**
   * Also a nested binding, built the same way from the child with id permission_denied_prompt.
   */
  @NonNull
  public final RB4a10b4e76614773fdb598daBinding permissionDeniedPrompt;

  @NonNull
  public final NestedScrollView resultScrollView;

  @NonNull
  public final RecyclerView rvScreenShotReplay;

  /**
   * The four state containers are separate children. stateResult is typed ConstraintLayout while
   * the other three are FrameLayouts, and bind casts each to exactly that class.
   */
  @NonNull
  public final FrameLayout stateAnalyzing;

  @NonNull
  public final FrameLayout stateEmpty;

  @NonNull
  public final FrameLayout stateInitial;

  @NonNull
  public final ConstraintLayout stateResult;

  @NonNull
  public final TextView tvAiTip;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvEmptyMessage;

  @NonNull
  public final TextView tvReupload;

  /**
   * Typed as LinearLayout; bind casts the child with id tv_upload_initial to that class.
   */
  @NonNull
  public final LinearLayout tvUploadInitial;

  /**
   * Stores the given references without checking them; bind verifies that every child exists
   * before calling this.
   */
  public ScreenshotAnalysisBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout analysisDesignScene, @NonNull FrameLayout emptyDesignScene,
      @NonNull FrameLayout flResultContent, @NonNull FrameLayout initialDesignScene,
      @NonNull ImageView ivAnalysisScanBeam, @NonNull ImageView ivInitialContent,
      @NonNull LinearLayout llEmptyMainContent, @NonNull LayoutInputActionsBinding llRightBtn,
      @NonNull RB4a10b4e76614773fdb598daBinding permissionDeniedPrompt,
      @NonNull NestedScrollView resultScrollView, @NonNull RecyclerView rvScreenShotReplay,
      @NonNull FrameLayout stateAnalyzing, @NonNull FrameLayout stateEmpty,
      @NonNull FrameLayout stateInitial, @NonNull ConstraintLayout stateResult,
      @NonNull TextView tvAiTip, @NonNull TextView tvChange, @NonNull TextView tvEmptyMessage,
      @NonNull TextView tvReupload, @NonNull LinearLayout tvUploadInitial) {
    this.rootLayout = rootLayout;
    this.analysisDesignScene = analysisDesignScene;
    this.emptyDesignScene = emptyDesignScene;
    this.flResultContent = flResultContent;
    this.initialDesignScene = initialDesignScene;
    this.ivAnalysisScanBeam = ivAnalysisScanBeam;
    this.ivInitialContent = ivInitialContent;
    this.llEmptyMainContent = llEmptyMainContent;
    this.llRightBtn = llRightBtn;
    this.permissionDeniedPrompt = permissionDeniedPrompt;
    this.resultScrollView = resultScrollView;
    this.rvScreenShotReplay = rvScreenShotReplay;
    this.stateAnalyzing = stateAnalyzing;
    this.stateEmpty = stateEmpty;
    this.stateInitial = stateInitial;
    this.stateResult = stateResult;
    this.tvAiTip = tvAiTip;
    this.tvChange = tvChange;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvReupload = tvReupload;
    this.tvUploadInitial = tvUploadInitial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ScreenshotAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenshotAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated view, which bind must receive.
    // Attaching happens through addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.r_1dffc9aaf56130669c759ff1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenshotAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.analysis_design_scene;
      // Each lookup searches the descendants of rootView and returns null when nothing matches.
      // The typed assignment casts the result, so a child of the wrong class throws
      // ClassCastException rather than reaching the missing-id message.
      FrameLayout analysisDesignScene = ViewBindings.findChildViewById(rootView, id);
      if (analysisDesignScene == null) {
        break missingId;
      }

      id = R.id.empty_design_scene;
      FrameLayout emptyDesignScene = ViewBindings.findChildViewById(rootView, id);
      if (emptyDesignScene == null) {
        break missingId;
      }

      id = R.id.fl_result_content;
      FrameLayout flResultContent = ViewBindings.findChildViewById(rootView, id);
      if (flResultContent == null) {
        break missingId;
      }

      id = R.id.initial_design_scene;
      FrameLayout initialDesignScene = ViewBindings.findChildViewById(rootView, id);
      if (initialDesignScene == null) {
        break missingId;
      }

      id = R.id.iv_analysis_scan_beam;
      ImageView ivAnalysisScanBeam = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalysisScanBeam == null) {
        break missingId;
      }

      id = R.id.iv_initial_content;
      ImageView ivInitialContent = ViewBindings.findChildViewById(rootView, id);
      if (ivInitialContent == null) {
        break missingId;
      }

      id = R.id.ll_empty_main_content;
      LinearLayout llEmptyMainContent = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyMainContent == null) {
        break missingId;
      }

      id = R.id.ll_right_btn;
      // Held as a plain View and not cast here; the nested binding built below takes it as it is.
      View llRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (llRightBtn == null) {
        break missingId;
      }
      // Runs only after the null check, so it always receives a non-null view. Any exception it
      // throws leaves this method before permission_denied_prompt and the later ids are looked up.
      LayoutInputActionsBinding binding_llRightBtn = LayoutInputActionsBinding.bind(llRightBtn);

      id = R.id.permission_denied_prompt;
      View permissionDeniedPrompt = ViewBindings.findChildViewById(rootView, id);
      if (permissionDeniedPrompt == null) {
        break missingId;
      }
      // Same pattern as above: the nested binding is created right away, so a failure inside it
      // surfaces before result_scroll_view is checked.
      RB4a10b4e76614773fdb598daBinding binding_permissionDeniedPrompt = RB4a10b4e76614773fdb598daBinding.bind(permissionDeniedPrompt);

      id = R.id.result_scroll_view;
      NestedScrollView resultScrollView = ViewBindings.findChildViewById(rootView, id);
      if (resultScrollView == null) {
        break missingId;
      }

      id = R.id.rv_screen_shot_replay;
      RecyclerView rvScreenShotReplay = ViewBindings.findChildViewById(rootView, id);
      if (rvScreenShotReplay == null) {
        break missingId;
      }

      id = R.id.state_analyzing;
      FrameLayout stateAnalyzing = ViewBindings.findChildViewById(rootView, id);
      if (stateAnalyzing == null) {
        break missingId;
      }

      id = R.id.state_empty;
      FrameLayout stateEmpty = ViewBindings.findChildViewById(rootView, id);
      if (stateEmpty == null) {
        break missingId;
      }

      id = R.id.state_initial;
      FrameLayout stateInitial = ViewBindings.findChildViewById(rootView, id);
      if (stateInitial == null) {
        break missingId;
      }

      id = R.id.state_result;
      ConstraintLayout stateResult = ViewBindings.findChildViewById(rootView, id);
      if (stateResult == null) {
        break missingId;
      }

      id = R.id.tv_ai_tip;
      TextView tvAiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTip == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_empty_message;
      TextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      id = R.id.tv_reupload;
      TextView tvReupload = ViewBindings.findChildViewById(rootView, id);
      if (tvReupload == null) {
        break missingId;
      }

      id = R.id.tv_upload_initial;
      LinearLayout tvUploadInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadInitial == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes last, after all twenty lookups and both nested
      // binds have succeeded. A root of another type throws ClassCastException here.
      return new ScreenshotAnalysisBinding((ConstraintLayout) rootView, analysisDesignScene,
          emptyDesignScene, flResultContent, initialDesignScene, ivAnalysisScanBeam,
          ivInitialContent, llEmptyMainContent, binding_llRightBtn, binding_permissionDeniedPrompt,
          resultScrollView, rvScreenShotReplay, stateAnalyzing, stateEmpty, stateInitial,
          stateResult, tvAiTip, tvChange, tvEmptyMessage, tvReupload, tvUploadInitial);
    }
    // getResourceName turns the numeric id into a readable name, for example one ending in
    // id/tv_reupload when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
