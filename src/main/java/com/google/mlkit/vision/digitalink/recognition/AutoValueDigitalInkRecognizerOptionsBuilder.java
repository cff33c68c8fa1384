/*
 * Collects the settings for DigitalInkRecognizerOptions and checks them in build(). The model and
 * a max result count are required, while the executor is optional and may stay null. A successful
 * build passes all three values to AutoValueDigitalInkRecognizerOptions.
 */
package com.google.mlkit.vision.digitalink.recognition;

import app.support.compat.digitalink.AutoValueDigitalInkRecognizerOptions;

import java.util.concurrent.Executor;

public final class AutoValueDigitalInkRecognizerOptionsBuilder extends DigitalInkRecognizerOptions.Builder {

  public DigitalInkRecognitionModel model;

  /**
   * Zero is a legal count, so this value alone cannot show whether the count was ever set;
   * maxResultCountSet records that instead.
   */
  public int maxResultCount;

  // 1 once the maximum result count has been set.
  public byte maxResultCountSet;

  public Executor executor;

  public final DigitalInkRecognizerOptions.Builder setModel(DigitalInkRecognitionModel model) {
    if (model == null) {
      throw new NullPointerException("Null model");
    }
    this.model = model;
    return this;
  }

  @Override
  public final DigitalInkRecognizerOptions.Builder setMaxResultCount(int maxResultCount) {
    this.maxResultCount = maxResultCount;
    this.maxResultCountSet = 1;
    return this;
  }

  @Override
  public final DigitalInkRecognizerOptions.Builder setExecutor(Executor executor) {
    this.executor = executor;
    return this;
  }

  @Override
  public final DigitalInkRecognizerOptions build() {
    if (this.maxResultCountSet == 1 && this.model != null) {
      return new AutoValueDigitalInkRecognizerOptions(this.model, this.maxResultCount, this.executor, null);
    }
    // Each missing property appends its own name, so with nothing set the message reads "Missing
    // required properties: model maxResultCount".
    StringBuilder sb = new StringBuilder();
    if (this.model == null) {
      sb.append(" model");
    }
    if (this.maxResultCountSet == 0) {
      sb.append(" maxResultCount");
    }
    throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
  }
}
