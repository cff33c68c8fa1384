package com.google.mlkit.vision.digitalink.recognition;

/**
 * The width and height of the area in which the ink is written.
 */
public class WritingArea {
    /**
     * Both fields are fixed at construction. Width goes in the first field and height in the
     * second.
     */
    public final float II11IlIllI;
    public final float IlII111IIII;

    /** Describes the writing area dimensions. */
    public WritingArea(float width, float height) {
      this.II11IlIllI = width;
      this.IlII111IIII = height;
    }

    /** Returns height of writing area. */
    public float getHeight() {
      return this.IlII111IIII;
    }

    /** Returns width of writing area. */
    public float getWidth() {
      return this.II11IlIllI;
    }
  }
