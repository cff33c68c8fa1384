/*
 * Chat message entry for a multi-item adapter; itemType returns messageType, so MESSAGE_LEFT (0)
 * or MESSAGE_RIGHT (1) selects the row layout.
 */
package com.vellalix.hepaikbdjp.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ChatMessage(
    var message: String? = null,
    val avatarResId: Int = 0,
    var messageType: Int = MESSAGE_LEFT
) : MultiItemEntity {
    override val itemType: Int get() {
        return messageType
    }

    companion object {
        const val MESSAGE_LEFT = 0
        const val MESSAGE_RIGHT = 1
    }
}
