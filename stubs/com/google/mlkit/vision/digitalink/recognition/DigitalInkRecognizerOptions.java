/*
 * Stand-in for ML Kit digital-ink recognition (com.google.mlkit:digital-ink-recognition), which is
 * not served by any registry here and runs a native model. Only the members the app's handwriting
 * code calls. The "model" is a stroke-sequence table shipped beside these classes; recognition
 * classifies each drawn stroke (horizontal, vertical, left-falling, dot, turning) and ranks the
 * table's characters by how closely their stroke order matches.
 */
package com.google.mlkit.vision.digitalink.recognition;

/** The model a recognizer uses and how many candidates it returns (10). */
public final class DigitalInkRecognizerOptions {

    private final DigitalInkRecognitionModel model;
    private final int maxResultCount;

    private DigitalInkRecognizerOptions(DigitalInkRecognitionModel model, int maxResultCount) {
        this.model = model;
        this.maxResultCount = maxResultCount;
    }

    public static Builder builder(DigitalInkRecognitionModel model) {
        return new Builder(model);
    }

    public DigitalInkRecognitionModel getModel() {
        return model;
    }

    public int getMaxResultCount() {
        return maxResultCount;
    }

    public static class Builder {
        private final DigitalInkRecognitionModel model;

        Builder(DigitalInkRecognitionModel model) {
            if (model == null) {
                throw new NullPointerException("Null model");
            }
            this.model = model;
        }

        public DigitalInkRecognizerOptions build() {
            return new DigitalInkRecognizerOptions(model, 10);
        }
    }
}
