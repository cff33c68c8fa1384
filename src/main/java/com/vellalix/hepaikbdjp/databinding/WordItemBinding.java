/*
 * Binds a layout whose root is itself a single TextView, so there are no children to look up. bind
 * rejects null, casts the root, and passes the same TextView as both rootView and tvWord.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vellalix.hepaikbdjp.R;

/**
 * View binding for r_f649579c513f9a026d49b4f2.xml.
 */
public final class WordItemBinding implements ViewBinding {
  public final TextView rootView;

  @NonNull
  public final TextView tvWord;

  public WordItemBinding(TextView rootView, TextView tvWord) {
    this.rootView = rootView;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the TextView itself rather than parent; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.r_f649579c513f9a026d49b4f2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the inflated root is not a TextView.
    TextView tvWord = (TextView) rootView;
    return new WordItemBinding(tvWord, tvWord);
  }
}
