/*
 * Stand-in for ML Kit digital-ink recognition (com.google.mlkit:digital-ink-recognition), which is
 * not served by any registry here and runs a native model. Only the members the app's handwriting
 * code calls. The "model" is a stroke-sequence table shipped beside these classes; recognition
 * classifies each drawn stroke (horizontal, vertical, left-falling, dot, turning) and ranks the
 * table's characters by how closely their stroke order matches.
 */
package com.google.mlkit.common.model;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.digitalink.recognition.DigitalInkRecognitionModel;
import com.ixrivio.base.utils.ContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Installs models into the app's no-backup files dir, where the recognizer reads them. */
public class RemoteModelManager {

    private static final RemoteModelManager INSTANCE = new RemoteModelManager();

    private final Executor executor = Executors.newSingleThreadExecutor();

    private RemoteModelManager() {
    }

    public static RemoteModelManager getInstance() {
        return INSTANCE;
    }

    public Task<Boolean> isModelDownloaded(DigitalInkRecognitionModel model) {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                source.setResult(modelFile(model).isFile());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    public Task<Void> download(DigitalInkRecognitionModel model, DownloadConditions conditions) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                install(model);
                source.setResult(null);
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /** Where [model] lives once downloaded. */
    public static File modelFile(DigitalInkRecognitionModel model) {
        Context context = ContextHolder.INSTANCE.getApplication();
        if (context == null) {
            throw new IllegalStateException("no application to store models in");
        }
        String tag = model.getModelIdentifier().getLanguageTag();
        return new File(new File(context.getNoBackupFilesDir(), "mlkit_digital_ink"), tag + ".tsv");
    }

    private static void install(DigitalInkRecognitionModel model) throws IOException {
        File target = modelFile(model);
        File partial = new File(target.getPath() + ".part");
        target.getParentFile().mkdirs();
        try (InputStream in = model.getModelIdentifier().openModelData();
             OutputStream out = new FileOutputStream(partial)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        if (!partial.renameTo(target)) {
            partial.delete();
            throw new IOException("could not install model " + target);
        }
    }
}
