/*
 * Abstract data binding for the guide chat practice layout. It extends ViewDataBinding rather than
 * ViewBinding, so inflation and binding go through the data binding runtime instead of manual id
 * lookups. The non-deprecated inflate and bind overloads forward to deprecated ones with
 * DataBindingUtil.getDefaultComponent(); those call inflateInternal or ViewDataBinding.bind with
 * the layout id and cast the result. Because the class is abstract, the object returned is always
 * a concrete subclass; this class only holds the final view fields its constructor receives.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellalix.hepaikbdjp.R;
import com.vellalix.hepaikbdjp.view.EmptyLoadingView;

/**
 * A data binding class for the layout R.layout.r_b324cbd7cbb63ce2851c72bf, the guide chat practice:
 * chat list, dialog, guide overlay and the included reply keyboard (includeKb).
 */
public abstract class FragmentGuideExperienceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final EmptyLoadingView emptyView;

  @NonNull
  public final FrameLayout flGuideContainer;

  /**
   * Typed as another binding class rather than a View, so the included layout's views are reached
   * through that object.
   */
  @NonNull
  public final GuideExperienceKeyboardBinding includeKb;

  @NonNull
  public final ImageView ivFinger;

  @NonNull
  public final RecyclerView rvChats;

  @NonNull
  public final TextView tvChatName;

  @NonNull
  public final TextView tvSkip;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the view fields
   * are stored unchecked, so the caller must pass them already resolved.
   */
  public FragmentGuideExperienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContainer, ConstraintLayout clDialog, EmptyLoadingView emptyView,
      FrameLayout flGuideContainer, GuideExperienceKeyboardBinding includeKb, ImageView ivFinger,
      RecyclerView rvChats, TextView tvChatName, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.clDialog = clDialog;
    this.emptyView = emptyView;
    this.flGuideContainer = flGuideContainer;
    this.includeKb = includeKb;
    this.ivFinger = ivFinger;
    this.rvChats = rvChats;
    this.tvChatName = tvChatName;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static FragmentGuideExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuideExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGuideExperienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGuideExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a ViewDataBinding; the cast holds only if the binding the runtime
    // creates for this layout id extends this class.
    return (FragmentGuideExperienceBinding) inflateInternal(inflater, R.layout.r_b324cbd7cbb63ce2851c72bf, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGuideExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentGuideExperienceBinding) inflateInternal(inflater, R.layout.r_b324cbd7cbb63ce2851c72bf, null, false, component);
  }

  @Deprecated
  public static FragmentGuideExperienceBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the three-argument ViewDataBinding.bind with the layout id, so the runtime picks the
    // binding class for that layout; the result is cast the same way as on the inflate paths.
    return (FragmentGuideExperienceBinding) bind(component, view, R.layout.r_b324cbd7cbb63ce2851c72bf);
  }
}
