/*
 * Binds a layout consisting of a single RoundedTextView that acts as both the root and
 * tvQuestionType, so no child lookup is involved.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrivio.base.view.rounded.RoundedTextView;
import com.vellalix.hepaikbdjp.R;

public final class QuestionTypeItemBinding implements ViewBinding {
  @NonNull
  public final RoundedTextView rootView;

  @NonNull
  public final RoundedTextView tvQuestionType;

  public QuestionTypeItemBinding(@NonNull RoundedTextView rootView,
      @NonNull RoundedTextView tvQuestionType) {
    this.rootView = rootView;
    this.tvQuestionType = tvQuestionType;
  }

  @Override
  @NonNull
  public RoundedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r_22c22adb050f080f30bfbeab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionTypeItemBinding bind(@NonNull View rootView) {
    // The annotation on rootView is not enforced at runtime, so this check turns a null argument
    // into an exception named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the question-type view, so both fields refer to the same object. A root
    // of any other class throws ClassCastException here.
    RoundedTextView tvQuestionType = (RoundedTextView) rootView;

    return new QuestionTypeItemBinding((RoundedTextView) rootView, tvQuestionType);
  }
}
