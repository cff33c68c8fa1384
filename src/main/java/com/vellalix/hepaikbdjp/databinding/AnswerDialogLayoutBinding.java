/*
 * Gives typed, final references to the views of the answer dialog layout. Either inflate method
 * builds the view tree from the layout resource and passes its root to bind. bind finds nine
 * required children and hands them, with the root, to the constructor. bind either returns a
 * complete binding or throws, so no field of a returned object is null.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;
import com.vellalix.hepaikbdjp.view.roundedimageview.RoundedImageView;

public final class AnswerDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout clDialogContainer;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final LinearLayout llAddToKeyboard;

  @NonNull
  public final TextView tvAddToKeyboard;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the arguments as given without checking them; only bind guarantees that each one is a
   * non-null view found under the root. The four TextView arguments can be swapped at a call site
   * without a compile error.
   */
  public AnswerDialogLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout clDialogContainer, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivClose, @NonNull ImageView ivStatusIcon,
      @NonNull LinearLayout llAddToKeyboard, @NonNull TextView tvAddToKeyboard,
      @NonNull TextView tvAnswer, @NonNull TextView tvQuestion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clDialogContainer = clDialogContainer;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivStatusIcon = ivStatusIcon;
    this.llAddToKeyboard = llAddToKeyboard;
    this.tvAddToKeyboard = tvAddToKeyboard;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. parent only supplies the root's layout
    // params, and the addView below attaches when asked, which needs a non-null parent or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.answerDialogLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed. Lookups
    // run in alphabetical order of id name, so if both iv_close and tv_title are absent, the
    // message names iv_close.
    missingId: {
      id = R.id.cl_dialog_container;
      FrameLayout clDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDialogContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.ll_add_to_keyboard;
      LinearLayout llAddToKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llAddToKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_add_to_keyboard;
      TextView tvAddToKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed, so the root cast is the last check and a
      // missing child is reported before a wrong root type.
      return new AnswerDialogLayoutBinding((NestedScrollView) rootView, clDialogContainer,
          ivAvatar, ivClose, ivStatusIcon, llAddToKeyboard, tvAddToKeyboard, tvAnswer, tvQuestion,
          tvTitle);
    }
    // Only a break reaches here, so id is always one that was just looked up; getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
