/*
 * Converts between strings and UTF-16 char codes, one code per Kotlin Char, so a surrogate pair
 * becomes two codes.
 */
package com.vellalix.hepaikbdjp.utils

class AsciiConverter {

    // String to ASCII function
    fun toASCII(str: String): List<Int> {
        return str.map { it.code }
    }

    // ASCII to String function
    fun toString(asciiList: List<Int>): String {
        return asciiList.map { it.toChar() }.joinToString("")
    }
    fun asciiToString(asciiArray: IntArray): String {
        return asciiArray.map { it.toChar() }.joinToString("")
    }
}
