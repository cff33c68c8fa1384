package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellalix.hepaikbdjp.R;

/**
 * A data binding class for the layout file R.layout.r_dd4b5fc099a81b379658db90.
 * This class extends ViewDataBinding and provides access to the associated views.
 */
public abstract class RDd4b5fc099a81b379658db90Binding extends ViewDataBinding {
  /**
   * The voice changer container FrameLayout.
   */
  @NonNull
  public final FrameLayout voiceChangerContainer;

  /**
   * Constructor for the RDd4b5fc099a81b379658db90Binding class.
   * 
   * @param _bindingComponent The binding component.
   * @param _root The root view of the layout.
   * @param _localFieldCount The number of local fields.
   * @param voiceChangerContainer The voice changer container FrameLayout.
   */
  public RDd4b5fc099a81b379658db90Binding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout voiceChangerContainer) {
    // _localFieldCount is the number of observed fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.voiceChangerContainer = voiceChangerContainer;
  }

  /**
   * Binds the view with the provided view.
   * 
   * @param view The view to bind.
   * @return The binding instance.
   */
  public static RDd4b5fc099a81b379658db90Binding bind(@NonNull View view) {
    // Delegates with the default component. The overload that takes a component accepts null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the provided LayoutInflater.
   * 
   * @param inflater The LayoutInflater to use.
   * @return The binding instance.
   */
  @NonNull
  public static RDd4b5fc099a81b379658db90Binding inflate(@NonNull LayoutInflater inflater) {
    // Non-deprecated entry points all pass the default component, so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the provided LayoutInflater and ViewGroup.
   * 
   * @param inflater The LayoutInflater to use.
   * @param root The root ViewGroup to attach the inflated layout to.
   * @param attachToRoot Whether to attach the inflated layout to the root.
   * @return The binding instance.
   */
  @NonNull
  public static RDd4b5fc099a81b379658db90Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged. The default component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view with the provided view and binding component.
   * 
   * @param view The view to bind.
   * @param component The binding component.
   * @return The binding instance.
   */
  @Deprecated
  public static RDd4b5fc099a81b379658db90Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds through this layout's ID and casts the result, so view must come from
    // r_dd4b5fc099a81b379658db90.
    return (RDd4b5fc099a81b379658db90Binding) bind(component, view, R.layout.r_dd4b5fc099a81b379658db90);
  }

  /**
   * Inflates the layout with the provided LayoutInflater, ViewGroup, and binding component.
   * 
   * @param inflater The LayoutInflater to use.
   * @param root The root ViewGroup to attach the inflated layout to.
   * @param attachToRoot Whether to attach the inflated layout to the root.
   * @param component The binding component.
   * @return The binding instance.
   */
  @Deprecated
  @NonNull
  public static RDd4b5fc099a81b379658db90Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout ID and binds it in one step. root and attachToRoot are passed straight
    // through.
    return (RDd4b5fc099a81b379658db90Binding) inflateInternal(inflater, R.layout.r_dd4b5fc099a81b379658db90, root, attachToRoot, component);
  }

  /**
   * Inflates the layout with the provided LayoutInflater and binding component.
   * 
   * @param inflater The LayoutInflater to use.
   * @param component The binding component.
   * @return The binding instance.
   */
  @Deprecated
  @NonNull
  public static RDd4b5fc099a81b379658db90Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no root and no attach, so the result has no parent.
    return (RDd4b5fc099a81b379658db90Binding) inflateInternal(inflater, R.layout.r_dd4b5fc099a81b379658db90, null, false, component);
  }
}
