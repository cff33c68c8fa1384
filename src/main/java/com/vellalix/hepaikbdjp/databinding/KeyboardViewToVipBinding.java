/*
 * Binds the keyboard_view_to_vip layout, whose root is a FrameLayout, to twenty-one typed child
 * fields. These are three ConstraintLayouts, two FrameLayouts, four plain Views, an ImageView, a
 * RecyclerView, eight TextViews, and two views of the app's own CountdownTimeView and
 * EmptyLoadingView classes. Both inflate overloads end in bind, which walks the ids in a fixed
 * order, collects each view, and calls the constructor only when every one is present. The first
 * absent id stops the walk, and bind throws NullPointerException with that id's resource name.
 * Nothing here sets text, listeners or adapters; callers do that through the public final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;
import com.vellalix.hepaikbdjp.view.EmptyLoadingView;
import com.vellalix.hepaikbdjp.view.CountdownTimeView;

public final class KeyboardViewToVipBinding implements ViewBinding {
  /**
   * The same object getRoot returns. bind fills it by casting the root it receives, so it is the
   * layout's outermost FrameLayout, not a parent container.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout aiResultCard;

  @NonNull
  public final ConstraintLayout countdownContainer;

  /**
   * Typed as CountdownTimeView, so the view under ct_time must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CountdownTimeView ctTime;

  @NonNull
  public final ConstraintLayout designCanvas;

  /**
   * Same rule as ctTime: the view under empty_view_kb_vip must be an EmptyLoadingView, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final EmptyLoadingView emptyViewKbVip;

  @NonNull
  public final FrameLayout flImmUnlock;

  /**
   * Declared as plain View, as are ivAiCardBackground, lockedHighlight and pricePanel. Any view
   * class under these ids passes the lookup, and callers get only View methods unless they cast.
   */
  @NonNull
  public final View headerBackground;

  @NonNull
  public final FrameLayout hsvBuy;

  @NonNull
  public final View ivAiCardBackground;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View lockedHighlight;

  @NonNull
  public final View pricePanel;

  /**
   * Only the view is held. No adapter or layout manager is set in this class, so the code using
   * this binding must supply both before any items appear.
   */
  @NonNull
  public final RecyclerView recyclerViewBuyOption;

  @NonNull
  public final TextView tvAiLabel;

  @NonNull
  public final TextView tvAiTip;

  @NonNull
  public final TextView tvCountdownFont;

  @NonNull
  public final TextView tvLockedHint;

  @NonNull
  public final TextView tvReplyLabel;

  @NonNull
  public final TextView tvReplyPreview;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnlockNow;

  /**
   * Assigns all twenty-one views plus the root as given, with no checks. bind is the path that
   * proves each was found under the same root, so direct callers take on that rule.
   */
  public KeyboardViewToVipBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout aiResultCard, @NonNull ConstraintLayout countdownContainer,
      @NonNull CountdownTimeView ctTime, @NonNull ConstraintLayout designCanvas,
      @NonNull EmptyLoadingView emptyViewKbVip, @NonNull FrameLayout flImmUnlock,
      @NonNull View headerBackground, @NonNull FrameLayout hsvBuy,
      @NonNull View ivAiCardBackground, @NonNull ImageView ivClose, @NonNull View lockedHighlight,
      @NonNull View pricePanel, @NonNull RecyclerView recyclerViewBuyOption,
      @NonNull TextView tvAiLabel, @NonNull TextView tvAiTip, @NonNull TextView tvCountdownFont,
      @NonNull TextView tvLockedHint, @NonNull TextView tvReplyLabel,
      @NonNull TextView tvReplyPreview, @NonNull TextView tvTitle, @NonNull TextView tvUnlockNow) {
    this.rootView = rootView;
    this.aiResultCard = aiResultCard;
    this.countdownContainer = countdownContainer;
    this.ctTime = ctTime;
    this.designCanvas = designCanvas;
    this.emptyViewKbVip = emptyViewKbVip;
    this.flImmUnlock = flImmUnlock;
    this.headerBackground = headerBackground;
    this.hsvBuy = hsvBuy;
    this.ivAiCardBackground = ivAiCardBackground;
    this.ivClose = ivClose;
    this.lockedHighlight = lockedHighlight;
    this.pricePanel = pricePanel;
    this.recyclerViewBuyOption = recyclerViewBuyOption;
    this.tvAiLabel = tvAiLabel;
    this.tvAiTip = tvAiTip;
    this.tvCountdownFont = tvCountdownFont;
    this.tvLockedHint = tvLockedHint;
    this.tvReplyLabel = tvReplyLabel;
    this.tvReplyPreview = tvReplyPreview;
    this.tvTitle = tvTitle;
    this.tvUnlockNow = tvUnlockNow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardViewToVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no container layout params. It stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardViewToVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the FrameLayout root itself, which bind casts. The parent still
    // supplies layout params, and attaching happens below only through addView.
    View root = inflater.inflate(R.layout.keyboard_view_to_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardViewToVipBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    missingId: {
      // Lookups run in field order. When several ids are absent, the exception names the earliest
      // in this sequence. For example, with tv_title and tv_unlock_now both missing, the break
      // happens at tv_title.
      id = R.id.ai_result_card;
      // findChildViewById searches the root's descendants only, and it casts the result to the
      // declared type. A view of the wrong class here throws ClassCastException instead of
      // breaking out.
      ConstraintLayout aiResultCard = ViewBindings.findChildViewById(rootView, id);
      if (aiResultCard == null) {
        break missingId;
      }

      id = R.id.countdown_container;
      ConstraintLayout countdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (countdownContainer == null) {
        break missingId;
      }

      id = R.id.ct_time;
      CountdownTimeView ctTime = ViewBindings.findChildViewById(rootView, id);
      if (ctTime == null) {
        break missingId;
      }

      id = R.id.design_canvas;
      ConstraintLayout designCanvas = ViewBindings.findChildViewById(rootView, id);
      if (designCanvas == null) {
        break missingId;
      }

      id = R.id.empty_view_kb_vip;
      EmptyLoadingView emptyViewKbVip = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewKbVip == null) {
        break missingId;
      }

      id = R.id.fl_imm_unlock;
      FrameLayout flImmUnlock = ViewBindings.findChildViewById(rootView, id);
      if (flImmUnlock == null) {
        break missingId;
      }

      id = R.id.header_background;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.hsv_buy;
      FrameLayout hsvBuy = ViewBindings.findChildViewById(rootView, id);
      if (hsvBuy == null) {
        break missingId;
      }

      id = R.id.iv_ai_card_background;
      View ivAiCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivAiCardBackground == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.locked_highlight;
      View lockedHighlight = ViewBindings.findChildViewById(rootView, id);
      if (lockedHighlight == null) {
        break missingId;
      }

      id = R.id.price_panel;
      View pricePanel = ViewBindings.findChildViewById(rootView, id);
      if (pricePanel == null) {
        break missingId;
      }

      id = R.id.recycler_view_buy_option;
      RecyclerView recyclerViewBuyOption = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBuyOption == null) {
        break missingId;
      }

      id = R.id.tv_ai_label;
      TextView tvAiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAiLabel == null) {
        break missingId;
      }

      id = R.id.tv_ai_tip;
      TextView tvAiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTip == null) {
        break missingId;
      }

      id = R.id.tv_countdown_font;
      TextView tvCountdownFont = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownFont == null) {
        break missingId;
      }

      id = R.id.tv_locked_hint;
      TextView tvLockedHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLockedHint == null) {
        break missingId;
      }

      id = R.id.tv_reply_label;
      TextView tvReplyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyLabel == null) {
        break missingId;
      }

      id = R.id.tv_reply_preview;
      TextView tvReplyPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyPreview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unlock_now;
      TextView tvUnlockNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockNow == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeeded. The cast needs a FrameLayout root and
      // throws ClassCastException for any other root type.
      return new KeyboardViewToVipBinding((FrameLayout) rootView, aiResultCard, countdownContainer,
          ctTime, designCanvas, emptyViewKbVip, flImmUnlock, headerBackground, hsvBuy,
          ivAiCardBackground, ivClose, lockedHighlight, pricePanel, recyclerViewBuyOption,
          tvAiLabel, tvAiTip, tvCountdownFont, tvLockedHint, tvReplyLabel, tvReplyPreview, tvTitle,
          tvUnlockNow);
    }
    // id still holds the value set just before the lookup that returned null. getResourceName
    // turns that int into the readable package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
