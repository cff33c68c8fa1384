/*
 * Implements DigitalInkRecognizerOptions as an immutable value holding a recognition model, a
 * maximum result count and an optional executor. The three getters return the fields as given to
 * the constructor. equals, hashCode and toString all derive from these same three values. Equality
 * is checked through the getters, so this class can compare equal to another
 * DigitalInkRecognizerOptions subclass with the same values.
 */
package app.support.compat.digitalink;

import com.google.mlkit.vision.digitalink.recognition.DigitalInkRecognitionModel;
import com.google.mlkit.vision.digitalink.recognition.DigitalInkRecognizerOptions;
import com.google.mlkit.vision.digitalink.recognition.zzb;

import java.util.concurrent.Executor;

public final class AutoValueDigitalInkRecognizerOptions extends DigitalInkRecognizerOptions {
    public final DigitalInkRecognitionModel model;
    public final int maxResultCount;
    public final Executor executor;

    /**
     * The zzb argument is accepted but not stored. The model must be non-null because equals and
     * hashCode call methods on it; the executor may be null.
     */
    public AutoValueDigitalInkRecognizerOptions(DigitalInkRecognitionModel digitalInkRecognitionModel, int i, Executor executor, zzb ignored) {
        this.model = digitalInkRecognitionModel;
        this.maxResultCount = i;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Any DigitalInkRecognizerOptions is accepted here, not only this class, and its values
        // are read through the getters.
        if (object instanceof DigitalInkRecognizerOptions) {
            DigitalInkRecognizerOptions digitalInkRecognizerOptions = (DigitalInkRecognizerOptions)object;
            if (this.model.equals(digitalInkRecognizerOptions.getModel()) && this.maxResultCount == digitalInkRecognizerOptions.getMaxResultCount()) {
                Executor executor = this.executor;
                // Two null executors count as equal; otherwise the executor's own equals decides.
                if (executor == null ? digitalInkRecognizerOptions.getExecutor() == null : executor.equals(digitalInkRecognizerOptions.getExecutor())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Executor getExecutor() {
        return this.executor;
    }

    @Override
    public int getMaxResultCount() {
        return this.maxResultCount;
    }

    @Override
    public DigitalInkRecognitionModel getModel() {
        return this.model;
    }

    @Override
    public final int hashCode() {
        Executor executor = this.executor;
        // Each field is folded in by XOR and then multiplied by 1000003, which keeps hashCode
        // consistent with equals. A null executor contributes 0.
        return ((this.model.hashCode() ^ 0xF4243) * 1000003 ^ this.maxResultCount) * 1000003 ^ (executor == null ? 0 : executor.hashCode());
    }

    public final String toString() {
        Executor executor = this.executor;
        DigitalInkRecognitionModel digitalInkRecognitionModel = this.model;
        int maxResults = this.maxResultCount;
        String modelString = String.valueOf(digitalInkRecognitionModel);
        String executorString = String.valueOf(executor);
        // 34 is the length of the opening literal, so this capacity covers the model and executor
        // text. The builder grows automatically for the remaining separators and the count. For
        // example, a 5-character model string and a null executor give an initial capacity of 43.
        StringBuilder stringBuilder = new StringBuilder(34 + modelString.length() + executorString.length());
        stringBuilder.append("DigitalInkRecognizerOptions{model=");
        stringBuilder.append(modelString);
        stringBuilder.append(", maxResultCount=");
        stringBuilder.append(maxResults);
        stringBuilder.append(", executor=");
        stringBuilder.append(executorString);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
