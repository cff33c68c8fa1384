/*
 * Passes a nullable CharacterItem to every registered UpdateListener on the caller's thread, in
 * the order they registered; a listener registered twice gets each post twice until it is removed.
 */
package androidx.core.app.datasupply

import com.vellalix.hepaikbdjp.model.CharacterItem

import java.util.ArrayList

object UpdateBus {
    private val listenerList = ArrayList<UpdateListener>()
    fun postValue(bean: CharacterItem?) {
        listenerList.forEach {
            it.update(updateBean = bean)
        }
    }

    fun registerListener(listener: UpdateListener) {
        listenerList.add(listener)
    }

    fun removeListener(listener: UpdateListener) {
        listenerList.remove(listener)
    }

}
