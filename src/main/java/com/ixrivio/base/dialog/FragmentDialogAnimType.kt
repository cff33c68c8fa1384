package com.ixrivio.base.dialog

/** How a dialog enters: sliding up from the bottom edge, or fading in at the centre. */
enum class FragmentDialogAnimType {
    BOTTOM_IN,
    FADE_IN
}
