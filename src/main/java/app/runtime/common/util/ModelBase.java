/*
 * Empty abstract base class with no members; only subclasses can be instantiated.
 */
package app.runtime.common.util;

public abstract class ModelBase {
}
