/*
 * Stand-in for ML Kit digital-ink recognition (com.google.mlkit:digital-ink-recognition), which is
 * not served by any registry here and runs a native model. Only the members the app's handwriting
 * code calls. The "model" is a stroke-sequence table shipped beside these classes; recognition
 * classifies each drawn stroke (horizontal, vertical, left-falling, dot, turning) and ranks the
 * table's characters by how closely their stroke order matches.
 */
package com.google.mlkit.vision.digitalink.recognition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Handwriting made of strokes, each a list of points in writing order. */
public final class Ink {

    private final List<Stroke> strokes;

    private Ink(List<Stroke> strokes) {
        this.strokes = Collections.unmodifiableList(strokes);
    }

    public List<Stroke> getStrokes() {
        return strokes;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** One pen-down to pen-up movement. */
    public static final class Stroke {

        private final List<Point> points;

        private Stroke(List<Point> points) {
            this.points = Collections.unmodifiableList(points);
        }

        public List<Point> getPoints() {
            return points;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private final List<Point> points = new ArrayList<>();

            public Builder addPoint(Point point) {
                points.add(point);
                return this;
            }

            public Stroke build() {
                return new Stroke(new ArrayList<>(points));
            }
        }
    }

    /** A point of a stroke, with an optional time in milliseconds. */
    public abstract static class Point {

        public static Point create(float x, float y, long timestamp) {
            return new AutoValueInkPoint(x, y, timestamp);
        }

        public static Point create(float x, float y) {
            return new AutoValueInkPoint(x, y, null);
        }

        public abstract Long getTimestamp();

        public abstract float getX();

        public abstract float getY();
    }

    public static final class Builder {
        private final List<Stroke> strokes = new ArrayList<>();

        public Builder addStroke(Stroke stroke) {
            strokes.add(stroke);
            return this;
        }

        public boolean isEmpty() {
            return strokes.isEmpty();
        }

        public Ink build() {
            return new Ink(new ArrayList<>(strokes));
        }
    }
}
