/*
 * Binds the web page layout: a LinearLayout holding a ProgressBar, a BaseTitleBar and a WebView.
 * Each inflate overload inflates the layout unattached, optionally adds it to a parent, and passes
 * the root to bind. bind finds each child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrivio.base.view.BaseTitleBar;
import com.vellalix.hepaikbdjp.R;

/**
 * Views of the web page screen: title bar, progress bar and web view.
 */
public final class RBe3bcd7e8ca5bb7bc88123ddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final WebView webView;

  /**
   * Stores views that bind has already checked to be non-null. Calling this directly skips those
   * checks.
   */
  public RBe3bcd7e8ca5bb7bc88123ddBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull BaseTitleBar titleBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RBe3bcd7e8ca5bb7bc88123ddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RBe3bcd7e8ca5bb7bc88123ddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the root afterwards means a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.r_be3bcd7e8ca5bb7bc88123dd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RBe3bcd7e8ca5bb7bc88123ddBinding bind(@NonNull View rootView) {
    int id;
    // The break exits this labelled block, so reaching the code after it means id names a view
    // that was not found.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so another root type throws
      // ClassCastException.
      return new RBe3bcd7e8ca5bb7bc88123ddBinding((LinearLayout) rootView, progressBar, titleBar,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
