/*
 * Binds the ten views of the left message layout to final fields: an avatar image, three container
 * layouts and six text views. Callers can then fill one message without searching the tree again.
 * inflate creates the view tree and passes it to bind. bind fetches each view by id in declaration
 * order and either returns a fully populated instance or throws, naming the first id it could not
 * find. Nothing is cached between calls, so binding the same root twice repeats the searches and
 * returns a new object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

/**
 * Views of an AI message in the guide chat.
 */
public final class LeftMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAiAvatar;

  @NonNull
  public final LinearLayout llAppsCard;

  @NonNull
  public final LinearLayout llMoreMessage;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tvMessagePrompt;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvOneMessage;

  @NonNull
  public final TextView tvOpenKeyboard;

  @NonNull
  public final TextView tvSupportedDescription;

  @NonNull
  public final TextView tvWelcomeSubtitle;

  /**
   * Stores the references as given with no null check, so the non-null guarantee holds only for
   * instances made by bind, which calls this after all ten lookups succeed.
   */
  public LeftMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAiAvatar,
      @NonNull LinearLayout llAppsCard, @NonNull LinearLayout llMoreMessage,
      @NonNull LinearLayout llTips, @NonNull TextView tvMessagePrompt,
      @NonNull TextView tvMessageTitle, @NonNull TextView tvOneMessage,
      @NonNull TextView tvOpenKeyboard, @NonNull TextView tvSupportedDescription,
      @NonNull TextView tvWelcomeSubtitle) {
    this.rootView = rootView;
    this.ivAiAvatar = ivAiAvatar;
    this.llAppsCard = llAppsCard;
    this.llMoreMessage = llMoreMessage;
    this.llTips = llTips;
    this.tvMessagePrompt = tvMessagePrompt;
    this.tvMessageTitle = tvMessageTitle;
    this.tvOneMessage = tvOneMessage;
    this.tvOpenKeyboard = tvOpenKeyboard;
    this.tvSupportedDescription = tvSupportedDescription;
    this.tvWelcomeSubtitle = tvWelcomeSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the message root itself;
    // with true, inflate would return parent, which bind would then treat as the root.
    View root = inflater.inflate(R.layout.left_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftMessageBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the constructor call straight to the error path; the order below
    // decides which id is reported when several are missing, e.g. with both ll_tips and
    // tv_one_message absent, only ll_tips appears.
    missingId: {
      id = R.id.iv_ai_avatar;
      ImageView ivAiAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAiAvatar == null) {
        break missingId;
      }

      id = R.id.ll_apps_card;
      LinearLayout llAppsCard = ViewBindings.findChildViewById(rootView, id);
      if (llAppsCard == null) {
        break missingId;
      }

      id = R.id.ll_more_message;
      LinearLayout llMoreMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMoreMessage == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.tv_message_prompt;
      TextView tvMessagePrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagePrompt == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_one_message;
      TextView tvOneMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOneMessage == null) {
        break missingId;
      }

      id = R.id.tv_open_keyboard;
      TextView tvOpenKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_supported_description;
      TextView tvSupportedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportedDescription == null) {
        break missingId;
      }

      id = R.id.tv_welcome_subtitle;
      TextView tvWelcomeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeSubtitle == null) {
        break missingId;
      }

      // The root itself is not looked up; this cast alone checks it and throws ClassCastException
      // for any other root type.
      return new LeftMessageBinding((LinearLayout) rootView, ivAiAvatar, llAppsCard, llMoreMessage,
          llTips, tvMessagePrompt, tvMessageTitle, tvOneMessage, tvOpenKeyboard,
          tvSupportedDescription, tvWelcomeSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by leaving a null field, so no instance
    // with absent views can exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
