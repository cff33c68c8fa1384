/*
 * Checks that checkAntiShake reports a repeat for the same key inside the interval, and lets a
 * different key or a later call through.
 */
package com.ixrivio.base.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CheckAntiShakeTest {

    @Test
    fun aSecondTapInsideTheIntervalIsDropped() {
        val viewId = 0x7f090001
        // false lets the tap through. 300 ms later, inside 500 ms, true marks the same key as a
        // repeat.
        assertFalse(checkAntiShake(viewId, 500))
        ShadowSystemClock.advanceBy(Duration.ofMillis(300))
        assertTrue(checkAntiShake(viewId, 500))
        // Another key is counted apart.
        assertFalse("checkDealAndOrder".checkAntiShake())
        ShadowSystemClock.advanceBy(Duration.ofMillis(500))
        // 800 ms after the first tap and 500 ms after the dropped one, the window has passed.
        assertFalse(checkAntiShake(viewId, 500))
    }
}
