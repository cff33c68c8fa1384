/*
 * Binds the debug info screen. Either inflate method builds the layout and passes its root to
 * bind, which looks up 28 required children under it and passes them, with the NestedScrollView
 * root, to the constructor. The children are eight RelativeLayouts, a BaseTitleBar and nineteen
 * text views, one of them declared as AppCompatTextView. Every field is final and set once, and
 * bind either returns a binding with every view present or throws before any object is built.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrivio.base.view.BaseTitleBar;
import com.vellalix.hepaikbdjp.R;

/**
 * getRoot returns the NestedScrollView root, the view to add to a window or parent; the rows and
 * text views are all found under it by bind.
 */
public final class DebugInfoLayoutBinding implements ViewBinding {
  /**
   * Set from bind's argument through a cast, so bind fails with a ClassCastException if the
   * layout's top view is not a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * First of eight RelativeLayout fields. bind looks each one up by its rl_ id and each is
   * required, so removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout rlChannelCode;

  @NonNull
  public final RelativeLayout rlJPush;

  @NonNull
  public final RelativeLayout rlPack;

  @NonNull
  public final RelativeLayout rlSurroundings;

  @NonNull
  public final RelativeLayout rlUserId;

  @NonNull
  public final RelativeLayout rlUserXid;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final RelativeLayout rlVersionCode;

  /**
   * Typed as BaseTitleBar from the base view package. A view with this id but of another class
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * First of the text view fields, all of them required. A layout change that drops or renames any
   * of their ids makes bind throw a NullPointerException carrying that id's name.
   */
  @NonNull
  public final TextView tvAndroidId;

  @NonNull
  public final TextView tvBackdoorParams;

  @NonNull
  public final TextView tvChannelCodeName;

  @NonNull
  public final TextView tvChannelCodeValue;

  @NonNull
  public final TextView tvDid;

  @NonNull
  public final TextView tvPackName;

  @NonNull
  public final TextView tvPackValue;

  @NonNull
  public final TextView tvPushToken;

  @NonNull
  public final TextView tvPushTokenVal;

  @NonNull
  public final TextView tvSurroundingsName;

  @NonNull
  public final TextView tvSurroundingsValue;

  @NonNull
  public final TextView tvUserIdName;

