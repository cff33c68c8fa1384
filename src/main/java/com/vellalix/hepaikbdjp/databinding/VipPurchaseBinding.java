/*
 * Binds a ConstraintLayout-rooted screen made of containers, a scroll view, a RecyclerView, two
 * Guidelines, a CheckBox, text and image views, and three app-specific view classes. inflate
 * builds the tree from the layout resource and passes its root to bind. bind looks up 29 children
 * in a fixed order and returns a holder only when every one is present; otherwise it throws a
 * NullPointerException naming the first missing ID. The holder stores references and nothing else,
 * so each inflate yields a new tree, while two bind calls on one root give holders over the same
 * views.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrivio.base.view.rounded.RoundedConstraintLayout;
import com.vellalix.hepaikbdjp.R;
import com.vellalix.hepaikbdjp.view.CountdownTimeView;
import com.vellalix.hepaikbdjp.view.EmptyLoadingView;
import com.vellalix.hepaikbdjp.view.RenewExplainView;

public final class VipPurchaseBinding implements ViewBinding {
  /**
   * The top of the tree and the value getRoot returns; every other field is a descendant of it
   * found by ID.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomActionContainer;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final RoundedConstraintLayout clCountdown;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final CountdownTimeView ctView;

  @NonNull
  public final EmptyLoadingView emptyView;

  @NonNull
  public final LinearLayout flBenefits;

  @NonNull
  public final ConstraintLayout flTopScene;

  @NonNull
  public final FrameLayout flUnlockBtn;

  /**
   * Guideline is a View subclass, so it is fetched by ID like any other child and must exist in
   * the layout even though it only positions siblings.
   */
  @NonNull
  public final Guideline headerFadeStart;

  @NonNull
  public final ImageView ivCountdown;

  @NonNull
  public final AppCompatImageView ivMusic;

  @NonNull
  public final LinearLayout llPayModeContainer;

  @NonNull
  public final LinearLayout llStep5Benefits;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final FrameLayout payLoadingLayout;

  @NonNull
  public final RecyclerView recyclerViewBuyOption;

  @NonNull
  public final ConstraintLayout rlAgree;

  /**
   * Like headerFadeStart, this is a Guideline that bind requires to be present.
   */
  @NonNull
  public final Guideline taglineStart;

  @NonNull
  public final TextView tvBenefitTitle;

  /**
   * Typed as AppCompatImageView, so the view under tv_close must be an image view for binding to
   * succeed.
   */
  @NonNull
  public final AppCompatImageView tvClose;

  @NonNull
  public final TextView tvCountdownFont;

  @NonNull
  public final TextView tvCtCoupon;

  @NonNull
  public final TextView tvPriceOptionTip;

  @NonNull
  public final RenewExplainView tvRenewExplain;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTagline;

  @NonNull
  public final TextView tvVipAgreement;

  @NonNull
  public final View viewAgree;

  /**
   * Takes the references in the order bind finds them. A holder built by hand needs views from the
   * same tree as rootView for the fields to match the screen.
   */
  public VipPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomActionContainer, @NonNull CheckBox cbAgree,
      @NonNull RoundedConstraintLayout clCountdown, @NonNull ConstraintLayout contentContainer,
      @NonNull CountdownTimeView ctView, @NonNull EmptyLoadingView emptyView,
      @NonNull LinearLayout flBenefits, @NonNull ConstraintLayout flTopScene,
      @NonNull FrameLayout flUnlockBtn, @NonNull Guideline headerFadeStart,
      @NonNull ImageView ivCountdown, @NonNull AppCompatImageView ivMusic,
      @NonNull LinearLayout llPayModeContainer, @NonNull LinearLayout llStep5Benefits,
      @NonNull NestedScrollView nestedScrollView, @NonNull FrameLayout payLoadingLayout,
      @NonNull RecyclerView recyclerViewBuyOption, @NonNull ConstraintLayout rlAgree,
      @NonNull Guideline taglineStart, @NonNull TextView tvBenefitTitle,
      @NonNull AppCompatImageView tvClose, @NonNull TextView tvCountdownFont,
      @NonNull TextView tvCtCoupon, @NonNull TextView tvPriceOptionTip,
      @NonNull RenewExplainView tvRenewExplain, @NonNull TextView tvSubscribe,
      @NonNull TextView tvTagline, @NonNull TextView tvVipAgreement, @NonNull View viewAgree) {
    this.rootView = rootView;
    this.bottomActionContainer = bottomActionContainer;
    this.cbAgree = cbAgree;
    this.clCountdown = clCountdown;
    this.contentContainer = contentContainer;
    this.ctView = ctView;
    this.emptyView = emptyView;
    this.flBenefits = flBenefits;
    this.flTopScene = flTopScene;
    this.flUnlockBtn = flUnlockBtn;
    this.headerFadeStart = headerFadeStart;
    this.ivCountdown = ivCountdown;
    this.ivMusic = ivMusic;
    this.llPayModeContainer = llPayModeContainer;
    this.llStep5Benefits = llStep5Benefits;
    this.nestedScrollView = nestedScrollView;
    this.payLoadingLayout = payLoadingLayout;
    this.recyclerViewBuyOption = recyclerViewBuyOption;
    this.rlAgree = rlAgree;
    this.taglineStart = taglineStart;
    this.tvBenefitTitle = tvBenefitTitle;
    this.tvClose = tvClose;
    this.tvCountdownFont = tvCountdownFont;
    this.tvCtCoupon = tvCtCoupon;
    this.tvPriceOptionTip = tvPriceOptionTip;
    this.tvRenewExplain = tvRenewExplain;
    this.tvSubscribe = tvSubscribe;
    this.tvTagline = tvTagline;
    this.tvVipAgreement = tvVipAgreement;
    this.viewAgree = viewAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot() into a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. When attachToParent is true, the root is added below
    // with addView; otherwise parent only supplies layout params.
    View root = inflater.inflate(R.layout.r_7a7e1c7d9d03a190914b0d95, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so the holder describes the same tree the parent now
    // contains.
    return bind(root);
  }

  @NonNull
  public static VipPurchaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every break below jumps past the return to the throw at the end, carrying the failing ID in
    // id.
    missingId: {
      // This is the first ID checked; if it is absent, none of the remaining lookups run.
      id = R.id.bottom_action_container;
      ConstraintLayout bottomActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionContainer == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.cl_countdown;
      RoundedConstraintLayout clCountdown = ViewBindings.findChildViewById(rootView, id);
      if (clCountdown == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ct_view;
      // App-specific types such as CountdownTimeView, EmptyLoadingView and RenewExplainView are
      // cast from the found view just like platform types, so the layout must declare a compatible
      // class under each of these IDs.
      CountdownTimeView ctView = ViewBindings.findChildViewById(rootView, id);
      if (ctView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLoadingView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl_benefits;
      LinearLayout flBenefits = ViewBindings.findChildViewById(rootView, id);
      if (flBenefits == null) {
        break missingId;
      }

      id = R.id.fl_top_scene;
      ConstraintLayout flTopScene = ViewBindings.findChildViewById(rootView, id);
      if (flTopScene == null) {
        break missingId;
      }

      id = R.id.fl_unlock_btn;
      FrameLayout flUnlockBtn = ViewBindings.findChildViewById(rootView, id);
      if (flUnlockBtn == null) {
        break missingId;
      }

      // Ordering example: with header_fade_start and tv_subscribe both absent, id is set here, the
      // break fires, and the message names header_fade_start; tv_subscribe is never checked.
      id = R.id.header_fade_start;
      Guideline headerFadeStart = ViewBindings.findChildViewById(rootView, id);
      if (headerFadeStart == null) {
        break missingId;
      }

      id = R.id.iv_countdown;
      ImageView ivCountdown = ViewBindings.findChildViewById(rootView, id);
      if (ivCountdown == null) {
        break missingId;
      }

      id = R.id.iv_music;
      AppCompatImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.ll_pay_mode_container;
      LinearLayout llPayModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPayModeContainer == null) {
        break missingId;
      }

      id = R.id.ll_step5_benefits;
      LinearLayout llStep5Benefits = ViewBindings.findChildViewById(rootView, id);
      if (llStep5Benefits == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pay_loading_layout;
      FrameLayout payLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLoadingLayout == null) {
        break missingId;
      }

      // The RecyclerView comes back bare, with no adapter or layout manager set by this class.
      id = R.id.recycler_view_buy_option;
      RecyclerView recyclerViewBuyOption = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBuyOption == null) {
        break missingId;
      }

      id = R.id.rl_agree;
      ConstraintLayout rlAgree = ViewBindings.findChildViewById(rootView, id);
      if (rlAgree == null) {
        break missingId;
      }

      id = R.id.tagline_start;
      Guideline taglineStart = ViewBindings.findChildViewById(rootView, id);
      if (taglineStart == null) {
        break missingId;
      }

      id = R.id.tv_benefit_title;
      TextView tvBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitTitle == null) {
        break missingId;
      }

      // If tv_close exists but is not an image view, this assignment throws ClassCastException
      // instead of the missing-view error.
      id = R.id.tv_close;
      AppCompatImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_countdown_font;
      TextView tvCountdownFont = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownFont == null) {
        break missingId;
      }

      id = R.id.tv_ct_coupon;
      TextView tvCtCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCtCoupon == null) {
        break missingId;
      }

      id = R.id.tv_price_option_tip;
      TextView tvPriceOptionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOptionTip == null) {
        break missingId;
      }

      id = R.id.tv_renew_explain;
      RenewExplainView tvRenewExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewExplain == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_tagline;
      TextView tvTagline = ViewBindings.findChildViewById(rootView, id);
      if (tvTagline == null) {
        break missingId;
      }

      id = R.id.tv_vip_agreement;
      TextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all 29 IDs resolved under
      // rootView.
      id = R.id.view_agree;
      View viewAgree = ViewBindings.findChildViewById(rootView, id);
      if (viewAgree == null) {
        break missingId;
      }

      // Because the cast comes after all the lookups, a root that is not a ConstraintLayout fails
      // only after every child was found, with a ClassCastException rather than the
      // NullPointerException below.
      return new VipPurchaseBinding((ConstraintLayout) rootView, bottomActionContainer,
          cbAgree, clCountdown, contentContainer, ctView, emptyView, flBenefits, flTopScene,
          flUnlockBtn, headerFadeStart, ivCountdown, ivMusic, llPayModeContainer, llStep5Benefits,
          nestedScrollView, payLoadingLayout, recyclerViewBuyOption, rlAgree, taglineStart,
          tvBenefitTitle, tvClose, tvCountdownFont, tvCtCoupon, tvPriceOptionTip, tvRenewExplain,
          tvSubscribe, tvTagline, tvVipAgreement, viewAgree);
    }
    // The int ID from the last assignment becomes its resource name, so the message shows
    // something ending in id/tv_subscribe instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // catching inflate failures should expect it for an absent child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
