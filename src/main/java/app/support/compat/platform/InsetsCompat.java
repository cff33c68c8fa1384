package app.support.compat.platform;

/**
 * Declares an abstract class with no fields and no methods.
 */
public abstract class InsetsCompat {}
