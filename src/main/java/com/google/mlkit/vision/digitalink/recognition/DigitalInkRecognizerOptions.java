package com.google.mlkit.vision.digitalink.recognition;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.concurrent.Executor;

/**
 * A configuration object for the Digital Ink Recognition API.
 *
 * <p>Use an instance of this class to configure the Digital Ink Recognition API.
 */
public abstract class DigitalInkRecognizerOptions {

  /**
   * Returns a builder to build the {@link DigitalInkRecognizerOptions}, with
   * a required {@link DigitalInkRecognitionModel}.
   */
  @NonNull
  public static Builder builder(@NonNull DigitalInkRecognitionModel model) {
    // The builder rejects a null model with NullPointerException. The result count is preset to
    // 10, so build() never fails for a missing count, and a later setMaxResultCount call replaces
    // it. The executor stays null unless setExecutor is called.
    return new AutoValueDigitalInkRecognizerOptionsBuilder().setModel(model).setMaxResultCount(10);
  }

  /** Returns the {@link DigitalInkRecognitionModel} used by these options. */
  @NonNull
  @KeepForSdk
  public abstract DigitalInkRecognitionModel getModel();

  /**
   * Returns the maximum number of recognition results to return. Default value is 10.
   */
  @KeepForSdk
  public abstract int getMaxResultCount();

  /**
   * Returns the user-supplied {@link Executor}, or null if none was provided.
   *
   * @see Builder#setExecutor
   */
  @Nullable
  @KeepForSdk
  public abstract Executor getExecutor();

  /** A builder for {@link DigitalInkRecognizerOptions}. */
  public abstract static class Builder {

    /**
     * Sets the maximum number of recognition results to return. Default value is 10.
     *
     * @param maxNum the maximum number of recognition results to return
     */
    @NonNull
    public abstract Builder setMaxResultCount(int maxNum);

    /**
     * Sets the {@link Executor} to use.
     *
     * @param executor an Executor object
     */
    @NonNull
    public abstract Builder setExecutor(@NonNull Executor executor);

    /** Builds a {@link DigitalInkRecognizerOptions} with all of the configuration provided. */
    @NonNull
    public abstract DigitalInkRecognizerOptions build();
  }
}
