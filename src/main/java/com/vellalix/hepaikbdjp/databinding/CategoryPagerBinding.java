/*
 * Inflates a layout with a FrameLayout root and exposes six child views found by id: a
 * TabScrollView, two LinearLayouts, an EmptyLoadingView, an ImageView and a ViewPager2. The short
 * inflate overload delegates to the three-argument one with no parent. That overload inflates,
 * optionally attaches, and hands the root to bind. bind checks the ids in a fixed order and either
 * returns a binding whose final fields point at the found views or throws a NullPointerException
 * naming the first missing id.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.vellalix.hepaikbdjp.R;
import com.vellalix.hepaikbdjp.view.EmptyLoadingView;
import com.vellalix.hepaikbdjp.view.TabScrollView;

public final class CategoryPagerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TabScrollView categoryTabs;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EmptyLoadingView emptyView;

  @NonNull
  public final ImageView llRankEntrance;

  @NonNull
  public final LinearLayout llSearchContainer;

  @NonNull
  public final ViewPager2 viewPage;

  public CategoryPagerBinding(@NonNull FrameLayout rootView,
      @NonNull TabScrollView categoryTabs, @NonNull LinearLayout content,
      @NonNull EmptyLoadingView emptyView, @NonNull ImageView llRankEntrance,
      @NonNull LinearLayout llSearchContainer, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.categoryTabs = categoryTabs;
    this.content = content;
    this.emptyView = emptyView;
    this.llRankEntrance = llRankEntrance;
    this.llSearchContainer = llSearchContainer;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only reads layout params from parent and returns
    // the inflated view rather than the parent. Adding the view to parent is a separate step
    // below.
    View root = inflater.inflate(R.layout.r_5bc18ebb8d4d7573a6ac0217, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryPagerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below while
    // id still names the view that was not found.
    missingId: {
      id = R.id.category_tabs;
      TabScrollView categoryTabs = ViewBindings.findChildViewById(rootView, id);
      if (categoryTabs == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLoadingView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll_rank_entrance;
      ImageView llRankEntrance = ViewBindings.findChildViewById(rootView, id);
      if (llRankEntrance == null) {
        break missingId;
      }

      id = R.id.ll_search_container;
      LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. A different root type fails here
      // with a ClassCastException even when every child was found.
      return new CategoryPagerBinding((FrameLayout) rootView, categoryTabs, content,
          emptyView, llRankEntrance, llSearchContainer, viewPage);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
