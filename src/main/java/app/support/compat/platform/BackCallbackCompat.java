/*
 * Casts any object to OnBackInvokedCallback; other types throw ClassCastException, and null passes
 * through.
 */
package app.support.compat.platform;

import android.window.OnBackInvokedCallback;

public abstract class BackCallbackCompat {

  public static OnBackInvokedCallback toBackCallback(Object o) {
    return (OnBackInvokedCallback) o;
  }
}
