/*
 * A callback with no arguments; each implementer decides what update does.
 */
package androidx.core.app.datasupply

interface RefreshListener {
    fun update(
    )
}
