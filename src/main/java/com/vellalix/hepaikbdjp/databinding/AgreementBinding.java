/*
 * Holds typed references to the ConstraintLayout root of one layout resource and to six of its
 * child views. Either inflate overload builds the view tree and passes it to bind. bind looks up
 * each child by id and throws as soon as one is absent. The finished object only stores these
 * views and returns the root from getRoot.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class AgreementBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout agreementActions;

  @NonNull
  public final NestedScrollView scrollViewDeal;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvBtnNo;

  @NonNull
  public final TextView tvDeal;

  @NonNull
  public final TextView tvMainPeople;

  /**
   * Stores the references exactly as given, with no checks; callers normally get an instance
   * through bind, which has already found every view.
   */
  public AgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout agreementActions, @NonNull NestedScrollView scrollViewDeal,
      @NonNull TextView tvBtn, @NonNull TextView tvBtnNo, @NonNull TextView tvDeal,
      @NonNull TextView tvMainPeople) {
    this.rootView = rootView;
    this.agreementActions = agreementActions;
    this.scrollViewDeal = scrollViewDeal;
    this.tvBtn = tvBtn;
    this.tvBtnNo = tvBtnNo;
    this.tvDeal = tvDeal;
    this.tvMainPeople = tvMainPeople;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params that suit the
    // parent, and leaves attaching to the next step; attachToParent true therefore needs a
    // non-null parent, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.r_1ac501e2451ebd1bcf21243e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it holding the id that was not found;
    // lookups run top to bottom, so if tv_btn and tv_deal are both absent only tv_btn is reported.
    int id;
    missingId: {
      id = R.id.agreement_actions;
      LinearLayout agreementActions = ViewBindings.findChildViewById(rootView, id);
      if (agreementActions == null) {
        break missingId;
      }

      id = R.id.scroll_view_deal;
      NestedScrollView scrollViewDeal = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewDeal == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_btn_no;
      TextView tvBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNo == null) {
        break missingId;
      }

      id = R.id.tv_deal;
      TextView tvDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeal == null) {
        break missingId;
      }

      id = R.id.tv_main_people;
      TextView tvMainPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPeople == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AgreementBinding((ConstraintLayout) rootView, agreementActions,
          scrollViewDeal, tvBtn, tvBtnNo, tvDeal, tvMainPeople);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
