/*
 * Binds a RelativeLayout-rooted layout to typed fields. These cover an EmptyLoadingView, two image
 * views, a rounded content container, a tab row inside a horizontal scroller, a nested scroll view
 * and a RecyclerView. inflate produces the tree and hands the root to bind. bind resolves eight
 * required children in a fixed order and throws, naming the first ID it fails to find, before any
 * binding object exists.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrivio.base.view.rounded.RoundedLinearLayout;
import com.vellalix.hepaikbdjp.R;
import com.vellalix.hepaikbdjp.view.EmptyLoadingView;

public final class RE6ed012c294991e8c9784c00Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EmptyLoadingView emptyView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBgTop;

  /**
   * Its type comes from the com.ixrivio.base package, so the view with this ID must be that class
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RoundedLinearLayout llContent;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HorizontalScrollView tabScroll;

  /**
   * Each argument is stored unchanged; bind passes them in field order.
   */
  public RE6ed012c294991e8c9784c00Binding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLoadingView emptyView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBgTop, @NonNull RoundedLinearLayout llContent,
      @NonNull LinearLayout llTabs, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView recyclerView, @NonNull HorizontalScrollView tabScroll) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.llContent = llContent;
    this.llTabs = llTabs;
    this.nestedScroll = nestedScroll;
    this.recyclerView = recyclerView;
    this.tabScroll = tabScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RE6ed012c294991e8c9784c00Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RE6ed012c294991e8c9784c00Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the return value while parent still
    // provides layout params. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.r_e6ed012c294991e8c9784c00, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RE6ed012c294991e8c9784c00Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, so if both empty_view and tab_scroll
    // are absent, only empty_view is reported.
    missingId: {
      id = R.id.empty_view;
      EmptyLoadingView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // The search covers only this root's descendants, so the same iv_back ID used in other
      // layouts cannot be picked up from them; within this tree the first match in child order
      // wins.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      AppCompatImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RoundedLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_scroll;
      HorizontalScrollView tabScroll = ViewBindings.findChildViewById(rootView, id);
      if (tabScroll == null) {
        break missingId;
      }

      // All eight lookups have passed here, so the remaining failure is a root that is not a
      // RelativeLayout, which throws ClassCastException.
      return new RE6ed012c294991e8c9784c00Binding((RelativeLayout) rootView, emptyView, ivBack,
          ivBgTop, llContent, llTabs, nestedScroll, recyclerView, tabScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
