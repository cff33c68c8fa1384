package com.google.mlkit.vision.digitalink.recognition;

import app.support.compat.digitalink.AutoValueDigitalInkRecognizerOptions;

import java.util.concurrent.Executor;

/**
 * Options builder. Both the model and the result count must be set before build() succeeds.
 */
public final class II11IlIllI extends DigitalInkRecognizerOptions.Builder {

  public DigitalInkRecognitionModel II11IlIllI;

  public int IlII111IIII;

  // 1 once the maximum result count has been set.
  public byte I1lIlll;

  public Executor II11111I;

  public final DigitalInkRecognizerOptions.Builder II11IlIllI(DigitalInkRecognitionModel model) {
    if (model == null) {
      throw new NullPointerException("Null model");
    }
    this.II11IlIllI = model;
    return this;
  }

  @Override
  public final DigitalInkRecognizerOptions.Builder setMaxResultCount(int maxResultCount) {
    this.IlII111IIII = maxResultCount;
    // The flag records that a count was set, because the int field alone cannot tell an explicit 0
    // from unset.
    this.I1lIlll = 1;
    return this;
  }

  @Override
  public final DigitalInkRecognizerOptions.Builder setExecutor(Executor executor) {
    this.II11111I = executor;
    return this;
  }

  @Override
  public final DigitalInkRecognizerOptions build() {
    if (this.I1lIlll == 1 && this.II11IlIllI != null) {
      return new AutoValueDigitalInkRecognizerOptions(this.II11IlIllI, this.IlII111IIII, this.II11111I, null);
    }
    // This lists every missing property. For example, "Missing required properties: model
    // maxResultCount" means neither was set.
    StringBuilder sb = new StringBuilder();
    if (this.II11IlIllI == null) {
      sb.append(" model");
    }
    if (this.I1lIlll == 0) {
      sb.append(" maxResultCount");
    }
    throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
  }
}
