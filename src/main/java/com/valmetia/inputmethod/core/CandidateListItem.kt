package com.valmetia.inputmethod.core

/** One candidate offered above the keyboard: [text] is what a tap commits, [comment] a note beside it. */
data class CandidateListItem(val comment: String, val text: String)
