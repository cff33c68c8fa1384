/*
 * Splits a string into pieces of at most maxLength chars without separating a surrogate pair.
 */
package com.airbnb.network

import java.util.ArrayList
import kotlin.math.min

fun String.splitByLength(maxLength: Int): List<String> {
    if (this.length <= maxLength) return listOf(this)

    val out = ArrayList<String>()
    var start = 0
    while (start < this.length) {
        // A piece that would end on a high surrogate stops one char early, so the pair starts the
        // next piece. For example, "abcdefg" with 3 gives abc, def, g.
        val endExclusive = min(start + maxLength, this.length)
        // Avoid cutting a surrogate pair in half
        val safeEnd = if (
            endExclusive in 1 until this.length &&
            endExclusive > start &&
            Character.isHighSurrogate(this[endExclusive - 1])
        ) endExclusive - 1 else endExclusive
        out.add(this.substring(start, safeEnd))
        start = safeEnd
    }
    return out
}
