/*
 * Static helper that always returns the shared empty CreationExtras instance. The factory argument
 * is ignored, so the result never depends on it.
 */
package app.support.compat.lifecycle;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class ViewModelCompat {

  public static CreationExtras getDefaultCreationExtras(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
    return CreationExtras.Empty.INSTANCE;
  }
}
