/*
 * Exception raised from native recognition code that holds an integer error code and a message.
 * zza returns the code, and zzb turns a trailing source location in the message into a zzaig
 * value.
 */
package com.google.mlkit.vision.digitalink.recognition.internal;

import com.google.android.apps.common.proguard.UsedByNative;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzaig;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzaih;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class zzm extends Exception {

  // Matches messages ending in " (file:line)".
  private static final Pattern zza = Pattern.compile(".* \\(([^:]*):([0-9]+)\\)$");

  private final int zzb;
  private final String zzc;

  @UsedByNative("hadwriting_recognizer_jni.cc")
  public zzm(int errorCode, String message) {
    this.zzb = errorCode;
    this.zzc = message;
  }

  /**
   * Example: the message "load failed (/src/jni/reco.cc:87)" matches; group 1, "/src/jni/reco.cc",
   * is cut to "reco.cc" by File.getName, and group 2 parses to 87. A message without that ending
   * falls through to zzd.
   */
  public final zzaig zzb() {
    Matcher matcher = zza.matcher(zzc);
    if (matcher.matches()) {
      // A run of digits too long for an int makes parseInt throw, and the result then falls back
      // to zzd.
      try {
        return zzaig.zzf(
            zzaih.zza(
                new File(Preconditions.checkNotNull(matcher.group(1))).getName(),
                Integer.parseInt(Preconditions.checkNotNull(matcher.group(2)))));
      } catch (NumberFormatException ignored) {
      }
    }
    return zzaig.zzd();
  }

  public final int zza() {
    return zzb;
  }
}
