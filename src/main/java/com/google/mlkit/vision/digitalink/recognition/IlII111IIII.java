package com.google.mlkit.vision.digitalink.recognition;

/**
 * Immutable Ink.Point value. The timestamp may be null.
 */
public final class IlII111IIII extends Ink.Point {

  public final float II11IlIllI;

  public final float IlII111IIII;

  public final Long II11111I;

  public IlII111IIII(float xCoord, float yCoord, Long timestamp) {
    this.II11IlIllI = xCoord;
    this.IlII111IIII = yCoord;
    this.II11111I = timestamp;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof Ink.Point) {
      Ink.Point point = (Ink.Point) obj;
      // Floats compare by bit pattern, so NaN equals NaN while 0.0f and -0.0f differ. This keeps
      // equals consistent with hashCode.
      if (Float.floatToIntBits(II11IlIllI) == Float.floatToIntBits(point.getX()) && Float.floatToIntBits(IlII111IIII) == Float.floatToIntBits(point.getY())) {
        Long l = II11111I;
        // Two null timestamps are equal, and a null timestamp never equals a set one.
        return l == null ? point.getTimestamp() == null : l.equals(point.getTimestamp());
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field is mixed in turn with the same multiplier. A null timestamp contributes 0,
    // matching equals.
    int hashCode = (((Float.floatToIntBits(II11IlIllI) ^ 1000003) * 1000003) ^ Float.floatToIntBits(IlII111IIII)) * 1000003;
    Long l = II11111I;
    return hashCode ^ (l == null ? 0 : l.hashCode());
  }

  @Override
  public final float getX() {
    return II11IlIllI;
  }

  @Override
  public final float getY() {
    return IlII111IIII;
  }

  @Override
  public final Long getTimestamp() {
    return II11111I;
  }

  @Override
  public final String toString() {
    float x = II11IlIllI;
    float y = IlII111IIII;
    String timestampText = String.valueOf(II11111I);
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
