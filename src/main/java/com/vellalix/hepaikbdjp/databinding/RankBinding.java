/*
 * Turns an inflated layout into typed view references. inflate creates the tree and hands it to
 * bind, which looks up seven descendants in a fixed order. It either builds the binding from all
 * of them or throws a NullPointerException naming the first absent id. The root is cast to
 * ConstraintLayout only after every lookup succeeds.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;
import com.vellalix.hepaikbdjp.view.EmptyLoadingView;

public final class RankBinding implements ViewBinding {
  /**
   * The root view returned by getRoot; every other field is a descendant located by bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A class from the app's own view package; bind requires the child with id empty_view to be an
   * instance of it.
   */
  @NonNull
  public final EmptyLoadingView emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTopPodiumBg;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final LinearLayout rankContentLoadingView;

  @NonNull
  public final ConstraintLayout rankSceneContent;

  @NonNull
  public final RecyclerView rvRank;

  public RankBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull EmptyLoadingView emptyView, @NonNull ImageView ivBack,
      @NonNull ImageView ivTopPodiumBg, @NonNull RelativeLayout llTop,
      @NonNull LinearLayout rankContentLoadingView, @NonNull ConstraintLayout rankSceneContent,
      @NonNull RecyclerView rvRank) {
    this.rootLayout = rootLayout;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.ivTopPodiumBg = ivTopPodiumBg;
    this.llTop = llTop;
    this.rankContentLoadingView = rankContentLoadingView;
    this.rankSceneContent = rankSceneContent;
    this.rvRank = rvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated view itself. Attaching is done
    // separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.r_1ee2b98e00e018137237fdd3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_view;
      // Searches the root's descendants and returns null when nothing matches. The typed
      // assignment casts the result, so a view of the wrong class throws ClassCastException
      // instead of taking the break.
      EmptyLoadingView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_top_podium_bg;
      ImageView ivTopPodiumBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopPodiumBg == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rank_content_loading_view;
      LinearLayout rankContentLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (rankContentLoadingView == null) {
        break missingId;
      }

      id = R.id.rank_scene_content;
      ConstraintLayout rankSceneContent = ViewBindings.findChildViewById(rootView, id);
      if (rankSceneContent == null) {
        break missingId;
      }

      id = R.id.rv_rank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      return new RankBinding((ConstraintLayout) rootView, emptyView, ivBack,
          ivTopPodiumBg, llTop, rankContentLoadingView, rankSceneContent, rvRank);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name, for
    // example one ending in id/rv_rank when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
