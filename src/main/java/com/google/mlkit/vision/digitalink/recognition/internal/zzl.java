/*
 * Map from recognition model to its native recognizer wrapper, built on LazyInstanceMap: zzk reads
 * entries through get, and new entries are produced by create.
 */
package com.google.mlkit.vision.digitalink.recognition.internal;

import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.vision.digitalink.recognition.DigitalInkRecognitionModel;
import com.google.mlkit.vision.digitalink.recognition.downloading.DigitalInkRecognitionModelManager;

public final class zzl extends LazyInstanceMap<DigitalInkRecognitionModel, DigitalInkRecognizerJni> {

  public final zzc jniContext;
  public final DigitalInkRecognitionModelManager modelManager;

  public zzl(
          DigitalInkRecognitionModelManager modelManager, zzc jniContext) {
    this.modelManager = modelManager;
    this.jniContext = jniContext;
  }

  /**
   * Each wrapper made here shares the one model manager and zzc context given to the constructor;
   * only the model key differs between them.
   */
  @Override
  public final DigitalInkRecognizerJni create(DigitalInkRecognitionModel key) {
    return new DigitalInkRecognizerJni(key, modelManager, jniContext);
  }
}
