/*
 * Passes each Int position to every registered PositionChangeListener on the caller's thread, in
 * the order they registered; each listener stays held until removeListener is called.
 */
package androidx.core.app.datasupply

import java.util.ArrayList

object PositionChangeBus {
    private val listenerList = ArrayList<PositionChangeListener>()
    fun postValue(position: Int) {
        listenerList.forEach {
            it.onChange(position)
        }
    }

    fun registerListener(listener: PositionChangeListener) {
        listenerList.add(listener)
    }

    fun removeListener(listener: PositionChangeListener) {
        listenerList.remove(listener)
    }

}
