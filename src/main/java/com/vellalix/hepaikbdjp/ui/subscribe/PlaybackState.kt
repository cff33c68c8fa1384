/*
 * Holds the flags that decide music playback. wantsPlayback covers every condition except audio
 * focus, and shouldPlay adds the focus conditions on top.
 */
package com.vellalix.hepaikbdjp.ui.subscribe

class PlaybackState(userEnabled: Boolean) {
    var userEnabled = userEnabled
    var paymentActive = false
    var foreground = false
    var prepared = false
    var focusBlocked = false
    var hasFocus = false
    var released = false

    val wantsPlayback: Boolean
        get() = userEnabled && foreground && !paymentActive && prepared && !released

    val shouldPlay: Boolean
        get() = wantsPlayback && hasFocus && !focusBlocked
}
