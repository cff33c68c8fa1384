/*
 * Binds a LinearLayout-rooted layout with five required children, one of them the custom
 * CursorFlickerTextView. inflate creates the view detached, optionally adds it to the parent, and
 * then calls bind. bind resolves the five ids in order and throws, naming the first one missing.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;
import com.vellalix.hepaikbdjp.view.CursorFlickerTextView;

/**
 * Views of the reply keyboard included in the guide chat practice.
 */
public final class GuideExperienceKeyboardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvReply;

  @NonNull
  public final CursorFlickerTextView tvContent;

  @NonNull
  public final TextView tvParseContent;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvSend;

  public GuideExperienceKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvReply, @NonNull CursorFlickerTextView tvContent,
      @NonNull TextView tvParseContent, @NonNull TextView tvPaste, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.rvReply = rvReply;
    this.tvContent = tvContent;
    this.tvParseContent = tvParseContent;
    this.tvPaste = tvPaste;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideExperienceKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideExperienceKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so the parent only contributes layout params and the
    // returned root is the layout's own view.
    View root = inflater.inflate(R.layout.guide_experience_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideExperienceKeyboardBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the failure path knows which view was absent.
    int id;
    missingId: {
      id = R.id.rv_reply;
      RecyclerView rvReply = ViewBindings.findChildViewById(rootView, id);
      if (rvReply == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // findChildViewById returns an unchecked generic type. If the view with this id is not a
      // CursorFlickerTextView, the assignment throws ClassCastException rather than the
      // missing-view error.
      CursorFlickerTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_parse_content;
      TextView tvParseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvParseContent == null) {
        break missingId;
      }

      id = R.id.tv_paste;
      TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout. Any other root type throws ClassCastException here,
      // after all lookups have succeeded.
      return new GuideExperienceKeyboardBinding((LinearLayout) rootView, rvReply, tvContent,
          tvParseContent, tvPaste, tvSend);
    }
    // id still holds the last id tried. For example, if only tv_send is missing, the message ends
    // with <package>:id/tv_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