  /**
   * Declared as AppCompatTextView while its neighbours are plain TextView. The lookup's generic
   * result is cast to this type at assignment, so the view under this id must be an
   * AppCompatTextView or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView tvUserIdValue;

  @NonNull
  public final TextView tvUserSidName;

  @NonNull
  public final TextView tvUserXidValue;

  @NonNull
  public final TextView tvVersionCodeName;

  @NonNull
  public final TextView tvVersionCodeValue;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView tvVersionValue;

  /**
   * Takes the root and 28 children in the same order as the fields, and checks no argument.
   * Nineteen of them are text views, so two swapped arguments compile but bind the wrong widgets.
   */
  public DebugInfoLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout rlChannelCode, @NonNull RelativeLayout rlJPush,
      @NonNull RelativeLayout rlPack, @NonNull RelativeLayout rlSurroundings,
      @NonNull RelativeLayout rlUserId, @NonNull RelativeLayout rlUserXid,
      @NonNull RelativeLayout rlVersion, @NonNull RelativeLayout rlVersionCode,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvAndroidId,
      @NonNull TextView tvBackdoorParams, @NonNull TextView tvChannelCodeName,
      @NonNull TextView tvChannelCodeValue, @NonNull TextView tvDid, @NonNull TextView tvPackName,
      @NonNull TextView tvPackValue, @NonNull TextView tvPushToken,
      @NonNull TextView tvPushTokenVal, @NonNull TextView tvSurroundingsName,
      @NonNull TextView tvSurroundingsValue, @NonNull TextView tvUserIdName,
      @NonNull AppCompatTextView tvUserIdValue, @NonNull TextView tvUserSidName,
      @NonNull TextView tvUserXidValue, @NonNull TextView tvVersionCodeName,
      @NonNull TextView tvVersionCodeValue, @NonNull TextView tvVersionName,
      @NonNull TextView tvVersionValue) {
    this.rootView = rootView;
    this.rlChannelCode = rlChannelCode;
    this.rlJPush = rlJPush;
    this.rlPack = rlPack;
    this.rlSurroundings = rlSurroundings;
    this.rlUserId = rlUserId;
    this.rlUserXid = rlUserXid;
    this.rlVersion = rlVersion;
    this.rlVersionCode = rlVersionCode;
    this.titleBar = titleBar;
    this.tvAndroidId = tvAndroidId;
    this.tvBackdoorParams = tvBackdoorParams;
    this.tvChannelCodeName = tvChannelCodeName;
    this.tvChannelCodeValue = tvChannelCodeValue;
    this.tvDid = tvDid;
    this.tvPackName = tvPackName;
    this.tvPackValue = tvPackValue;
    this.tvPushToken = tvPushToken;
    this.tvPushTokenVal = tvPushTokenVal;
    this.tvSurroundingsName = tvSurroundingsName;
    this.tvSurroundingsValue = tvSurroundingsValue;
    this.tvUserIdName = tvUserIdName;
    this.tvUserIdValue = tvUserIdValue;
    this.tvUserSidName = tvUserSidName;
    this.tvUserXidValue = tvUserXidValue;
    this.tvVersionCodeName = tvVersionCodeName;
    this.tvVersionCodeValue = tvVersionCodeValue;
    this.tvVersionName = tvVersionName;
    this.tvVersionValue = tvVersionValue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root instance on each call; the binding holds no other state.
    return rootView;
  }

  @NonNull
  public static DebugInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater only uses parent for layout params.
    // Attaching happens below and throws a NullPointerException when it is requested with a null
    // parent.
    View root = inflater.inflate(R.layout.debugInfoLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugInfoLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks to the error path with id still naming the view that failed.
    // Lookups run in alphabetical order of id name, so with both rl_pack and tv_did absent the
    // message names rl_pack, and fixing one can bring up the next.
    missingId: {
      id = R.id.rl_channel_code;
      RelativeLayout rlChannelCode = ViewBindings.findChildViewById(rootView, id);
      if (rlChannelCode == null) {
        break missingId;
      }

      id = R.id.rl_j_push;
      RelativeLayout rlJPush = ViewBindings.findChildViewById(rootView, id);
      if (rlJPush == null) {
        break missingId;
      }

      id = R.id.rl_pack;
      RelativeLayout rlPack = ViewBindings.findChildViewById(rootView, id);
      if (rlPack == null) {
        break missingId;
      }

      id = R.id.rl_surroundings;
      RelativeLayout rlSurroundings = ViewBindings.findChildViewById(rootView, id);
      if (rlSurroundings == null) {
        break missingId;
      }

      id = R.id.rl_user_id;
      RelativeLayout rlUserId = ViewBindings.findChildViewById(rootView, id);
      if (rlUserId == null) {
        break missingId;
      }

      id = R.id.rl_user_xid;
      RelativeLayout rlUserXid = ViewBindings.findChildViewById(rootView, id);
      if (rlUserXid == null) {
        break missingId;
      }

      id = R.id.rl_version;
      RelativeLayout rlVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlVersion == null) {
        break missingId;
      }

      id = R.id.rl_version_code;
      RelativeLayout rlVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (rlVersionCode == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_android_id;
      TextView tvAndroidId = ViewBindings.findChildViewById(rootView, id);
      if (tvAndroidId == null) {
        break missingId;
      }

      id = R.id.tv_backdoor_params;
      TextView tvBackdoorParams = ViewBindings.findChildViewById(rootView, id);
      if (tvBackdoorParams == null) {
        break missingId;
      }

      id = R.id.tv_channel_code_name;
      TextView tvChannelCodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelCodeName == null) {
        break missingId;
      }

      id = R.id.tv_channel_code_value;
      TextView tvChannelCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelCodeValue == null) {
        break missingId;
      }

      id = R.id.tv_did;
      TextView tvDid = ViewBindings.findChildViewById(rootView, id);
      if (tvDid == null) {
        break missingId;
      }

      id = R.id.tv_pack_name;
      TextView tvPackName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackName == null) {
        break missingId;
      }

      id = R.id.tv_pack_value;
      TextView tvPackValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPackValue == null) {
        break missingId;
      }

      id = R.id.tv_push_token;
      TextView tvPushToken = ViewBindings.findChildViewById(rootView, id);
      if (tvPushToken == null) {
        break missingId;
      }

      id = R.id.tv_push_token_val;
      TextView tvPushTokenVal = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTokenVal == null) {
        break missingId;
      }

      id = R.id.tv_surroundings_name;
      TextView tvSurroundingsName = ViewBindings.findChildViewById(rootView, id);
      if (tvSurroundingsName == null) {
        break missingId;
      }

      id = R.id.tv_surroundings_value;
      TextView tvSurroundingsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSurroundingsValue == null) {
        break missingId;
      }

      id = R.id.tv_user_id_name;
      TextView tvUserIdName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdName == null) {
        break missingId;
      }

      // Unlike the lookups around it, this one assigns to AppCompatTextView. A view under this id
      // that is not an AppCompatTextView throws ClassCastException rather than the missing-view
      // error.
      id = R.id.tv_user_id_value;
      AppCompatTextView tvUserIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdValue == null) {
        break missingId;
      }

      id = R.id.tv_user_sid_name;
      TextView tvUserSidName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSidName == null) {
        break missingId;
      }

      id = R.id.tv_user_xid_value;
      TextView tvUserXidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUserXidValue == null) {
        break missingId;
      }

      id = R.id.tv_version_code_name;
      TextView tvVersionCodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCodeName == null) {
        break missingId;
      }

      id = R.id.tv_version_code_value;
      TextView tvVersionCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCodeValue == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.tv_version_value;
      // Last lookup. If only this view is missing, all 27 earlier lookups succeed and the message
      // names tv_version_value.
      TextView tvVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionValue == null) {
        break missingId;
      }

      // Reached only after all 28 lookups return views. The argument order must match the
      // constructor's parameter order exactly, and the compiler checks it only by type.
      return new DebugInfoLayoutBinding((NestedScrollView) rootView, rlChannelCode,
          rlJPush, rlPack, rlSurroundings, rlUserId, rlUserXid, rlVersion, rlVersionCode, titleBar,
          tvAndroidId, tvBackdoorParams, tvChannelCodeName, tvChannelCodeValue, tvDid, tvPackName,
          tvPackValue, tvPushToken, tvPushTokenVal, tvSurroundingsName, tvSurroundingsValue,
          tvUserIdName, tvUserIdValue, tvUserSidName, tvUserXidValue, tvVersionCodeName,
          tvVersionCodeValue, tvVersionName, tvVersionValue);
    }
    // Only a break reaches here, so id is always one that was just looked up; getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
