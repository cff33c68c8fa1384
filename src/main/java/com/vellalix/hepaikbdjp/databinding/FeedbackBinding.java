/*
 * Holds typed references to the views of one inflated feedback-screen layout, so callers avoid
 * repeated id lookups. Both inflate overloads build the view tree from a fixed layout resource and
 * hand its root to bind. bind looks up each required child by id in a fixed order, casts the root
 * to NestedScrollView and passes everything to the constructor. Once built, a binding never
 * changes, and its fields point at live views that belong to the inflated tree. Any absent child
 * makes bind throw instead of returning a partial binding.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing the
 * concrete layout type.
 */
public final class FeedbackBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, typed as NestedScrollView; getRoot returns it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clContactCard;

  @NonNull
  public final ConstraintLayout clFeedbackCard;

  @NonNull
  public final AppCompatEditText etContact;

  @NonNull
  public final AppCompatEditText etFeedbackContent;

  @NonNull
  public final AppCompatEditText etOrder;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RecyclerView recycleViewUpload;

  @NonNull
  public final FrameLayout rlOrderInput;

  @NonNull
  public final AppCompatTextView tvBtn;

  @NonNull
  public final AppCompatTextView tvContactTitle;

  @NonNull
  public final AppCompatTextView tvInputContentLength;

  @NonNull
  public final AppCompatTextView tvOrderHint;

  @NonNull
  public final AppCompatTextView tvOrderTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only stores references. All lookups and null checks happen in bind, so creating an instance
   * here directly skips the checks that make each field a real view from the same tree.
   */
  public FeedbackBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clContactCard, @NonNull ConstraintLayout clFeedbackCard,
      @NonNull AppCompatEditText etContact, @NonNull AppCompatEditText etFeedbackContent,
      @NonNull AppCompatEditText etOrder, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivTopBg, @NonNull ConstraintLayout llRoot,
      @NonNull RecyclerView recycleView, @NonNull RecyclerView recycleViewUpload,
      @NonNull FrameLayout rlOrderInput, @NonNull AppCompatTextView tvBtn,
      @NonNull AppCompatTextView tvContactTitle, @NonNull AppCompatTextView tvInputContentLength,
      @NonNull AppCompatTextView tvOrderHint, @NonNull AppCompatTextView tvOrderTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clContactCard = clContactCard;
    this.clFeedbackCard = clFeedbackCard;
    this.etContact = etContact;
    this.etFeedbackContent = etFeedbackContent;
    this.etOrder = etOrder;
    this.ivBack = ivBack;
    this.ivTopBg = ivTopBg;
    this.llRoot = llRoot;
    this.recycleView = recycleView;
    this.recycleViewUpload = recycleViewUpload;
    this.rlOrderInput = rlOrderInput;
    this.tvBtn = tvBtn;
    this.tvContactTitle = tvContactTitle;
    this.tvInputContentLength = tvInputContentLength;
    this.tvOrderHint = tvOrderHint;
    this.tvOrderTitle = tvOrderTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * The covariant return type lets callers use the root as a NestedScrollView without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The inflater then turns no layout_ attributes on the layout's root
   * element into LayoutParams, and the root stays detached.
   */
  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams that suit that
    // parent, while the attach itself is left to the next step.
    View root = inflater.inflate(R.layout.r_87fdfe2bf1bd2c1b07cdaf71, parent, false);
    // The attach is done by hand rather than by the inflater, because an inflater asked to attach
    // returns parent; this way bind always receives the layout's own root. parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. ViewBindings.findChildViewById searches only beneath
   * rootView, and the root is cast to NestedScrollView, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set. For example, if
    // et_order is absent, the four lookups before it succeed, id holds R.id.et_order, control
    // skips the constructor, and the message names that resource.
    missingId: {
      id = R.id.cl_contact_card;
      ConstraintLayout clContactCard = ViewBindings.findChildViewById(rootView, id);
      if (clContactCard == null) {
        break missingId;
      }

      id = R.id.cl_feedback_card;
      ConstraintLayout clFeedbackCard = ViewBindings.findChildViewById(rootView, id);
      if (clFeedbackCard == null) {
        break missingId;
      }

      id = R.id.et_contact;
      AppCompatEditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_feedback_content;
      AppCompatEditText etFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackContent == null) {
        break missingId;
      }

      id = R.id.et_order;
      AppCompatEditText etOrder = ViewBindings.findChildViewById(rootView, id);
      if (etOrder == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_root;
      ConstraintLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.recycle_view_upload;
      RecyclerView recycleViewUpload = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewUpload == null) {
        break missingId;
      }

      id = R.id.rl_order_input;
      FrameLayout rlOrderInput = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderInput == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      AppCompatTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_contact_title;
      AppCompatTextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_input_content_length;
      AppCompatTextView tvInputContentLength = ViewBindings.findChildViewById(rootView, id);
      if (tvInputContentLength == null) {
        break missingId;
      }

      id = R.id.tv_order_hint;
      AppCompatTextView tvOrderHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderHint == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      AppCompatTextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have found a view. The root cast runs after the
      // checks, so a missing child is reported before a wrong root type.
      return new FeedbackBinding((NestedScrollView) rootView, clContactCard,
          clFeedbackCard, etContact, etFeedbackContent, etOrder, ivBack, ivTopBg, llRoot,
          recycleView, recycleViewUpload, rlOrderInput, tvBtn, tvContactTitle,
          tvInputContentLength, tvOrderHint, tvOrderTitle, tvTitle);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the error
    // names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException whose message ends with the resource name; it ends with
    // id/tv_title when only the last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
