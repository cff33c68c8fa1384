/*
 * Binds the app update dialog layout: a LinearLayout root holding the new-version and
 * update-content text, a progress area (a FrameLayout, a ProgressBar and a progress TextView) and
 * two button TextViews. Both inflate overloads inflate R.layout.dialog_update and funnel into
 * bind. bind looks up seven children one by one and throws on the first one it does not find.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellalix.hepaikbdjp.R;

/**
 * Views of the app update dialog: version, notes, download progress and buttons.
 */
public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flUpdateProgress;

  @NonNull
  public final ProgressBar progressBarH;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvBtnNo;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUpdateContent;

  /**
   * Takes the root plus seven children in the same order bind finds them; it does no checks of its
   * own, so callers using it directly must pass real views.
   */
  public DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flUpdateProgress,
      @NonNull ProgressBar progressBarH, @NonNull TextView tvBtn, @NonNull TextView tvBtnNo,
      @NonNull TextView tvNewVersion, @NonNull TextView tvProgress,
      @NonNull TextView tvUpdateContent) {
    this.rootView = rootView;
    this.flUpdateProgress = flUpdateProgress;
    this.progressBarH = progressBarH;
    this.tvBtn = tvBtn;
    this.tvBtnNo = tvBtnNo;
    this.tvNewVersion = tvNewVersion;
    this.tvProgress = tvProgress;
    this.tvUpdateContent = tvUpdateContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attachment happens in one place, the addView call
    // below, and only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this labeled block with id left on the failed lookup. For
    // example, with progress_bar_h absent, the remaining five lookups are skipped and the message
    // names progress_bar_h.
    missingId: {
      id = R.id.fl_update_progress;
      FrameLayout flUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (flUpdateProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar_h;
      ProgressBar progressBarH = ViewBindings.findChildViewById(rootView, id);
      if (progressBarH == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_btn_no;
      TextView tvBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNo == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      return new DialogUpdateBinding((LinearLayout) rootView, flUpdateProgress, progressBarH, tvBtn,
          tvBtnNo, tvNewVersion, tvProgress, tvUpdateContent);
    }
    // The name comes from the root's Resources; if those resources lack the id, getResourceName
    // throws Resources.NotFoundException instead of the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
