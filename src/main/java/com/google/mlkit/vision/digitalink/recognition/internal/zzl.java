package com.google.mlkit.vision.digitalink.recognition.internal;

import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.vision.digitalink.recognition.DigitalInkRecognitionModel;
import com.google.mlkit.vision.digitalink.recognition.downloading.DigitalInkRecognitionModelManager;

/**
 * Builds one DigitalInkRecognizerJni per recognition model key; every instance shares the model
 * manager and zzc given here.
 */
public final class zzl extends LazyInstanceMap<DigitalInkRecognitionModel, DigitalInkRecognizerJni> {

  public final zzc II11111I;
  public final DigitalInkRecognitionModelManager IlII111IIII;

  public zzl(
          DigitalInkRecognitionModelManager modelManager, zzc jniContext) {
    this.IlII111IIII = modelManager;
    this.II11111I = jniContext;
  }

  @Override
  public final DigitalInkRecognizerJni create(DigitalInkRecognitionModel key) {
    return new DigitalInkRecognizerJni(key, IlII111IIII, II11111I);
  }
}
