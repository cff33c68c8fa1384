package com.google.mlkit.vision.digitalink.recognition;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.mlkit_vision_digital_ink.zzalv;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzalz;

import digitalink.internal.generated.values.AutoValueInk;

import java.util.List;

/**
 * Represents a digital ink document made of strokes.
 *
 * <p>Create an Ink instance from stroke data using a {@link Ink.Builder}.
 */
public abstract class Ink {

  /** Returns the strokes of this ink. */
  @NonNull
  public abstract List<? extends com.google.mlkit.vision.digitalink.common.Stroke> getStrokes();

  /** Returns a handwriting {@link Builder}. */
  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  /** Represents a single handwriting stroke. */
  public abstract static class Stroke implements com.google.mlkit.vision.digitalink.common.Stroke {

    @Deprecated
    @NonNull
    public abstract List<Point> getPoints();

    @Override
    @NonNull
    public List<? extends com.google.mlkit.vision.digitalink.common.Point>
        getPointsInGlobalCoordinates() {
      // Points are returned as stored, and no coordinate transform is applied here.
      return getPoints();
    }

    /** Creates a stroke builder. */
    @NonNull
    public static Builder builder() {
      return new Builder(null);
    }

    /** A stroke builder. */
    public static class Builder {

      public final zzalv points;

      /**
       * The argument is unused, and builder() passes null.
       */
      public Builder(zzj ignored) {
        // Read only for its class-initialisation side effect.
        int unused = zzalz.zzd;
        this.points = new zzalv();
      }

      /**
       * Adds an Ink.Point to this Stroke being built.
       *
       * @param point the point to add
       */
      @NonNull
      public Builder addPoint(@NonNull Point point) {
        this.points.zzf(point);
        return this;
      }

      /** Builds the Stroke instance created by this builder. */
      @NonNull
      public Stroke build() {
        // This wraps the points added so far in an AutoValueInkStroke.
        return new AutoValueInkStroke(null, points.zzi());
      }
    }
  }

  /** Represents a single coordinate with optional time. */
  public abstract static class Point implements com.google.mlkit.vision.digitalink.common.Point {
    /**
     * Creates a point with the given coordinates and timestamp.
     *
     * @param x the X coordinate value
     * @param y the Y coordinate value
     * @param timestamp the Timestamp value
     * @return An ink point
     */
    @NonNull
    public static Point create(float x, float y, long timestamp) {
      // The long is boxed, so points from this overload always have a non-null timestamp.
      return new AutoValueInkPoint(x, y, timestamp);
    }

    /**
     * Creates a point with the given coordinates and no timestamp.
     *
     * @param x the X coordinate value
     * @param y the Y coordinate value
     * @return An ink point
     */
    @NonNull
    public static Point create(float x, float y) {
      // The timestamp stays null. equals treats this point as different from one with any
      // timestamp at the same coordinates.
      return new AutoValueInkPoint(x, y, null);
    }

    @Nullable
    public abstract Long getTimestamp();

    @Override
    public abstract float getX();

    @Override
    public abstract float getY();
  }

  /** An Ink object builder. */
  public static class Builder {
    public boolean empty;
    public final zzalv strokes;

    public Builder() {
      // Read only for its class-initialisation side effect.
      int unused = zzalz.zzd;
      this.strokes = new zzalv();
      // isEmpty() is true until the first addStroke call and never becomes true again. build()
      // does not check it, so an empty builder still builds.
      this.empty = true;
    }

    /**
     * @return the generated Ink object.
     */
    @NonNull
    public Ink build() {
      return new AutoValueInk(this.strokes.zzi());
    }

    /**
     * Adds a stroke to this Ink being built.
     *
     * @param intersectingStroke the stroke to add
     */
    @NonNull
    public Builder addStroke(@NonNull com.google.mlkit.vision.digitalink.common.Stroke intersectingStroke) {
      // Any common.Stroke is accepted, not only Ink.Stroke.
      this.strokes.zzf(intersectingStroke);
      // Adding any stroke, even one with no points, marks the builder non-empty.
      this.empty = false;
      return this;
    }

    public boolean isEmpty() {
      return this.empty;
    }
  }
}
