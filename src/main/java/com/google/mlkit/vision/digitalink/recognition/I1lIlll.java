package com.google.mlkit.vision.digitalink.recognition;

import digitalink.internal.generated.values.AutoValueRecognitionContext;

/**
 * RecognitionContext builder. The setter rejects a null preContext, and build() throws
 * IllegalStateException if preContext was never set. The writing area may stay null.
 */
public final class I1lIlll extends RecognitionContext.Builder {

  // Pre-context text; required.
  public String II11IlIllI;

  // Optional writing area.
  public WritingArea IlII111IIII;

  @Override
  public final RecognitionContext.Builder setPreContext(String preContext) {
    if (preContext == null) {
      throw new NullPointerException("Null preContext");
    }
    this.II11IlIllI = preContext;
    return this;
  }

  @Override
  public final RecognitionContext.Builder setWritingArea(WritingArea writingArea) {
    this.IlII111IIII = writingArea;
    return this;
  }

  @Override
  public final RecognitionContext build() {
    String str = "";
    if (this.II11IlIllI == null) {
      str = " preContext";
    }
    // An empty str means no required property is missing.
    if (str.isEmpty()) {
      return new AutoValueRecognitionContext(this.II11IlIllI, this.IlII111IIII, null);
    }
    throw new IllegalStateException("Missing required properties:".concat(str));
  }
}
