/*
 * Turns a Stroke into a point count or into parallel x, y and timestamp arrays, reading raw
 * strokes directly and other strokes through their global-coordinate points.
 */
package com.google.mlkit.vision.digitalink.common.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.vision.digitalink.common.Point;
import com.google.mlkit.vision.digitalink.common.Stroke;

import java.util.List;

/** @hide */
@KeepForSdk
public final class RawStrokeConverter {

  /** @hide */
  @KeepForSdk
  public static int getPointCount(@NonNull Stroke stroke) {
    Preconditions.checkNotNull(stroke);
    // Native strokes report zero points here whatever they hold.
    if (stroke instanceof Stroke.NativeStroke) {
      return 0;
    }
    if (stroke instanceof Stroke.RawStroke) {
      return ((Stroke.RawStroke) stroke).getPointCount();
    }
    return stroke.getPointsInGlobalCoordinates().size();
  }

  /** @hide */
  @NonNull
  @KeepForSdk
  public static Stroke.RawPoints getRawPoints(@NonNull Stroke stroke) {
    Preconditions.checkNotNull(stroke);
    if (stroke instanceof Stroke.RawStroke) {
      return ((Stroke.RawStroke) stroke).getRawPoints();
    }
    // Each list is sized to the point count, so index i in every array describes the same point.
    List<Point> points = stroke.getPointsInGlobalCoordinates();
    float[] xPositions = new float[points.size()];
    float[] yPositions = new float[points.size()];
    long[] timestamps = new long[points.size()];

    for (int i = 0; i < points.size(); i++) {
      xPositions[i] = points.get(i).getX();
      yPositions[i] = points.get(i).getY();
      // Timestamps are dropped entirely as soon as one point lacks one.
      if (timestamps != null) {
        if (points.get(i).getTimestamp() == null) {
          timestamps = null;
        } else {
          timestamps[i] = Preconditions.checkNotNull(points.get(i).getTimestamp());
        }
      }
    }
    return new Stroke.RawPoints(xPositions, yPositions, timestamps);
  }
}
