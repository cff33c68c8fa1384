/*
 * Exposes the views of the keyboard sort dialog. Its FrameLayout root holds a ConstraintLayout
 * dialog container, a loading frame, a close icon, an edit row, a RecyclerView and two text
 * buttons. The two inflate overloads load R.layout.dialog_my_keyboard_sort and delegate to bind,
 * which finds all seven children and fails on the first absent one. Every field is final and set
 * once in the constructor, so the binding keeps the views found at bind time and does not pick up
 * later changes to the tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

/**
 * Views of the my-keyboard sort dialog: the sortable list, save and market buttons.
 */
public final class DialogMyKeyboardSortBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, unlike the LinearLayout roots of the other dialogs in this
   * package, and getRoot returns this type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clDialogContainer;

  @NonNull
  public final FrameLayout frameLoading;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvToMarketOfEdit;

  public DialogMyKeyboardSortBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clDialogContainer, @NonNull FrameLayout frameLoading,
      @NonNull ImageView ivClose, @NonNull LinearLayout llEdit, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSave, @NonNull TextView tvToMarketOfEdit) {
    this.rootView = rootView;
    this.clDialogContainer = clDialogContainer;
    this.frameLoading = frameLoading;
    this.ivClose = ivClose;
    this.llEdit = llEdit;
    this.recyclerView = recyclerView;
    this.tvSave = tvSave;
    this.tvToMarketOfEdit = tvToMarketOfEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyKeyboardSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyKeyboardSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_my_keyboard_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyKeyboardSortBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups follow, in the same order as the constructor's parameters. Each one overwrites
    // id first, so the error path after the block reports the view that stopped the search.
    missingId: {
      id = R.id.cl_dialog_container;
      ConstraintLayout clDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDialogContainer == null) {
        break missingId;
      }

      id = R.id.frame_loading;
      FrameLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
      if (frameLoading == null) {
        break missingId;
      }

      // The id iv_close is also used by the mentor dialog's layout; the lookup searches only under
      // this rootView, so the two layouts do not clash.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_to_market_of_edit;
      TextView tvToMarketOfEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvToMarketOfEdit == null) {
        break missingId;
      }

      return new DialogMyKeyboardSortBinding((FrameLayout) rootView, clDialogContainer,
          frameLoading, ivClose, llEdit, recyclerView, tvSave, tvToMarketOfEdit);
    }
    // getResourceName turns the numeric id into its resource name for the message; the exception
    // type is NullPointerException even though no null is dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
