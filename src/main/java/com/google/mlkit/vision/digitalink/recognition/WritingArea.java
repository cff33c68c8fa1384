package com.google.mlkit.vision.digitalink.recognition;

/**
 * The width and height of the area in which the ink is written.
 */
public class WritingArea {
    /**
     * Both fields are fixed at construction. Width goes in the first field and height in the
     * second.
     */
    public final float width;
    public final float height;

    /** Describes the writing area dimensions. */
    public WritingArea(float width, float height) {
      this.width = width;
      this.height = height;
    }

    /** Returns height of writing area. */
    public float getHeight() {
      return this.height;
    }

    /** Returns width of writing area. */
    public float getWidth() {
      return this.width;
    }
  }
