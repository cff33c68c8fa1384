package com.ixrivio.base.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.lang.reflect.Type

/**
 * Key-value store of the app. MMKV's native library cannot load here, so this keeps the same calls
 * over SharedPreferences: Boolean, Int, Long, Float and String values natively; any other value
 * (Pair, lists, maps, beans, byte arrays) Java-serialized into a second file, so that a read whose
 * default says nothing of the type (null) still gets the stored object back.
 */
object MMKVUtil {

    private const val PREFS = "mmkv_default"
    private const val OBJECTS = "mmkv_objects"

    private val prefs: SharedPreferences
        get() = ContextHolder.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private val objects: SharedPreferences
        get() = ContextHolder.context.getSharedPreferences(OBJECTS, Context.MODE_PRIVATE)

    /**
     * Stores [value] under [key]; null or an empty byte array removes the key.
     */
    fun setInformation(key: String, value: Any?) {
        if (value == null || (value is ByteArray && value.isEmpty())) {
            remove(key)
            return
        }
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> {
                val text = serialize(value) ?: return
                editor.remove(key).apply()
                objects.edit().putString(key, text).apply()
                return
            }
        }
        editor.apply()
        objects.edit().remove(key).apply()
    }

    /**
     * Reads [key] as the type of [defaultValue]; a null default reads whatever is stored (a stored
     * object comes back as itself). A missing key or a value of another type gives [defaultValue].
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getInformation(key: String, defaultValue: T): T {
        val stored: Any? = prefs.all[key] ?: objects.getString(key, null)?.let { deserialize(it) }
        if (stored == null) return defaultValue
        if (defaultValue == null) return stored as T
        return when (defaultValue) {
            is Boolean -> stored as? Boolean
            is Int -> stored as? Int
            is Long -> (stored as? Long) ?: (stored as? Int)?.toLong()
            is Float -> stored as? Float
            is String -> stored as? String
            else -> stored.takeIf { defaultValue!!::class.java.isInstance(it) }
        } as T? ?: defaultValue
    }

    /**
     * Reads a JSON text stored under [key] as [type]; null when missing or unreadable.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getInformation(key: String, type: Type): T {
        val json = prefs.getString(key, null)
        return try {
            if (json.isNullOrEmpty()) null as T else GsonUtil.getGson().fromJson<T>(json, type)
        } catch (e: Exception) {
            logE(e)
            null as T
        }
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
        objects.edit().remove(key).apply()
    }

    fun containKey(key: String): Boolean = prefs.contains(key) || objects.contains(key)

    private fun serialize(value: Any): String? {
        if (value !is Serializable) {
            logE(IllegalArgumentException("${value.javaClass.name} is not Serializable"))
            return null
        }
        return try {
            val bytes = ByteArrayOutputStream()
            ObjectOutputStream(bytes).use { it.writeObject(value) }
            Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
        } catch (e: Exception) {
            logE(e)
            null
        }
    }

    private fun deserialize(text: String): Any? = try {
        ObjectInputStream(ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP))).use { it.readObject() }
    } catch (e: Exception) {
        logE(e)
        null
    }
}
