package com.valmetia.inputmethod.util

/**
 * Returns the word-completion candidates for the trailing context of [text].
 *
 * The context is the longest suffix of [text] that starts immediately after its last non-Han
 * character, capped at the last 10 characters. [lookup] is called with progressively shorter
 * suffixes of that context, starting with the whole context, returning at the first non-empty
 * result set. Results are de-duplicated and blanks/nulls are filtered; each candidate is preceded
 * by its first character. Returns an empty list when no lookup succeeds.
 */
fun handwritingAssociations(text: String, lookup: (String) -> List<String>): List<String> {
    val hanIndex = text.indexOfLast {
        Character.UnicodeScript.of(it.code) != Character.UnicodeScript.HAN
    }
    val hanWord = if (hanIndex == -1) text else text.substring(hanIndex + 1)
    var cibarr: List<String> = emptyList()
    var usedChi = ""
    for (i in 0..<hanWord.takeLast(10).length) {
        usedChi = hanWord.takeLast(10).substring(i)
        cibarr = lookup(usedChi)
            .filterNotNull()
            .filter { it.isNotBlank() }
            .distinct()
        if (cibarr.isNotEmpty()) break
    }
    if (cibarr.isEmpty()) return emptyList()

    // The insertion-ordered set puts each prefix before its word and drops repeats: ["你好", "你们"]
    // gives ["你", "你好", "你们"].
    val scrollBarListWord = mutableSetOf<String>()
    for (word in cibarr) {
        // The blank filter guarantees a non-empty word, and charCount keeps a surrogate pair
        // whole, so the prefix is one full code point.
        val cursorIndex = Character.charCount(word.codePointAt(0))
        scrollBarListWord.add(word.substring(0, cursorIndex))
        scrollBarListWord.add(word)
    }
    return scrollBarListWord.toList()
}

fun remainingHandwritingCompletions(candidates: List<String>, selected: String): List<String> {
    if (selected.isEmpty()) return emptyList()
    return candidates
        .filter { it.startsWith(selected) && it.length > selected.length }
        .map { it.removePrefix(selected) }
        .distinct()
}
