package app.support.compat.lifecycle;

/**
 * Abstract class with an empty body, carrying no state or behavior.
 */
public abstract class ViewModelStoreCompat {}
