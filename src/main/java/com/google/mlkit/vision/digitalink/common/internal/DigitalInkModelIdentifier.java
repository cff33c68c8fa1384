/*
 * Wraps a language tag and a providesScores flag as a model key, parsing the tag once into
 * Bcp47LanguageTag so callers can read its subtags. The static helpers find models in maps keyed
 * by language, region or script subtag. Each of them goes through getMapping, which inserts an
 * empty set for any missing key, so lookups grow the caller's map. fromLanguageTag picks one model
 * by asking the requested tag's computeMatchScore to rate each candidate.
 */
package com.google.mlkit.vision.digitalink.common.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Objects;
import com.google.mlkit.common.MlKitException;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A model that is identified by a language tag and the flag providesScores that reflects whether
 * this model returns scores of recognized candidates.
 *
 * @hide
 */
@KeepForSdk
public abstract class DigitalInkModelIdentifier {

  public final String languageTag;
  public final boolean providesScores;
  public final Bcp47LanguageTag subtags;

  /** @hide */
  @KeepForSdk
  public DigitalInkModelIdentifier(@NonNull String languageTag, boolean providesScores) {
    // Both fields are assigned before parsing, so the InternalError message and any later postInit
    // can use languageTag.
    this.providesScores = providesScores;
    this.languageTag = languageTag;
    try {
      this.subtags = new Bcp47LanguageTag(languageTag);
    } catch (MlKitException e) {
      // An invalid tag becomes an unchecked InternalError instead of MlKitException, so this
      // constructor is only suited to tags fixed in code.
      throw new InternalError("Constant initialization failed for languageTag '" + languageTag + "'.", e);
    }
    // Runs after all three fields are set but before any subclass field initializers, so overrides
    // must not rely on their own fields.
    this.postInit();
  }

  /** @hide */
  @KeepForSdk
  public abstract void postInit();

  /** @hide */
  @NonNull
  @KeepForSdk
  public static <T extends DigitalInkModelIdentifier> Set<T> forLanguageSubtag(
      @NonNull Map<String, Set<T>> models, @NonNull String languageSubtag) {
    // Returns the live set stored in the map, so changes to it change the map.
    return getMapping(models, languageSubtag);
  }

  /** @hide */
  @NonNull
  @KeepForSdk
  public static <T extends DigitalInkModelIdentifier> Set<T> forRegionSubtag(
      @NonNull Map<String, Set<T>> models, @NonNull String regionSubtag) {
    // A new set is built here, unlike forLanguageSubtag, so callers can change it without touching
    // the map.
    Set<T> matchingModels = new HashSet<>();
    matchingModels.addAll(getMapping(models, regionSubtag));
    for (String tag : models.keySet()) {
      // The test is run in both argument orders, so the result does not depend on which region is
      // passed first.
      if (zza.zze(tag, regionSubtag) || zza.zze(regionSubtag, tag)) {
        matchingModels.addAll(getMapping(models, tag));
      }
    }
    return matchingModels;
  }

  /** @hide */
  @NonNull
  @KeepForSdk
  public static <T extends DigitalInkModelIdentifier> Set<T> forScriptSubtag(
      @NonNull Map<String, Set<T>> models, @NonNull String scriptSubtag) {
    Set<T> matchingModels = getMapping(models, scriptSubtag);
    // The fallback is only tried when nothing is stored under the script itself.
    if (matchingModels.isEmpty()) {
      String containingScript = zza.zza(scriptSubtag);
      if (containingScript != null) {
        return getMapping(models, containingScript);
      }
    }
    return matchingModels;
  }

  /** @hide */
  @Nullable
  @KeepForSdk
  public static <T extends DigitalInkModelIdentifier> T fromLanguageTag(
      @NonNull Map<String, Set<T>> models, @NonNull String languageTag) throws MlKitException {
    // Throws MlKitException for an unparsable tag, unlike the constructor.
    Bcp47LanguageTag requestedSubtags = new Bcp47LanguageTag(languageTag);
    int bestScore = 0;
    T bestModel = null;
    for (T model : getMapping(models, requestedSubtags.getLanguageSubtag())) {
      int score = requestedSubtags.computeMatchScore(model.getSubtags());
      // Strict comparison keeps the first model reached on ties and never picks a score of 0. For
      // the same language, equal scripts, equal regions and no private use on either tag, the
      // score is 17 + 8 + 4 + 1 = 30.
      if (score > bestScore) {
        bestScore = score;
        bestModel = model;
      }
    }
    String macrolanguage = requestedSubtags.getMacrolanguage();
    // Models under the macrolanguage are only tried when the language pass found nothing above 0.
    if (bestModel == null && macrolanguage != null) {
      for (T model : getMapping(models, macrolanguage)) {
        int score = requestedSubtags.computeMatchScore(model.getSubtags());
        if (score > bestScore) {
          bestScore = score;
          bestModel = model;
        }
      }
    }
    return bestModel;
  }

  /** @hide */
  @NonNull
  @KeepForSdk
  public static synchronized <T extends DigitalInkModelIdentifier> Set<T> getMapping(
      @NonNull Map<String, Set<T>> map, @NonNull String key) {
    // Synchronized on the class, so concurrent callers sharing a map cannot both insert a set for
    // the same key.
    if (!map.containsKey(key)) {
      map.put(key, new HashSet<>());
    }
    return map.get(key);
  }

  /** @hide */
  @Nullable
  @KeepForSdk
  public static <T extends DigitalInkModelIdentifier> T lookup(
      @NonNull Map<String, T> map, @NonNull String languageTag) {
    if (!map.containsKey(languageTag)) {
      return null;
    }
    return map.get(languageTag);
  }

  /** @hide */
  @Override
  @KeepForSdk
  public boolean equals(@Nullable Object o) {
    if (o == null) {
      return false;
    }
    if (this == o) {
      return true;
    }
    // Uses instanceof, so two different subclasses with equal fields compare equal.
    if (!(o instanceof DigitalInkModelIdentifier)) {
      return false;
    }
    DigitalInkModelIdentifier identifier = (DigitalInkModelIdentifier) o;
    if (providesScores != identifier.providesScores) {
      return false;
    }
    if (!Objects.equal(languageTag, identifier.languageTag)) {
      return false;
    }
    if (!Objects.equal(subtags, identifier.subtags)) {
      return false;
    }
    return true;
  }

  /** @hide */
  @Override
  @KeepForSdk
  public int hashCode() {
    return Objects.hashCode(languageTag, subtags, providesScores);
  }

  /** @hide */
  @NonNull
  @KeepForSdk
  public String getLanguageSubtag() {
    return subtags.getLanguageSubtag();
  }

  /** @hide */
  @NonNull
  @KeepForSdk
  public String getLanguageTag() {
    return languageTag;
  }

  /** @hide */
  @Nullable
  @KeepForSdk
  public String getRegionSubtag() {
    return subtags.getRegionSubtag();
  }

  /** @hide */
  @Nullable
  @KeepForSdk
  public String getScriptSubtag() {
    return subtags.getScriptSubtag();
  }

  /** @hide */
  @NonNull
  @KeepForSdk
  public Bcp47LanguageTag getSubtags() {
    return subtags;
  }

  /** @hide */
  @KeepForSdk
  public boolean providesScores() {
    return providesScores;
  }
}
