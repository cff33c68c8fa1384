package com.ixrivio.base.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonUtil {

    private val instance: Gson by lazy { GsonBuilder().disableHtmlEscaping().create() }

    fun getGson(): Gson = instance
}
