/*
 * Holds the persona search screen's views in public final fields once the layout is known to
 * supply them. inflate builds the layout and, if asked, adds it to the parent; bind then looks up
 * the thirteen required children by ID in a fixed order. The first one absent stops the lookup and
 * throws a NullPointerException naming its resource; when all are present, the root, cast to
 * LinearLayout, and the thirteen views go to the constructor. The fields are final, so each
 * binding stays tied to the one view tree it was built from.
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
import com.vellalix.hepaikbdjp.view.AutoWrapLayout;
import com.vellalix.hepaikbdjp.view.EmptyLoadingView;

/**
 * Views of the persona search screen: search bar, hot list, recommendations and result container.
 */
public final class ActivityCharacterSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutoWrapLayout autoWrapRecommend;

  @NonNull
  public final EmptyLoadingView emptyView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flSearchResultContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPanelBg;

  @NonNull
  public final ImageView ivSearchSubmit;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llSearchRecommend;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final TextView tvHotTitle;

  @NonNull
  public final TextView tvRecommendTitle;

  /**
   * Stores the views as given with no lookup or null check; bind is the path that checks each one
   * first.
   */
  public ActivityCharacterSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AutoWrapLayout autoWrapRecommend, @NonNull EmptyLoadingView emptyView,
      @NonNull EditText etSearch, @NonNull FrameLayout flSearchResultContainer,
      @NonNull ImageView ivBack, @NonNull ImageView ivPanelBg, @NonNull ImageView ivSearchSubmit,
      @NonNull ImageView ivTopBg, @NonNull LinearLayout llSearchRecommend,
      @NonNull RecyclerView rvHot, @NonNull LinearLayout searchContainer,
      @NonNull TextView tvHotTitle, @NonNull TextView tvRecommendTitle) {
    this.rootView = rootView;
    this.autoWrapRecommend = autoWrapRecommend;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.flSearchResultContainer = flSearchResultContainer;
    this.ivBack = ivBack;
    this.ivPanelBg = ivPanelBg;
    this.ivSearchSubmit = ivSearchSubmit;
    this.ivTopBg = ivTopBg;
    this.llSearchRecommend = llSearchRecommend;
    this.rvHot = rvHot;
    this.searchContainer = searchContainer;
    this.tvHotTitle = tvHotTitle;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCharacterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharacterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout's root as the returned view, while a
    // non-null parent still gives it matching layout params; the root is then added by hand below.
    View root = inflater.inflate(R.layout.activity_character_search, parent, false);
    // This needs a non-null parent; with null, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCharacterSearchBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labeled block on null, skipping the return and falling to the
    // throw after it.
    missingId: {
      id = R.id.auto_wrap_recommend;
      // The result is cast to the variable's type on assignment, so a view of another class under
      // this ID throws ClassCastException here rather than the missing-view error.
      AutoWrapLayout autoWrapRecommend = ViewBindings.findChildViewById(rootView, id);
      if (autoWrapRecommend == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLoadingView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_search_result_container;
      FrameLayout flSearchResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSearchResultContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_panel_bg;
      ImageView ivPanelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPanelBg == null) {
        break missingId;
      }

      id = R.id.iv_search_submit;
      ImageView ivSearchSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchSubmit == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_search_recommend;
      LinearLayout llSearchRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llSearchRecommend == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tv_hot_title;
      TextView tvHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      // The root is cast unchecked: a layout whose root is not a LinearLayout throws
      // ClassCastException.
      return new ActivityCharacterSearchBinding((LinearLayout) rootView, autoWrapRecommend,
          emptyView, etSearch, flSearchResultContainer, ivBack, ivPanelBg, ivSearchSubmit, ivTopBg,
          llSearchRecommend, rvHot, searchContainer, tvHotTitle, tvRecommendTitle);
    }
    // getResourceName gives the full name of the ID, for example one ending in id/et_search when
    // the search field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required view therefore fails at bind time, not at first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
