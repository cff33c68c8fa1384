/*
 * Binds the tutorial_detail layout, a ConstraintLayout root with twelve required descendants, to
 * typed final fields. Those descendants are a FrameLayout, a HorizontalScrollView, two ImageViews,
 * five LinearLayouts, a NestedScrollView and two TextViews. The inflate overloads build the tree
 * and delegate to bind. bind walks the ids in alphabetical field order and throws on the first
 * absent one, so any binding it returns has every field non-null. Because findChildViewById
 * searches the root's descendants rather than only its direct children, views at any depth are
 * found.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

public final class TutorialDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flHero;

  @NonNull
  public final HorizontalScrollView hsvVideos;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHero;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSteps;

  @NonNull
  public final LinearLayout llTextSectionTitle;

  @NonNull
  public final LinearLayout llVideoSectionTitle;

  @NonNull
  public final LinearLayout llVideos;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView tvHeroDesc;

  @NonNull
  public final TextView tvHeroTitle;

  /**
   * Stores the references as given, without checking them. Only bind verifies that each view
   * exists, so direct callers must pass non-null views themselves.
   */
  public TutorialDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flHero, @NonNull HorizontalScrollView hsvVideos,
      @NonNull ImageView ivBack, @NonNull ImageView ivHero, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llSteps, @NonNull LinearLayout llTextSectionTitle,
      @NonNull LinearLayout llVideoSectionTitle, @NonNull LinearLayout llVideos,
      @NonNull NestedScrollView nestedScroll, @NonNull TextView tvHeroDesc,
      @NonNull TextView tvHeroTitle) {
    this.rootView = rootView;
    this.flHero = flHero;
    this.hsvVideos = hsvVideos;
    this.ivBack = ivBack;
    this.ivHero = ivHero;
    this.llContent = llContent;
    this.llSteps = llSteps;
    this.llTextSectionTitle = llTextSectionTitle;
    this.llVideoSectionTitle = llVideoSectionTitle;
    this.llVideos = llVideos;
    this.nestedScroll = nestedScroll;
    this.tvHeroDesc = tvHeroDesc;
    this.tvHeroTitle = tvHeroTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by hand, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.tutorial_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the twelve lookups, so the break leaves id on the first missing
    // one. For example, if only nested_scroll is missing, nine lookups succeed, id is
    // nested_scroll, and the last two ids are never searched.
    missingId: {
      id = R.id.fl_hero;
      FrameLayout flHero = ViewBindings.findChildViewById(rootView, id);
      if (flHero == null) {
        break missingId;
      }

      id = R.id.hsv_videos;
      HorizontalScrollView hsvVideos = ViewBindings.findChildViewById(rootView, id);
      if (hsvVideos == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_hero;
      ImageView ivHero = ViewBindings.findChildViewById(rootView, id);
      if (ivHero == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_steps;
      LinearLayout llSteps = ViewBindings.findChildViewById(rootView, id);
      if (llSteps == null) {
        break missingId;
      }

      id = R.id.ll_text_section_title;
      LinearLayout llTextSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTextSectionTitle == null) {
        break missingId;
      }

      id = R.id.ll_video_section_title;
      LinearLayout llVideoSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (llVideoSectionTitle == null) {
        break missingId;
      }

      id = R.id.ll_videos;
      LinearLayout llVideos = ViewBindings.findChildViewById(rootView, id);
      if (llVideos == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.tv_hero_desc;
      TextView tvHeroDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroDesc == null) {
        break missingId;
      }

      id = R.id.tv_hero_title;
      TextView tvHeroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new TutorialDetailBinding((ConstraintLayout) rootView, flHero, hsvVideos,
          ivBack, ivHero, llContent, llSteps, llTextSectionTitle, llVideoSectionTitle, llVideos,
          nestedScroll, tvHeroDesc, tvHeroTitle);
    }
    // The id becomes its full resource name, so the message identifies which of the twelve views
    // the layout lacks. A NullPointerException is thrown instead of returning a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
