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
    val lastNonHanIndex = text.indexOfLast {
        Character.UnicodeScript.of(it.code) != Character.UnicodeScript.HAN
    }
    val hanWord = if (lastNonHanIndex == -1) text else text.substring(lastNonHanIndex + 1)
    var words: List<String> = emptyList()
    var suffix = ""
    for (i in 0..<hanWord.takeLast(10).length) {
        suffix = hanWord.takeLast(10).substring(i)
        words = lookup(suffix)
            .filterNotNull()
            .filter { it.isNotBlank() }
            .distinct()
        if (words.isNotEmpty()) break
    }
    if (words.isEmpty()) return emptyList()

    // The insertion-ordered set puts each prefix before its word and drops repeats: ["你好", "你们"]
    // gives ["你", "你好", "你们"].
    val completions = mutableSetOf<String>()
    for (word in words) {
        // The blank filter guarantees a non-empty word, and charCount keeps a surrogate pair
        // whole, so the prefix is one full code point.
        val firstCharLength = Character.charCount(word.codePointAt(0))
        completions.add(word.substring(0, firstCharLength))
        completions.add(word)
    }
    return completions.toList()
}

fun remainingHandwritingCompletions(candidates: List<String>, selected: String): List<String> {
    if (selected.isEmpty()) return emptyList()
    return candidates
        .filter { it.startsWith(selected) && it.length > selected.length }
        .map { it.removePrefix(selected) }
        .distinct()
}
