/*
 * Declares the typed fields for the layout's five views and the static entry points that create a
 * binding for it. The non-deprecated inflate and bind methods fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those overloads pass the layout id to
 * ViewDataBinding's inflateInternal or bind and cast the result back to this type. The fields are
 * set once in the constructor, so a subclass must supply the views already resolved.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellalix.hepaikbdjp.R;

/**
 * A data binding class for the layout R.layout.r_0f11fb01186d7927ed019d56, the voice changer tab:
 * voice categories, tutorial link and empty hint.
 */
public abstract class R0f11fb01186d7927ed019d56Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout categoryContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTutorial;

  /**
   * _localFieldCount is the number of observable fields the subclass will watch; it goes to
   * ViewDataBinding unchanged.
   */
  public R0f11fb01186d7927ed019d56Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout categoryContainer, ImageView ivBack,
      NestedScrollView scrollContent, TextView tvEmpty, TextView tvTutorial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryContainer = categoryContainer;
    this.ivBack = ivBack;
    this.scrollContent = scrollContent;
    this.tvEmpty = tvEmpty;
    this.tvTutorial = tvTutorial;
  }

  @NonNull
  public static R0f11fb01186d7927ed019d56Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component, which is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static R0f11fb01186d7927ed019d56Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static R0f11fb01186d7927ed019d56Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static R0f11fb01186d7927ed019d56Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding built for that layout; the
    // cast relies on it being of this class.
    return (R0f11fb01186d7927ed019d56Binding) inflateInternal(inflater, R.layout.r_0f11fb01186d7927ed019d56, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static R0f11fb01186d7927ed019d56Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (R0f11fb01186d7927ed019d56Binding) inflateInternal(inflater, R.layout.r_0f11fb01186d7927ed019d56, null, false, component);
  }

  @Deprecated
  public static R0f11fb01186d7927ed019d56Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which binding to build for the view; the result is cast to
    // this class.
    return (R0f11fb01186d7927ed019d56Binding) bind(component, view, R.layout.r_0f11fb01186d7927ed019d56);
  }
}
