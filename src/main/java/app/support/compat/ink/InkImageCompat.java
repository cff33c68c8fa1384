package app.support.compat.ink;

/**
 * Empty abstract type with no fields and no methods declared.
 */
public abstract class InkImageCompat {}
