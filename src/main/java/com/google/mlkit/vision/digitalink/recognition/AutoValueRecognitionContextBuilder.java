/*
 * Collects a required preContext and an optional writingArea. build() returns an
 * AutoValueRecognitionContext, or throws IllegalStateException when no preContext was set.
 */
package com.google.mlkit.vision.digitalink.recognition;

import digitalink.internal.generated.values.AutoValueRecognitionContext;

public final class AutoValueRecognitionContextBuilder extends RecognitionContext.Builder {

  // Pre-context text; required.
  public String preContext;

  // Optional writing area.
  public WritingArea writingArea;

  @Override
  public final RecognitionContext.Builder setPreContext(String preContext) {
    // Null is rejected here, so preContext can only be null in build() when it was never set.
    if (preContext == null) {
      throw new NullPointerException("Null preContext");
    }
    this.preContext = preContext;
    return this;
  }

  @Override
  public final RecognitionContext.Builder setWritingArea(WritingArea writingArea) {
    this.writingArea = writingArea;
    return this;
  }

  @Override
  public final RecognitionContext build() {
    // str gathers the names of missing properties, so an unset preContext gives "Missing required
    // properties: preContext".
    String str = "";
    if (this.preContext == null) {
      str = " preContext";
    }
    if (str.isEmpty()) {
      return new AutoValueRecognitionContext(this.preContext, this.writingArea, null);
    }
    throw new IllegalStateException("Missing required properties:".concat(str));
  }
}
