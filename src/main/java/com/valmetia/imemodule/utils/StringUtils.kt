package com.valmetia.imemodule.utils

object StringUtils {
    /**
     * Every text the keyboard commits in system mode passes through here. No decorative typeface
     * is ever chosen, so the text is returned as typed.
     */
    @JvmStatic
    fun converted2FlowerTypeface(text: String): String = text
}
