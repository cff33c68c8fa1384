/*
 * Callback that UpdateBus calls with each posted CharacterItem, which may be null.
 */
package androidx.core.app.datasupply

import com.vellalix.hepaikbdjp.model.CharacterItem

interface UpdateListener {
    fun update(
        updateBean: CharacterItem?
    )
}
