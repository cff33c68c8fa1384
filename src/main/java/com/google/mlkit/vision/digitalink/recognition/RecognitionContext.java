package com.google.mlkit.vision.digitalink.recognition;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The context for recognition to be set when recognizing Ink objects.
 */
public abstract class RecognitionContext {
  /** The text that immediately precedes the ink. */
  @NonNull
  public abstract String getPreContext();

  /** The writing area, or null if none was set. */
  @Nullable
  public abstract WritingArea getWritingArea();

  /** Returns a {@link Builder}. */
  @NonNull
  public static Builder builder() {
    // The returned builder throws NullPointerException for a null preContext. Its build() throws
    // IllegalStateException if preContext was never set. The writing area is optional.
    return new AutoValueRecognitionContextBuilder();
  }

  /** {@link RecognitionContext} builder. */
  public abstract static class Builder {
    /** Sets the text that immediately precedes the ink. */
    @NonNull
    public abstract Builder setPreContext(@NonNull String preContext);
    /** Sets the writing area. */
    @NonNull
    public abstract Builder setWritingArea(@Nullable WritingArea writingArea);
    /** Builds {@link RecognitionContext}. */
    @NonNull
    public abstract RecognitionContext build();
  }
}
