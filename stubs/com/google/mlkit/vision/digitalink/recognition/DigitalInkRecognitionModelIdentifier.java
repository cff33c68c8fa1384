/*
 * Stand-in for ML Kit digital-ink recognition (com.google.mlkit:digital-ink-recognition), which is
 * not served by any registry here and runs a native model. Only the members the app's handwriting
 * code calls. The "model" is a stroke-sequence table shipped beside these classes; recognition
 * classifies each drawn stroke (horizontal, vertical, left-falling, dot, turning) and ranks the
 * table's characters by how closely their stroke order matches.
 */
package com.google.mlkit.vision.digitalink.recognition;

import java.io.IOException;
import java.io.InputStream;

/** A recognition model, named by its BCP 47 language tag. */
public final class DigitalInkRecognitionModelIdentifier {

    private final String languageTag;

    private DigitalInkRecognitionModelIdentifier(String languageTag) {
        this.languageTag = languageTag;
    }

    /** The model for [languageTag], or null when there is none for that language. */
    public static DigitalInkRecognitionModelIdentifier fromLanguageTag(String languageTag) {
        if (DigitalInkRecognitionModelIdentifier.class.getResource(resourceName(languageTag)) == null) {
            return null;
        }
        return new DigitalInkRecognitionModelIdentifier(languageTag);
    }

    public String getLanguageTag() {
        return languageTag;
    }

    /** The model's data as published (what a download fetches). */
    public InputStream openModelData() throws IOException {
        InputStream in = DigitalInkRecognitionModelIdentifier.class.getResourceAsStream(resourceName(languageTag));
        if (in == null) {
            throw new IOException("no model data for " + languageTag);
        }
        return in;
    }

    private static String resourceName(String languageTag) {
        return "models/" + languageTag + ".tsv";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DigitalInkRecognitionModelIdentifier
                && languageTag.equals(((DigitalInkRecognitionModelIdentifier) o).languageTag);
    }

    @Override
    public int hashCode() {
        return languageTag.hashCode();
    }
}
