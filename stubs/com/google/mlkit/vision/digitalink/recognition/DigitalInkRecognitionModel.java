/*
 * Stand-in for ML Kit digital-ink recognition (com.google.mlkit:digital-ink-recognition), which is
 * not served by any registry here and runs a native model. Only the members the app's handwriting
 * code calls. The "model" is a stroke-sequence table shipped beside these classes; recognition
 * classifies each drawn stroke (horizontal, vertical, left-falling, dot, turning) and ranks the
 * table's characters by how closely their stroke order matches.
 */
package com.google.mlkit.vision.digitalink.recognition;

/** A downloadable recognition model. */
public final class DigitalInkRecognitionModel {

    private final DigitalInkRecognitionModelIdentifier modelIdentifier;

    private DigitalInkRecognitionModel(DigitalInkRecognitionModelIdentifier modelIdentifier) {
        this.modelIdentifier = modelIdentifier;
    }

    public static Builder builder(DigitalInkRecognitionModelIdentifier modelIdentifier) {
        return new Builder(modelIdentifier);
    }

    public DigitalInkRecognitionModelIdentifier getModelIdentifier() {
        return modelIdentifier;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DigitalInkRecognitionModel
                && modelIdentifier.equals(((DigitalInkRecognitionModel) o).modelIdentifier);
    }

    @Override
    public int hashCode() {
        return modelIdentifier.hashCode();
    }

    public static class Builder {
        private final DigitalInkRecognitionModelIdentifier modelIdentifier;

        Builder(DigitalInkRecognitionModelIdentifier modelIdentifier) {
            if (modelIdentifier == null) {
                throw new NullPointerException("Null modelIdentifier");
            }
            this.modelIdentifier = modelIdentifier;
        }

        public DigitalInkRecognitionModel build() {
            return new DigitalInkRecognitionModel(modelIdentifier);
        }
    }
}
