/*
 * Builds a DigitalInkRecognizer from the given options. It pairs the native recognizer wrapper
 * that the zzl map holds for the chosen model with an executor picked by the ExecutorSelector.
 * Both collaborators are supplied once at construction and shared by every recognizer it builds.
 */
package com.google.mlkit.vision.digitalink.recognition.internal;

import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.vision.digitalink.recognition.DigitalInkRecognizer;
import com.google.mlkit.vision.digitalink.recognition.DigitalInkRecognizerOptions;

public final class zzk {

  public final zzl recognizerJniMap;
  public final ExecutorSelector executorSelector;

  public zzk(
          zzl recognizerJniMap,
          ExecutorSelector executorSelector) {
    this.recognizerJniMap = recognizerJniMap;
    this.executorSelector = executorSelector;
  }

  public final DigitalInkRecognizer zza(DigitalInkRecognizerOptions options) {
    DigitalInkRecognizerJni jni =
        recognizerJniMap.get(options.getModel());
    return new DigitalInkRecognizerImpl(
        jni, options, executorSelector.getExecutorToUse(options.getExecutor()));
  }
}
