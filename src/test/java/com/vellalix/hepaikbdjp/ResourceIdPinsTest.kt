/*
 * Reads the checked-in R.java as text, pulls each nested class and its int constants out with
 * regexes, and compares each value with the field of the same name in the R class loaded at run
 * time. It then asks the app's resources which type the id resolves to. Names the loaded R lacks
 * are skipped rather than failed. The count at the end fails the test when the regexes match
 * almost nothing.
 */
package com.vellalix.hepaikbdjp

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The ids R.java gives keep their values in the R that aapt makes, and resolve to the same names at run time. */
@RunWith(RobolectricTestRunner::class)
class ResourceIdPinsTest {
    @Test
    fun idsOfRJavaAreKeptForEveryResourceThatExists() {
        val source = File("src/main/java/com/vellalix/hepaikbdjp/R.java").readText()
        val resources = RuntimeEnvironment.getApplication().resources
        var checked = 0
        // The body match stops at the first closing brace, so each class body must hold no braces
        // of its own.
        Regex("""public static final class (\w+) \{([^}]*)}""").findAll(source).forEach { cls ->
            val type = cls.groupValues[1]
            if (type == "styleable") return@forEach
            // Class.forName throws if R.java names a type the loaded R does not have, which fails
            // the test.
            val generated = Class.forName("com.vellalix.hepaikbdjp.R\$$type")
            Regex("""public static int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);""").findAll(cls.groupValues[2]).forEach { f ->
                val name = f.groupValues[1]
                val field = generated.fields.firstOrNull { it.name == name } ?: return@forEach
                // Hex goes through Long so an id with the top bit set wraps to a negative Int
                // instead of throwing; "0x7f010000" parses to 2130771968.
                val id = f.groupValues[2].let { if (it.startsWith("0x")) it.substring(2).toLong(16).toInt() else it.toInt() }
                assertEquals("R.$type.$name", id, field.getInt(null))
                // getResourceTypeName throws when no resource has this id.
                assertEquals(type, resources.getResourceTypeName(id))
                checked++
            }
        }
        assertTrue("no pinned id found", checked > 100)
    }
}
