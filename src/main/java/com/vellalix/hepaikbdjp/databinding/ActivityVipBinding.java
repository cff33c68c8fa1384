/*
 * Gives typed access to the views of R.layout.activity_vip. Both inflate methods inflate that
 * layout and pass its root to bind, which finds each required child by id and passes the results,
 * with the root, to the constructor. bind checks the children in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names that resource. As a result,
 * bind only returns a binding when every lookup succeeded. The root must be a RelativeLayout, and
 * it is stored twice, as rootView and as rlContainer.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrivio.base.view.rounded.RoundedConstraintLayout;
import com.ixrivio.base.view.rounded.RoundedLinearLayout;
import com.vellalix.hepaikbdjp.R;
import com.vellalix.hepaikbdjp.view.CountdownTimeView;
import com.vellalix.hepaikbdjp.view.DailyCostView;
import com.vellalix.hepaikbdjp.view.EmptyLoadingView;
import com.vellalix.hepaikbdjp.view.RenewExplainView;
import com.vellalix.hepaikbdjp.view.floatview.FloatingView;

/**
 * Holds one reference per required child of the inflated tree; every field is final and is set
 * once, in the constructor.
 */
public final class ActivityVipBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind fills it by casting the view it
   * was given.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView barrageIconImg;

  @NonNull
  public final RoundedLinearLayout barrageLayout;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final CountdownTimeView ctView;

  @NonNull
  public final EmptyLoadingView emptyView;

  @NonNull
  public final FloatingView floatingMx;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivPageSlogan;

  @NonNull
  public final ImageView ivPermissionTitle;

  @NonNull
  public final AppCompatImageView ivService;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final ConstraintLayout llCommentTitle;

  @NonNull
  public final LinearLayout llPayModeContainer;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView newTvBarrage;

  @NonNull
  public final RoundedLinearLayout payLoadingLayout;

  @NonNull
  public final LinearLayout permissionPanel;

  @NonNull
  public final RecyclerView recycleViewPermissions;

  @NonNull
  public final RecyclerView recyclerViewBuyOption;

  @NonNull
  public final RecyclerView recyclerViewComment;

  @NonNull
  public final RelativeLayout rlAgree;

  /**
   * Same object as rootView: bind takes it from the root itself instead of looking up a child by
   * id.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RoundedConstraintLayout rlCountdown;

  @NonNull
  public final TextView tvCountdownFont;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvPriceOptionTip;

  @NonNull
  public final RenewExplainView tvRenewExplain;

  @NonNull
  public final DailyCostView tvUnlockTitle;

  @NonNull
  public final TextView tvUserComment;

  @NonNull
  public final TextView tvVipAction;

  @NonNull
  public final TextView tvVipAgreement;

  @NonNull
  public final TextView tvVipUseCount;

  @NonNull
  public final TextView tvVipUser;

  @NonNull
  public final View viewAgree;

  @NonNull
  public final View vwAssistsLine1;

  @NonNull
  public final ConstraintLayout whitePanel;

  /**
   * Stores each argument as given, with no null checks of its own; bind is the path that checks
   * every child before calling this.
   */
  public ActivityVipBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView barrageIconImg, @NonNull RoundedLinearLayout barrageLayout,
      @NonNull ConstraintLayout bottomPanel, @NonNull CheckBox cbAgree,
      @NonNull ConstraintLayout clContent, @NonNull CountdownTimeView ctView,
      @NonNull EmptyLoadingView emptyView, @NonNull FloatingView floatingMx,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivPageSlogan,
      @NonNull ImageView ivPermissionTitle, @NonNull AppCompatImageView ivService,
      @NonNull AppCompatImageView ivTopBg, @NonNull ConstraintLayout llCommentTitle,
      @NonNull LinearLayout llPayModeContainer, @NonNull NestedScrollView nestedScroll,
      @NonNull TextView newTvBarrage, @NonNull RoundedLinearLayout payLoadingLayout,
      @NonNull LinearLayout permissionPanel, @NonNull RecyclerView recycleViewPermissions,
      @NonNull RecyclerView recyclerViewBuyOption, @NonNull RecyclerView recyclerViewComment,
      @NonNull RelativeLayout rlAgree, @NonNull RelativeLayout rlContainer,
      @NonNull RoundedConstraintLayout rlCountdown, @NonNull TextView tvCountdownFont,
      @NonNull TextView tvCoupon, @NonNull TextView tvPriceOptionTip,
      @NonNull RenewExplainView tvRenewExplain, @NonNull DailyCostView tvUnlockTitle,
      @NonNull TextView tvUserComment, @NonNull TextView tvVipAction,
      @NonNull TextView tvVipAgreement, @NonNull TextView tvVipUseCount, @NonNull TextView tvVipUser,
      @NonNull View viewAgree, @NonNull View vwAssistsLine1, @NonNull ConstraintLayout whitePanel) {
    this.rootView = rootView;
    this.barrageIconImg = barrageIconImg;
    this.barrageLayout = barrageLayout;
    this.bottomPanel = bottomPanel;
    this.cbAgree = cbAgree;
    this.clContent = clContent;
    this.ctView = ctView;
    this.emptyView = emptyView;
    this.floatingMx = floatingMx;
    this.ivClose = ivClose;
    this.ivPageSlogan = ivPageSlogan;
    this.ivPermissionTitle = ivPermissionTitle;
    this.ivService = ivService;
    this.ivTopBg = ivTopBg;
    this.llCommentTitle = llCommentTitle;
    this.llPayModeContainer = llPayModeContainer;
    this.nestedScroll = nestedScroll;
    this.newTvBarrage = newTvBarrage;
    this.payLoadingLayout = payLoadingLayout;
    this.permissionPanel = permissionPanel;
    this.recycleViewPermissions = recycleViewPermissions;
    this.recyclerViewBuyOption = recyclerViewBuyOption;
    this.recyclerViewComment = recyclerViewComment;
    this.rlAgree = rlAgree;
    this.rlContainer = rlContainer;
    this.rlCountdown = rlCountdown;
    this.tvCountdownFont = tvCountdownFont;
    this.tvCoupon = tvCoupon;
    this.tvPriceOptionTip = tvPriceOptionTip;
    this.tvRenewExplain = tvRenewExplain;
    this.tvUnlockTitle = tvUnlockTitle;
    this.tvUserComment = tvUserComment;
    this.tvVipAction = tvVipAction;
    this.tvVipAgreement = tvVipAgreement;
    this.tvVipUseCount = tvVipUseCount;
    this.tvVipUser = tvVipUser;
    this.viewAgree = viewAgree;
    this.vwAssistsLine1 = vwAssistsLine1;
    this.whitePanel = whitePanel;
  }

  /**
   * Returns the root held since construction, already narrowed to RelativeLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's own layout params from the XML are not
    // applied by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and bind gets the right view. parent, when given, still supplies layout params for
    // the new root.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before binding, so if bind throws, the view stays attached to
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, not only one produced by inflate here; every child
   * is searched for under rootView by its R.id.
   */
  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id holds its resource id.
    int id;
    // The labeled block lets any failed lookup skip past the return straight to the error path
    // with id still set; only a run where every lookup succeeds reaches the return inside it.
    missingId: {
      // The order of the checks only decides which id is reported. For example, if both
      // barrage_icon_img and cb_agree are absent, the error names barrage_icon_img, because it is
      // checked first.
      id = R.id.barrage_icon_img;
      // The generic lookup result is checked against the declared type on assignment. So a view
      // with this id but of another class throws ClassCastException here instead of breaking to
      // the missing-view path.
      AppCompatImageView barrageIconImg = ViewBindings.findChildViewById(rootView, id);
      if (barrageIconImg == null) {
        break missingId;
      }

      id = R.id.barrage_layout;
      RoundedLinearLayout barrageLayout = ViewBindings.findChildViewById(rootView, id);
      if (barrageLayout == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ct_view;
      CountdownTimeView ctView = ViewBindings.findChildViewById(rootView, id);
      if (ctView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLoadingView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.floating_mx;
      FloatingView floatingMx = ViewBindings.findChildViewById(rootView, id);
      if (floatingMx == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_page_slogan;
      ImageView ivPageSlogan = ViewBindings.findChildViewById(rootView, id);
      if (ivPageSlogan == null) {
        break missingId;
      }

      id = R.id.iv_permission_title;
      ImageView ivPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionTitle == null) {
        break missingId;
      }

      id = R.id.iv_service;
      AppCompatImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_comment_title;
      ConstraintLayout llCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCommentTitle == null) {
        break missingId;
      }

      id = R.id.ll_pay_mode_container;
      LinearLayout llPayModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPayModeContainer == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.new_tv_barrage;
      TextView newTvBarrage = ViewBindings.findChildViewById(rootView, id);
      if (newTvBarrage == null) {
        break missingId;
      }

      id = R.id.pay_loading_layout;
      RoundedLinearLayout payLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLoadingLayout == null) {
        break missingId;
      }

      id = R.id.permission_panel;
      LinearLayout permissionPanel = ViewBindings.findChildViewById(rootView, id);
      if (permissionPanel == null) {
        break missingId;
      }

      id = R.id.recycle_view_permissions;
      RecyclerView recycleViewPermissions = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewPermissions == null) {
        break missingId;
      }

      id = R.id.recycler_view_buy_option;
      RecyclerView recyclerViewBuyOption = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBuyOption == null) {
        break missingId;
      }

      id = R.id.recycler_view_comment;
      RecyclerView recyclerViewComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewComment == null) {
        break missingId;
      }

      id = R.id.rl_agree;
      RelativeLayout rlAgree = ViewBindings.findChildViewById(rootView, id);
      if (rlAgree == null) {
        break missingId;
      }

      // This is not a lookup: the root itself fills rlContainer. If the root is not a
      // RelativeLayout, this cast throws ClassCastException rather than the missing-view error,
      // and only after every earlier child was found.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rl_countdown;
      RoundedConstraintLayout rlCountdown = ViewBindings.findChildViewById(rootView, id);
      if (rlCountdown == null) {
        break missingId;
      }

      id = R.id.tv_countdown_font;
      TextView tvCountdownFont = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownFont == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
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

      id = R.id.tv_unlock_title;
      DailyCostView tvUnlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_comment;
      TextView tvUserComment = ViewBindings.findChildViewById(rootView, id);
      if (tvUserComment == null) {
        break missingId;
      }

      id = R.id.tv_vip_action;
      TextView tvVipAction = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAction == null) {
        break missingId;
      }

      id = R.id.tv_vip_agreement;
      TextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      id = R.id.tv_vip_use_count;
      TextView tvVipUseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVipUseCount == null) {
        break missingId;
      }

      id = R.id.tv_vip_user;
      TextView tvVipUser = ViewBindings.findChildViewById(rootView, id);
      if (tvVipUser == null) {
        break missingId;
      }

      id = R.id.view_agree;
      View viewAgree = ViewBindings.findChildViewById(rootView, id);
      if (viewAgree == null) {
        break missingId;
      }

      id = R.id.vw_assists_line1;
      View vwAssistsLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vwAssistsLine1 == null) {
        break missingId;
      }

      id = R.id.white_panel;
      ConstraintLayout whitePanel = ViewBindings.findChildViewById(rootView, id);
      if (whitePanel == null) {
        break missingId;
      }

      // Reached only when all the lookups returned non-null views. The root is cast again for
      // rootView, so rootView and rlContainer refer to the same object.
      return new ActivityVipBinding((RelativeLayout) rootView, barrageIconImg, barrageLayout,
          bottomPanel, cbAgree, clContent, ctView, emptyView, floatingMx, ivClose, ivPageSlogan,
          ivPermissionTitle, ivService, ivTopBg, llCommentTitle, llPayModeContainer, nestedScroll,
          newTvBarrage, payLoadingLayout, permissionPanel, recycleViewPermissions,
          recyclerViewBuyOption, recyclerViewComment, rlAgree, rlContainer, rlCountdown,
          tvCountdownFont, tvCoupon, tvPriceOptionTip, tvRenewExplain, tvUnlockTitle, tvUserComment,
          tvVipAction, tvVipAgreement, tvVipUseCount, tvVipUser, viewAgree, vwAssistsLine1,
          whitePanel);
    }
    // Converts the failing integer id back to its full resource name, of the form
    // package:id/entry, so the message identifies which child was absent. This call runs only on
    // the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only white_panel is absent, every earlier lookup succeeds, the chain breaks
    // at the last check, and the message ends in id/white_panel. Because the exception is
    // unchecked, callers need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
