/*
 * Callback that PositionChangeBus calls with each posted position.
 */
package androidx.core.app.datasupply

interface PositionChangeListener {
    fun onChange(position: Int)
}
