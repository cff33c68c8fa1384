/*
 * Writes the given value straight into the Configuration's public colorMode field, changing that
 * object.
 */
package app.support.compat.platform;

import android.content.res.Configuration;

public abstract class ConfigurationCompat {

  public static void setColorMode(Configuration configuration, int colorMode) {
    configuration.colorMode = colorMode;
  }
}
