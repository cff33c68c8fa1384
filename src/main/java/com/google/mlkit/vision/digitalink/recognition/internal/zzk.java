package com.google.mlkit.vision.digitalink.recognition.internal;

import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.vision.digitalink.recognition.DigitalInkRecognizer;
import com.google.mlkit.vision.digitalink.recognition.DigitalInkRecognizerOptions;

/**
 * Builds recognizers; the model picks the JNI wrapper and the options' executor goes through
 * ExecutorSelector.
 */
public final class zzk {

  public final zzl II11IlIllI;
  public final ExecutorSelector IlII111IIII;

  public zzk(
          zzl recognizerJniMap,
          ExecutorSelector executorSelector) {
    this.II11IlIllI = recognizerJniMap;
    this.IlII111IIII = executorSelector;
  }

  public final DigitalInkRecognizer zza(DigitalInkRecognizerOptions options) {
    // Fetched per model from the LazyInstanceMap, so recognizers for one model can share a
    // DigitalInkRecognizerJni.
    DigitalInkRecognizerJni jni =
        II11IlIllI.get(options.getModel());
    return new DigitalInkRecognizerImpl(
        jni, options, IlII111IIII.getExecutorToUse(options.getExecutor()));
  }
}
