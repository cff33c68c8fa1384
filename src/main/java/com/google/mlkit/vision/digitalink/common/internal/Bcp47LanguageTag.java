package com.google.mlkit.vision.digitalink.common.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_digital_ink_common.zzip;
import com.google.android.gms.internal.mlkit_vision_digital_ink_common.zziq;
import com.google.android.gms.internal.mlkit_vision_digital_ink_common.zzis;
import com.google.android.gms.internal.mlkit_vision_digital_ink_common.zzq;
import com.google.mlkit.common.MlKitException;

import java.util.Arrays;
import java.util.List;

/**
 * Parses a BCP 47 language tag.
 *
 * @hide
 */
@KeepForSdk
public final class Bcp47LanguageTag {

  public final String languageSubtag;
  public final String scriptSubtag;
  public final String regionSubtag;
  public final String macrolanguage;
  public final String containingScript;
  public final String privateUseSubtag;

  @KeepForSdk
  public Bcp47LanguageTag(@NonNull String languageTag) throws MlKitException {
    zzis locale;
    try {
      // Either parse failure surfaces as one MlKitException with code 3, and the original
      // exception is kept as its cause.
      locale = zzis.zza(languageTag);
    } catch (zzip | zziq e) {
      throw new MlKitException(
          "Invalid language code in BCP 47 language tag '" + languageTag + "'.",
          3,
          e);
    }

    languageSubtag = zza.zzd(locale.zzc().toString());
    macrolanguage = zza.zzc(languageSubtag);
    // An explicit script subtag takes precedence; otherwise the script is derived from the
    // language subtag and may be null.
    scriptSubtag =
        locale.zzg()
            ? Preconditions.checkNotNull(locale.zze()).toString()
            : zza.zzb(languageSubtag);
    containingScript = zza.zza(scriptSubtag);
    // Null when the tag carries no region.
    regionSubtag =
        locale.zzf() ? Preconditions.checkNotNull(locale.zzd()).toString() : null;

    // Everything after the "x" singleton is joined back together as the private use part.
    List<String> subtags = Arrays.asList(languageTag.split("-"));
    // This reads the raw tag, not the parsed form, matches only a lowercase "x", and uses the
    // first one found. For "en-US-x-foo-bar" the result is "foo-bar".
    int privateUseIndex = subtags.indexOf("x");
    if (privateUseIndex >= 0) {
      StringBuilder builder = new StringBuilder();
      zzq.zzb(builder, subtags.subList(privateUseIndex + 1, subtags.size()).iterator(), "-");
      privateUseSubtag = builder.toString();
    } else {
      privateUseSubtag = null;
    }
  }

  /**
   * Computes a similarity score between this language tag and another one:
   *
   * <ul>
   *   <li>if both tags use the same language code, the score starts at 17
   *   <li>otherwise, if the other tag's language is this tag's macrolanguage, the score starts at 1
   *   <li>otherwise, the score is 0
   *   <li>if both tags have a script code and use the same one, the score is incremented by 8
   *       <ul>
   *         <li>otherwise, if the other tag's script is the containing script of this one, the
   *             score is left unchanged
   *         <li>otherwise, if both tags use a different script code, the score is 0
   *       </ul>
   *   <li>if both tags use the same region code, the score is incremented by 4
   *       <ul>
   *         <li>otherwise, if one tag has the same region as the parent of the other one, the score
   *             is incremented by 2
   *         <li>otherwise, if both tags have a region and are different, the score is 0
   *       </ul>
   *   <li>if both tags use the same private use code, the score is increased by 1
   * </ul>
   *
   * @hide
   */
  @KeepForSdk
  public int computeMatchScore(@NonNull Bcp47LanguageTag other) {
    // The highest possible score is 30: a matching language, script, region and private use part
    // give 17 + 8 + 4 + 1. A macrolanguage match with everything else equal gives 1 + 8 + 4 + 1 =
    // 14. Any early return yields 0, even if points were already added.
    int score = 0;
    if (languageSubtag.equals(other.languageSubtag)) score += 17;
    else if (other.languageSubtag.equals(macrolanguage)) score += 1;
    else return 0;

    // Script counts only when both tags have one; if either side lacks a script, nothing is added
    // and the tag is not rejected.
    if (scriptSubtag != null && other.scriptSubtag != null) {
      if (scriptSubtag.equals(other.scriptSubtag)) score += 8;
      else if (!other.scriptSubtag.equals(containingScript)) return 0;
    }
    // Two absent regions count as equal and earn the full 4.
    if (regionSubtag == null && other.regionSubtag == null
        || (regionSubtag != null && other.regionSubtag != null && regionSubtag.equals(other.regionSubtag))) {
      score += 4;
    } else {
      String region = other.regionSubtag;
      // The other tag's region is passed first. If exactly one region is absent and this check
      // fails, the score is left unchanged rather than set to 0.
      if (zza.zze(region, regionSubtag)) score += 2;
      else if (regionSubtag != null && region != null) return 0;
    }
    // Two absent parts earn 1. When only this tag has a private use part, it must equal the
    // other's exactly.
    if (privateUseSubtag == null && other.privateUseSubtag == null
        || (privateUseSubtag != null && privateUseSubtag.equals(other.privateUseSubtag))) {
      score += 1;
    }
    return score;
  }

  @Override
  @KeepForSdk
  public boolean equals(@Nullable Object o) {
    if (o == null) {
      return false;
    }
    if (this == o) {
      return true;
    }
    // This is an exact class match; because the class is final, it behaves like instanceof.
    if (Bcp47LanguageTag.class != o.getClass()) {
      return false;
    }
    Bcp47LanguageTag other = (Bcp47LanguageTag) o;
    return Objects.equal(languageSubtag, other.languageSubtag)
          && Objects.equal(scriptSubtag, other.scriptSubtag)
          && Objects.equal(regionSubtag, other.regionSubtag)
          && Objects.equal(macrolanguage, other.macrolanguage)
          && Objects.equal(containingScript, other.containingScript)
          && Objects.equal(privateUseSubtag, other.privateUseSubtag);
  }

  /** @hide */
  @Override
  @KeepForSdk
  public int hashCode() {
    return Objects.hashCode(languageSubtag, scriptSubtag, regionSubtag, macrolanguage, containingScript, privateUseSubtag);
  }

  /** @hide */
  @Nullable
  @KeepForSdk
  public String getContainingScript() {
    return containingScript;
  }

  /** @hide */
  @NonNull
  @KeepForSdk
  public String getLanguageSubtag() {
    return languageSubtag;
  }

  /** @hide */
  @Nullable
  @KeepForSdk
  public String getMacrolanguage() {
    return macrolanguage;
  }

  /** @hide */
  @Nullable
  @KeepForSdk
  public String getPrivateUseSubtag() {
    return privateUseSubtag;
  }

  /** @hide */
  @Nullable
  @KeepForSdk
  public String getRegionSubtag() {
    return regionSubtag;
  }

  /** @hide */
  @Nullable
  @KeepForSdk
  public String getScriptSubtag() {
    return scriptSubtag;
  }
}
