/*
 * Resolves download file groups for digital ink recognition from two bundled assets. zzc must run
 * first: it parses manifest.json into packs and packmapping.pb into packMappings, keyed by file
 * group name; until then packMappings is empty and zza returns null. zza turns one mapping entry
 * into a zzbo that names the group and lists one zzbk for each referenced pack, each built by
 * packFileGroup from that pack's manifest data. DownloadWorker runs as a WorkManager job and hands
 * its application context and input data to zzbur.zza.
 */
package com.google.mlkit.vision.digitalink.recognition.downloading;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzalu;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzamg;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzbi;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzbk;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzbm;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzbo;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzbuq;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzbur;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzcdq;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzcdr;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzcds;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzcdt;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzcdu;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzcdv;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzq;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzs;
import com.google.mlkit.vision.digitalink.common.downloading.DigitalInkManifestParser;
import com.google.mlkit.vision.digitalink.recognition.DigitalInkRecognitionModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint({"RestrictedApi"})
public final class DigitalInkRecognitionFileDependencyManager implements zzbuq {
    public final Context context;
    public final DigitalInkManifestParser manifestParser;
    // Packs read from the manifest, by pack name.
    public Map packs = new HashMap();
    // Pack mapping entries, by file group name.
    public final Map packMappings = new HashMap();

    // Only creates the parser bound to this context; no asset is read until zzc runs.
    public DigitalInkRecognitionFileDependencyManager(Context context) {
        this.context = context;
        this.manifestParser = new DigitalInkManifestParser(context);
    }

    // Builds a zzbk from one manifest pack. Only the first download URL is used, together with the
    // compressed size, the SHA-1 checksum and the pack name, plus a zzcdt whose path spec is the
    // pattern "*". Each nested builder is finished with zzy() before it is handed to its parent.
    public static final zzbk packFileGroup(DigitalInkManifestParser.Pack pack) {
        zzbi packBuilder = zzbk.zza();
        packBuilder.zze((String) pack.getDownloadUrls().get(0));
        packBuilder.zza(pack.getCompressedSize());
        packBuilder.zzc(pack.getSha1Checksum());
        zzcds downloadBuilder = zzcdt.zzh();
        zzcdq fileSpecBuilder = zzcdr.zzh();
        zzcdu pathSpecBuilder = zzcdv.zze();
        pathSpecBuilder.zza("*");
        fileSpecBuilder.zzd((zzcdv) pathSpecBuilder.zzy());
        downloadBuilder.zza(fileSpecBuilder);
        packBuilder.zzb((zzcdt) downloadBuilder.zzy());
        packBuilder.zzd(pack.getName());
        return (zzbk) packBuilder.zzy();
    }

    // Returns the model's language tag, or an empty string when the model has no identifier or the
    // identifier has no tag, so the result is never null.
    @NonNull
    public static final String zzd(@NonNull DigitalInkRecognitionModel model) {
        if (model.getModelIdentifier() != null && model.getModelIdentifier().getLanguageTag() != null) {
            return model.getModelIdentifier().getLanguageTag();
        }
        return "";
    }

    // Looks up the mapping for fileGroupName and builds a zzbo from it: the group name from zzb(),
    // then the packs named by zzf() and zze(). A name with no mapping gives null, and a mapping
    // that names a pack absent from the manifest makes checkNotNull throw NullPointerException.
    @Override
    @Nullable
    public final zzbo zza(String fileGroupName) {
        if (this.packMappings.containsKey(fileGroupName)) {
            zzq mapping = Preconditions.checkNotNull((zzq) this.packMappings.get(fileGroupName));
            zzbm fileGroupsBuilder = zzbo.zze();
            fileGroupsBuilder.zzb(Preconditions.checkNotNull(mapping.zzb()));
            fileGroupsBuilder.zza(packFileGroup(Preconditions.checkNotNull((DigitalInkManifestParser.Pack) this.packs.get(mapping.zzf()))));
            fileGroupsBuilder.zza(packFileGroup(Preconditions.checkNotNull((DigitalInkManifestParser.Pack) this.packs.get(mapping.zze()))));
            // An empty third pack name means the mapping uses only two packs; looking it up would
            // return null and fail checkNotNull.
            if (!mapping.zzd().isEmpty()) {
                fileGroupsBuilder.zza(packFileGroup(Preconditions.checkNotNull((DigitalInkManifestParser.Pack) this.packs.get(mapping.zzd()))));
            }
            return (zzbo) fileGroupsBuilder.zzy();
        }
        return null;
    }

    // Hands the keys of packMappings, one per known file group name, to zzamg.zzk.
    @Override
    public final zzalu zzb() {
        if (Log.isLoggable("DIRecoDownload", 4)) {
            int size = this.packMappings.size();
            StringBuilder sb = new StringBuilder(84);
            sb.append("DigitalInkRecognitionFileDependencyManager: getAllFileGroupNames(). # Entries = ");
            sb.append(size);
        }
        return zzamg.zzk(this.packMappings.keySet());
    }

    // Loads both assets and returns true, or returns false if an IOException escapes the manifest
    // parse or the opening or reading of packmapping.pb.
    @Override
    public final boolean zzc() {
        try {
            // packs is replaced as a whole, while packMappings below is only added to. A repeated
            // call therefore keeps older mappings, and a later entry with the same name replaces
            // an earlier one. If the mapping file then fails, packs already holds the new
            // manifest.
            this.packs = this.manifestParser.parseManifestFromAsset("manifest.json");
            // try-with-resources closes the asset stream even when parsing throws.
            try (InputStream iStream = this.context.getAssets().open("packmapping.pb")) {
                for (zzq mapping : (List<zzq>) ((zzs) zzs.zzb().zzc(iStream)).zzd()) {
                    this.packMappings.put(mapping.zzb(), mapping);
                }
                if (Log.isLoggable("DIRecoDownload", 4)) {
                    int size = this.packMappings.size();
                    StringBuilder sb = new StringBuilder(85);
                    sb.append("DigitalInkRecognitionFileDependencyManager.initialize(): Read ");
                    sb.append(size);
                    sb.append(" pack mapping entries");
                    sb.toString();
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // WorkManager entry point. All the download work is delegated to zzbur.zza, and its Result is
    // returned unchanged.
    public static class DownloadWorker extends Worker {
        public DownloadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
            super(context, workerParams);
        }

        @Override
        @NonNull
        public final ListenableWorker.Result doWork() {
            return zzbur.zza(getApplicationContext(), getInputData());
        }
    }
}
