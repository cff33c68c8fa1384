/*
 * Stand-in for ML Kit digital-ink recognition (com.google.mlkit:digital-ink-recognition), which is
 * not served by any registry here and runs a native model. Only the members the app's handwriting
 * code calls. The "model" is a stroke-sequence table shipped beside these classes; recognition
 * classifies each drawn stroke (horizontal, vertical, left-falling, dot, turning) and ranks the
 * table's characters by how closely their stroke order matches.
 */
package com.google.mlkit.vision.digitalink.recognition;

import com.google.android.gms.tasks.Task;

import java.io.Closeable;

/** Recognizes handwritten text from an [Ink]. */
public interface DigitalInkRecognizer extends Closeable {

    Task<RecognitionResult> recognize(Ink ink);

    @Override
    void close();
}
