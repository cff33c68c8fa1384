/*
 * Static helper that returns a LifecycleRegistryOwner's lifecycle by calling its own getLifecycle
 * method directly.
 */
package app.support.compat.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

public abstract class LifecycleCompat {

  public static Lifecycle getLifecycle(LifecycleRegistryOwner lifecycleRegistryOwner) {
    return lifecycleRegistryOwner.getLifecycle();
  }
}
