/*
 * Declares the abstract data binding for the voice changer layout, with eighteen view fields that
 * a subclass constructor fills from the views the data binding runtime found. The non-deprecated
 * inflate and bind overloads forward to the deprecated ones, supplying DataBindingUtil's default
 * component. Those call inflateInternal or the runtime's bind with this layout's id; the runtime
 * creates the concrete binding for that layout, and the result is cast to this type.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.vellalix.hepaikbdjp.R;
import com.vellalix.hepaikbdjp.ui.voicechanger.AudioBarsView;

/**
 * A data binding class for the layout R.layout.r_d65400b9af8065f8ddb1777a, the voice changer
 * screen: voices, text input, recording, generated voice actions, delay and platform lists.
 */
public abstract class RD65400b9af8065f8ddb1777aBinding extends ViewDataBinding {
  @NonNull
  public final AudioBarsView audioRecordBars;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout flGeneratingLoading;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDelayTitle;

  @NonNull
  public final LinearLayout llExamples;

  @NonNull
  public final LinearLayout llGeneratedActions;

  @NonNull
  public final LinearLayout llPlatformTitle;

  @NonNull
  public final RecyclerView rvDelay;

  @NonNull
  public final RecyclerView rvPlatform;

  @NonNull
  public final RecyclerView rvVoice;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvRecordHint;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvStartVoice;

  @NonNull
  public final ImageView voiceRecordButton;

  /**
   * Views arrive in the same order as the fields are declared, which is alphabetical by field name
   * rather than by position in the layout. A subclass must pass them in exactly this order, since
   * several parameters share a type and a swap would not fail to compile.
   */
  public RD65400b9af8065f8ddb1777aBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AudioBarsView audioRecordBars, EditText etInput,
      FrameLayout flGeneratingLoading, ImageView ivBack, LinearLayout llDelayTitle,
      LinearLayout llExamples, LinearLayout llGeneratedActions, LinearLayout llPlatformTitle,
      RecyclerView rvDelay, RecyclerView rvPlatform, RecyclerView rvVoice, TabLayout tabLayout,
      TextView tvCounter, TextView tvPreview, TextView tvRecordHint, TextView tvSend,
      TextView tvStartVoice, ImageView voiceRecordButton) {
    // _localFieldCount is the number of observable fields the runtime tracks for this binding; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioRecordBars = audioRecordBars;
    this.etInput = etInput;
    this.flGeneratingLoading = flGeneratingLoading;
    this.ivBack = ivBack;
    this.llDelayTitle = llDelayTitle;
    this.llExamples = llExamples;
    this.llGeneratedActions = llGeneratedActions;
    this.llPlatformTitle = llPlatformTitle;
    this.rvDelay = rvDelay;
    this.rvPlatform = rvPlatform;
    this.rvVoice = rvVoice;
    this.tabLayout = tabLayout;
    this.tvCounter = tvCounter;
    this.tvPreview = tvPreview;
    this.tvRecordHint = tvRecordHint;
    this.tvSend = tvSend;
    this.tvStartVoice = tvStartVoice;
    this.voiceRecordButton = voiceRecordButton;
  }

  @NonNull
  public static RD65400b9af8065f8ddb1777aBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the current default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RD65400b9af8065f8ddb1777aBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the parent-aware deprecated overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does not check ids itself; the runtime resolves the views from the layout's binding tags, so
   * the view must come from this layout.
   */
  public static RD65400b9af8065f8ddb1777aBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RD65400b9af8065f8ddb1777aBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object to keep the deprecated signature; the runtime decides which
    // concrete binding to build for this layout id.
    return (RD65400b9af8065f8ddb1777aBinding) inflateInternal(inflater, R.layout.r_d65400b9af8065f8ddb1777a, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RD65400b9af8065f8ddb1777aBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return (RD65400b9af8065f8ddb1777aBinding) inflateInternal(inflater, R.layout.r_d65400b9af8065f8ddb1777a, null, false, component);
  }

  @Deprecated
  public static RD65400b9af8065f8ddb1777aBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning a binding made for
    // R.layout.r_d65400b9af8065f8ddb1777a.
    return (RD65400b9af8065f8ddb1777aBinding) bind(component, view, R.layout.r_d65400b9af8065f8ddb1777a);
  }
}
