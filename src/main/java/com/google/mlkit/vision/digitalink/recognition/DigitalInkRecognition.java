package com.google.mlkit.vision.digitalink.recognition;

import androidx.annotation.NonNull;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.digitalink.recognition.internal.zzk;

/** Entry point for accessing a {@link DigitalInkRecognizer} instance. */
public class DigitalInkRecognition {

  /** Returns a {@link DigitalInkRecognizer} instance configured with the given {@link DigitalInkRecognizerOptions}. */
  @NonNull
  public static DigitalInkRecognizer getClient(@NonNull DigitalInkRecognizerOptions options) {
    // Each call resolves the zzk component from the shared MlKitContext, and its zza creates a
    // recognizer for these options.
    return MlKitContext.getInstance()
        .get(zzk.class)
        .zza(options);
  }
}
