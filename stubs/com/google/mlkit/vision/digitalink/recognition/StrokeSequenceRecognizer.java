/*
 * Stand-in for ML Kit digital-ink recognition (com.google.mlkit:digital-ink-recognition), which is
 * not served by any registry here and runs a native model. Only the members the app's handwriting
 * code calls. The "model" is a stroke-sequence table shipped beside these classes; recognition
 * classifies each drawn stroke (horizontal, vertical, left-falling, dot, turning) and ranks the
 * table's characters by how closely their stroke order matches.
 */
package com.google.mlkit.vision.digitalink.recognition;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.model.RemoteModelManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads the downloaded stroke table; each recognition turns the ink into a stroke-class sequence
 * and returns the characters whose sequence is nearest (edit distance), nearest first.
 */
final class StrokeSequenceRecognizer implements DigitalInkRecognizer {

    static final char HORIZONTAL = '1';
    static final char VERTICAL = '2';
    static final char LEFT_FALLING = '3';
    static final char DOT = '4';
    static final char TURNING = '5';

    private final List<String> characters = new ArrayList<>();
    private final List<String> sequences = new ArrayList<>();
    private final int maxResultCount;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    StrokeSequenceRecognizer(DigitalInkRecognizerOptions options) throws IOException {
        this.maxResultCount = options.getMaxResultCount();
        File file = RemoteModelManager.modelFile(options.getModel());
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] columns = line.split("\t");
                if (columns.length < 2) continue;
                characters.add(columns[0]);
                sequences.add(columns[1]);
            }
        }
    }

    @Override
    public Task<RecognitionResult> recognize(Ink ink) {
        TaskCompletionSource<RecognitionResult> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                source.setResult(new RecognitionResult(rank(classify(ink))));
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    @Override
    public void close() {
        executor.shutdown();
    }

    private List<RecognitionCandidate> rank(String drawn) {
        if (drawn.isEmpty()) return Collections.emptyList();
        List<Integer> order = new ArrayList<>();
        int[] distance = new int[sequences.size()];
        for (int i = 0; i < sequences.size(); i++) {
            distance[i] = editDistance(drawn, sequences.get(i));
            order.add(i);
        }
        // Nearest first; among equals, the one whose length is closest, then table order.
        order.sort((a, b) -> {
            if (distance[a] != distance[b]) return Integer.compare(distance[a], distance[b]);
            int lengthA = Math.abs(sequences.get(a).length() - drawn.length());
            int lengthB = Math.abs(sequences.get(b).length() - drawn.length());
            if (lengthA != lengthB) return Integer.compare(lengthA, lengthB);
            return Integer.compare(a, b);
        });
        List<RecognitionCandidate> candidates = new ArrayList<>();
        for (int i = 0; i < Math.min(maxResultCount, order.size()); i++) {
            int index = order.get(i);
            candidates.add(new RecognitionCandidate(characters.get(index), (float) distance[index]));
        }
        return candidates;
    }

    /** One stroke class per stroke with points, in writing order. */
    static String classify(Ink ink) {
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (Ink.Stroke stroke : ink.getStrokes()) {
            for (Ink.Point p : stroke.getPoints()) {
                minX = Math.min(minX, p.getX());
                maxX = Math.max(maxX, p.getX());
                minY = Math.min(minY, p.getY());
                maxY = Math.max(maxY, p.getY());
            }
        }
        float size = Math.max(maxX - minX, maxY - minY);
        StringBuilder sequence = new StringBuilder();
        for (Ink.Stroke stroke : ink.getStrokes()) {
            if (!stroke.getPoints().isEmpty()) sequence.append(classify(stroke.getPoints(), size));
        }
        return sequence.toString();
    }

    /**
     * A stroke much shorter than the character is a dot. One that bends sharply with two long
     * legs is a turning stroke. Otherwise its start-to-end direction decides (y grows downwards):
     * flat or rising to the right is horizontal, steep is vertical, down-left is left-falling,
     * down-right is a dot.
     */
    static char classify(List<Ink.Point> points, float size) {
        Ink.Point first = points.get(0);
        Ink.Point last = points.get(points.size() - 1);
        float length = 0f;
        for (int i = 1; i < points.size(); i++) {
            length += distance(points.get(i - 1), points.get(i));
        }
        if (size <= 0f || length < size * 0.15f) return DOT;

        int corner = farthestFromChord(points);
        if (corner > 0 && corner < points.size() - 1) {
            Ink.Point bend = points.get(corner);
            float legA = distance(first, bend);
            float legB = distance(bend, last);
            double angle = angleBetween(first, bend, last);
            if (legA > length * 0.25f && legB > length * 0.25f && angle > 55) return TURNING;
        }

        float dx = last.getX() - first.getX();
        float dy = last.getY() - first.getY();
        if (Math.abs(dy) <= Math.abs(dx) * 0.5f) return HORIZONTAL;
        if (dy < 0) return dx >= 0 ? HORIZONTAL : LEFT_FALLING;
        if (Math.abs(dx) <= dy * 0.5f) return VERTICAL;
        return dx < 0 ? LEFT_FALLING : DOT;
    }

    private static int farthestFromChord(List<Ink.Point> points) {
        Ink.Point a = points.get(0);
        Ink.Point b = points.get(points.size() - 1);
        float chordX = b.getX() - a.getX();
        float chordY = b.getY() - a.getY();
        double chord = Math.hypot(chordX, chordY);
        int best = -1;
        double bestDistance = 0;
        for (int i = 1; i < points.size() - 1; i++) {
            Ink.Point p = points.get(i);
            double d = chord == 0
                    ? distance(a, p)
                    : Math.abs(chordX * (a.getY() - p.getY()) - chordY * (a.getX() - p.getX())) / chord;
            if (d > bestDistance) {
                bestDistance = d;
                best = i;
            }
        }
        return best;
    }

    /** How far the direction turns at [b], in degrees (0 = straight on). */
    private static double angleBetween(Ink.Point a, Ink.Point b, Ink.Point c) {
        double first = Math.atan2(b.getY() - a.getY(), b.getX() - a.getX());
        double second = Math.atan2(c.getY() - b.getY(), c.getX() - b.getX());
        double turn = Math.toDegrees(Math.abs(second - first));
        return turn > 180 ? 360 - turn : turn;
    }

    private static float distance(Ink.Point a, Ink.Point b) {
        return (float) Math.hypot(b.getX() - a.getX(), b.getY() - a.getY());
    }

    private static int editDistance(String a, String b) {
        int[] previous = new int[b.length() + 1];
        int[] current = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) previous[j] = j;
        for (int i = 1; i <= a.length(); i++) {
            current[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                int cost = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
                current[j] = Math.min(Math.min(current[j - 1] + 1, previous[j] + 1), previous[j - 1] + cost);
            }
            int[] swap = previous;
            previous = current;
            current = swap;
        }
        return previous[b.length()];
    }
}
