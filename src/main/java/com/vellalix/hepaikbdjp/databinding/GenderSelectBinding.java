/*
 * Binds a layout whose root is a LinearLayout holding ten required child views, and exposes them
 * as final fields. inflate always inflates detached, optionally adds the root to the parent, and
 * then hands it to bind. bind resolves the ten ids in a fixed order. It either builds the object
 * or throws a NullPointerException naming the first id it could not find, so an instance built by
 * bind holds no null view.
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

/**
 * Views of the onboarding gender step: the two gender cards and the chat preview.
 */
public final class GenderSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clGenderFemale;

  @NonNull
  public final ConstraintLayout clGenderMale;

  @NonNull
  public final ImageView ivGenderFemaleChecked;

  @NonNull
  public final ImageView ivGenderMaleChecked;

  @NonNull
  public final ImageView ivPreviewAvatar;

  @NonNull
  public final ImageView ivStartFinger;

  @NonNull
  public final TextView tvAiJudgment;

  @NonNull
  public final TextView tvChatName;

  @NonNull
  public final TextView tvPreviewMessage;

  @NonNull
  public final TextView tvStartExperience;

  /**
   * Stores the references as given, with no checks. The non-null guarantee comes from bind, not
   * from here.
   */
  public GenderSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clGenderFemale, @NonNull ConstraintLayout clGenderMale,
      @NonNull ImageView ivGenderFemaleChecked, @NonNull ImageView ivGenderMaleChecked,
      @NonNull ImageView ivPreviewAvatar, @NonNull ImageView ivStartFinger,
      @NonNull TextView tvAiJudgment, @NonNull TextView tvChatName,
      @NonNull TextView tvPreviewMessage, @NonNull TextView tvStartExperience) {
    this.rootView = rootView;
    this.clGenderFemale = clGenderFemale;
    this.clGenderMale = clGenderMale;
    this.ivGenderFemaleChecked = ivGenderFemaleChecked;
    this.ivGenderMaleChecked = ivGenderMaleChecked;
    this.ivPreviewAvatar = ivPreviewAvatar;
    this.ivStartFinger = ivStartFinger;
    this.tvAiJudgment = tvAiJudgment;
    this.tvChatName = tvChatName;
    this.tvPreviewMessage = tvPreviewMessage;
    this.tvStartExperience = tvStartExperience;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static GenderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root. The parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.r_5bb454c5a1bd3490b531bc6f, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderSelectBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.cl_gender_female;
      // findChildViewById searches the root's descendants, not the root itself.
      ConstraintLayout clGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (clGenderFemale == null) {
        break missingId;
      }

      id = R.id.cl_gender_male;
      ConstraintLayout clGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (clGenderMale == null) {
        break missingId;
      }

      id = R.id.iv_gender_female_checked;
      ImageView ivGenderFemaleChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderFemaleChecked == null) {
        break missingId;
      }

      id = R.id.iv_gender_male_checked;
      ImageView ivGenderMaleChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderMaleChecked == null) {
        break missingId;
      }

      id = R.id.iv_preview_avatar;
      ImageView ivPreviewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewAvatar == null) {
        break missingId;
      }

      id = R.id.iv_start_finger;
      ImageView ivStartFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivStartFinger == null) {
        break missingId;
      }

      id = R.id.tv_ai_judgment;
      TextView tvAiJudgment = ViewBindings.findChildViewById(rootView, id);
      if (tvAiJudgment == null) {
        break missingId;
      }

      id = R.id.tv_chat_name;
      TextView tvChatName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatName == null) {
        break missingId;
      }

      id = R.id.tv_preview_message;
      TextView tvPreviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewMessage == null) {
        break missingId;
      }

      id = R.id.tv_start_experience;
      TextView tvStartExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvStartExperience == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new GenderSelectBinding((LinearLayout) rootView, clGenderFemale, clGenderMale,
          ivGenderFemaleChecked, ivGenderMaleChecked, ivPreviewAvatar, ivStartFinger, tvAiJudgment,
          tvChatName, tvPreviewMessage, tvStartExperience);
    }
    // Example: if cl_gender_female and cl_gender_male are present but iv_gender_female_checked is
    // absent, id still holds R.id.iv_gender_female_checked. The message then ends with its full
    // resource name, <package>:id/iv_gender_female_checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
