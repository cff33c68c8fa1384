/*
 * Robolectric tests of MMKVUtil's set and get pair. They cover objects read back whatever form the
 * default takes, an empty byte array removing a stored object, Boolean, Int and Long values
 * falling back to the default when absent or of another type, and JSON text parsed with a Gson
 * Type.
 */
package com.ixrivio.base.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MMKVUtilTest {

    @Test
    fun storedObjectsComeBackWhateverTheDefault() {
        MMKVUtil.setInformation("key_pay_order", Pair("order-1", 2))
        // A null default of the nullable Pair type still returns the stored object.
        assertEquals(Pair("order-1", 2), MMKVUtil.getInformation<Pair<String, Int>?>("key_pay_order", null))
        // Read the way HomeFragment reads its countdown: a byte-array default, cast by the caller.
        assertEquals(Pair("order-1", 2), MMKVUtil.getInformation("key_pay_order", null as ByteArray?) as Pair<*, *>?)

        MMKVUtil.setInformation("mm_key_ss_history", arrayListOf("a", "b"))
        assertEquals(listOf("a", "b"), MMKVUtil.getInformation("mm_key_ss_history", null) as ArrayList<*>?)
    }

    @Test
    fun emptyBytesClearAStoredObject() {
        MMKVUtil.setInformation("key_unpaid_countdown", Pair(1L, 2L))
        // Storing an empty byte array removes the key instead of keeping zero bytes.
        MMKVUtil.setInformation("key_unpaid_countdown", byteArrayOf())
        assertNull(MMKVUtil.getInformation("key_unpaid_countdown", null as ByteArray?))
        assertFalse(MMKVUtil.containKey("key_unpaid_countdown"))
    }

    @Test
    fun typedReadsKeepTheirTypeAndFallBackToTheDefault() {
        assertTrue(MMKVUtil.getInformation("key_first_c_im", true))
        MMKVUtil.setInformation("key_mm_kv_agree_deal", true)
        assertTrue(MMKVUtil.getInformation("key_mm_kv_agree_deal", false))
        MMKVUtil.setInformation("key_mm_cold_start_times", 3)
        // 3 read back plus 1 gives 4, the way a counter is read and then bumped.
        assertEquals(4, MMKVUtil.getInformation("key_mm_cold_start_times", 0) + 1)
        MMKVUtil.setInformation("key_mm_kv_r_p", 1234L)
        assertEquals(1234L, MMKVUtil.getInformation("key_mm_kv_r_p", 0L))
        // A value of another type than the default asks for gives the default.
        assertEquals("", MMKVUtil.getInformation("key_mm_kv_r_p", ""))

        MMKVUtil.remove("key_mm_kv_agree_deal")
        assertFalse(MMKVUtil.containKey("key_mm_kv_agree_deal"))
        // After remove, the Boolean read falls back to its default.
        assertFalse(MMKVUtil.getInformation("key_mm_kv_agree_deal", false))
    }

    @Test
    fun jsonTextReadsBackAsTheGivenType() {
        MMKVUtil.setInformation("key_mm_topics", GsonUtil.getGson().toJson(listOf("x", "y")))
        val type = object : com.google.gson.reflect.TypeToken<List<String>>() {}.type
        // With a Type as the second argument, the stored string is parsed as JSON; a key with
        // nothing stored gives null.
        assertEquals(listOf("x", "y"), MMKVUtil.getInformation<List<String>?>("key_mm_topics", type))
        assertNull(MMKVUtil.getInformation<List<String>?>("key_mm_keyboard_info", type))
    }
}
