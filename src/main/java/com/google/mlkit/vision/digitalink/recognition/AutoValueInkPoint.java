/*
 * Immutable point holding float coordinates and an optional timestamp, compared by value against
 * any Ink.Point through that type's getters.
 */
package com.google.mlkit.vision.digitalink.recognition;

public final class AutoValueInkPoint extends Ink.Point {

  public final float x;

  public final float y;

  public final Long timestamp;

  public AutoValueInkPoint(float xCoord, float yCoord, Long timestamp) {
    this.x = xCoord;
    this.y = yCoord;
    this.timestamp = timestamp;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof Ink.Point) {
      Ink.Point point = (Ink.Point) obj;
      // Floats are compared by bit pattern, so two NaN coordinates count as equal while 0.0 and
      // -0.0 do not; hashCode uses the same bits, which keeps it consistent with equals.
      if (Float.floatToIntBits(x) == Float.floatToIntBits(point.getX()) && Float.floatToIntBits(y) == Float.floatToIntBits(point.getY())) {
        // A null timestamp equals only another null timestamp.
        Long l = timestamp;
        return l == null ? point.getTimestamp() == null : l.equals(point.getTimestamp());
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field's bits are XORed in and the running value is multiplied by 1000003; a null
    // timestamp contributes 0.
    int hashCode = (((Float.floatToIntBits(x) ^ 1000003) * 1000003) ^ Float.floatToIntBits(y)) * 1000003;
    Long l = timestamp;
    return hashCode ^ (l == null ? 0 : l.hashCode());
  }

  @Override
  public final float getX() {
    return x;
  }

  @Override
  public final float getY() {
    return y;
  }

  @Override
  public final Long getTimestamp() {
    return timestamp;
  }

  @Override
  public final String toString() {
    float x = this.x;
    float y = this.y;
    String timestampText = String.valueOf(timestamp);
    // The capacity is only a size hint for the fixed text and two floats; StringBuilder grows if
    // the text turns out longer.
    StringBuilder sb = new StringBuilder(timestampText.length() + 56);
    sb.append("Point{x=");
    sb.append(x);
    sb.append(", y=");
    sb.append(y);
    sb.append(", timestamp=");
    sb.append(timestampText);
    sb.append("}");
    return sb.toString();
  }
}
