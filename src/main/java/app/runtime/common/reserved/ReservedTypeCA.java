/*
 * Empty abstract class with no members; only subclasses can be instantiated.
 */
package app.runtime.common.reserved;

public abstract class ReservedTypeCA {
}
