/*
 * Stand-in for ML Kit digital-ink recognition (com.google.mlkit:digital-ink-recognition), which is
 * not served by any registry here and runs a native model. Only the members the app's handwriting
 * code calls. The "model" is a stroke-sequence table shipped beside these classes; recognition
 * classifies each drawn stroke (horizontal, vertical, left-falling, dot, turning) and ranks the
 * table's characters by how closely their stroke order matches.
 */
package com.google.mlkit.vision.digitalink.recognition;

import java.io.IOException;

/** Entry point for a recognizer of a downloaded model. */
public final class DigitalInkRecognition {

    private DigitalInkRecognition() {
    }

    /** Fails with IllegalStateException when the model has not been downloaded. */
    public static DigitalInkRecognizer getClient(DigitalInkRecognizerOptions options) {
        try {
            return new StrokeSequenceRecognizer(options);
        } catch (IOException e) {
            throw new IllegalStateException("model not downloaded: "
                    + options.getModel().getModelIdentifier().getLanguageTag(), e);
        }
    }
}
