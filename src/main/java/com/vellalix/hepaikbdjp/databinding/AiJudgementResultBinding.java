/*
 * Binds a result layout whose root is a LinearLayout holding a card, a label image, a
 * SpeechListView content area, a title row and two text views. Either inflate method builds the
 * view tree and passes its root to bind, and code that already has an inflated root can call bind
 * directly. bind resolves each child by id in a fixed order. It returns a binding only when all
 * are found and otherwise throws with the first missing id, so no field of a returned binding is
 * null.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;
import com.vellalix.hepaikbdjp.view.SpeechListView;

public final class AiJudgementResultBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout aiJudgementCard;

  /**
   * This view is not found by id: bind casts the root into this field, so clResult and rootView
   * are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout clResult;

  @NonNull
  public final ImageView ivAiLabel;

  @NonNull
  public final SpeechListView llContent;

  @NonNull
  public final LinearLayout llRecommendTitle;

  @NonNull
  public final TextView tvAiJudgement;

  @NonNull
  public final TextView tvAiJudgementTitle;

  public AiJudgementResultBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout aiJudgementCard, @NonNull LinearLayout clResult,
      @NonNull ImageView ivAiLabel, @NonNull SpeechListView llContent,
      @NonNull LinearLayout llRecommendTitle, @NonNull TextView tvAiJudgement,
      @NonNull TextView tvAiJudgementTitle) {
    this.rootView = rootView;
    this.aiJudgementCard = aiJudgementCard;
    this.clResult = clResult;
    this.ivAiLabel = ivAiLabel;
    this.llContent = llContent;
    this.llRecommendTitle = llRecommendTitle;
    this.tvAiJudgement = tvAiJudgement;
    this.tvAiJudgementTitle = tvAiJudgementTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiJudgementResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiJudgementResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given but attach is false, so the inflater can derive layout params from it
    // while the add happens below. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.r_c78d4515b7af5830ddfe1df7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiJudgementResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ai_judgement_card;
      ConstraintLayout aiJudgementCard = ViewBindings.findChildViewById(rootView, id);
      if (aiJudgementCard == null) {
        break missingId;
      }

      // findChildViewById looks only beneath the root, so the root is cast instead. A root that is
      // not a LinearLayout fails here with ClassCastException, not with the missing-view error.
      LinearLayout clResult = (LinearLayout) rootView;

      id = R.id.iv_ai_label;
      ImageView ivAiLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivAiLabel == null) {
        break missingId;
      }

      id = R.id.ll_content;
      SpeechListView llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_recommend_title;
      LinearLayout llRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tv_ai_judgement;
      TextView tvAiJudgement = ViewBindings.findChildViewById(rootView, id);
      if (tvAiJudgement == null) {
        break missingId;
      }

      id = R.id.tv_ai_judgement_title;
      TextView tvAiJudgementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiJudgementTitle == null) {
        break missingId;
      }

      return new AiJudgementResultBinding((LinearLayout) rootView, aiJudgementCard,
          clResult, ivAiLabel, llContent, llRecommendTitle, tvAiJudgement, tvAiJudgementTitle);
    }
    // id holds the first id not found. For example, if ll_content is absent, the card and label
    // checks pass and this names ll_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
