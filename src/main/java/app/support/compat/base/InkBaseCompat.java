/*
 * Empty abstract class with no fields or methods, so it carries no behavior.
 */
package app.support.compat.base;

public abstract class InkBaseCompat {}
