package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class R13538be61310501560d824a7Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  public R13538be61310501560d824a7Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frame, @NonNull ImageView icon, @NonNull TextView tvContent,
      @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frame = frame;
    this.icon = icon;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static R13538be61310501560d824a7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static R13538be61310501560d824a7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attaching happens separately below; if
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.r_13538be61310501560d824a7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static R13538be61310501560d824a7Binding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order frame, icon, tv_content, tv_ok, tv_title. If, for example, icon
    // and tv_ok are both absent, only icon is reported, because the first break leaves id at
    // R.id.icon.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all five children are found, so a root that is not a
      // RelativeLayout fails with a ClassCastException here and not with the missing-view error.
      return new R13538be61310501560d824a7Binding((RelativeLayout) rootView, frame, icon, tvContent,
          tvOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
