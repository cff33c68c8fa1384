/*
 * Tests UserInfoEditActivity, opened from the mine fragment's fl_kb_pre_set entry, by choosing a
 * gender and turning the year, month and day NumberPicker wheels, then saving. The first test
 * reads back what the server stored (gender, birthday, age, star sign) and checks that reopening
 * the page restores the wheels. The second test checks the age when the birthday is still to come
 * this year, and checks that a birthday less than a year ago blocks the save. Both work out dates
 * from today's calendar and use assumeTrue to skip on the days when the chosen birthday would not
 * yet have passed.
 */
package com.vellalix.hepaikbdjp.ui.userinfo

import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.core.app.datasupply.UserConfigManager
import com.vellalix.hepaikbdjp.AppRun
import com.vellalix.hepaikbdjp.R
import com.vellalix.hepaikbdjp.ServerRule
import com.vellalix.hepaikbdjp.ui.mine.MineFragment
import com.vellalix.hepaikbdjp.ui.mine.MineRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** User info edit — gender and birthday picked, age and zodiac from the birthday, saved on the server. */
@RunWith(RobolectricTestRunner::class)
class UserInfoEditTest {
    @get:Rule val run = ServerRule()
    private val server get() = run.server
    /**
     * Read once when the test instance is built; every assumption and expected age depends on this
     * date.
     */
    private val today = Calendar.getInstance()
    private val thisYear = today[Calendar.YEAR]

    private fun openEdit(mine: MineFragment) = MineRun.open(mine, R.id.fl_kb_pre_set, UserInfoEditActivity::class.java)

    /**
     * Expects date_picker_view to hold only NumberPickers, in year, month, day order; any other
     * child makes the cast throw.
     */
    private fun pickers(edit: UserInfoEditActivity): List<NumberPicker> {
        val wheels = edit.findViewById<ViewGroup>(R.id.date_picker_view)
        return (0 until wheels.childCount).map { wheels.getChildAt(it) as NumberPicker }
    }

    /** Turns the year, month and day wheels as a user would. */
    private fun pickDate(edit: UserInfoEditActivity, year: Int, month: Int, day: Int) {
        // zip stops at the shorter list, so only the first three wheels are set.
        pickers(edit).zip(listOf(year, month, day)).forEach { (wheel, value) ->
            val old = wheel.value
            wheel.value = value
            // Setting value in code does not notify a NumberPicker's listener, so the test calls
            // the registered listener itself with the old and new values, as a scroll would.
            shadowOf(wheel).onValueChangeListener.onValueChange(wheel, old, value)
        }
        // Idles 200 ms with a condition that is never true, so the page can react to the changed
        // wheels.
        AppRun.idleUntil(200) { false }
    }

    @Test
    fun birthdayAndGenderAreSavedOnTheServerAndShownAgain() {
        // A birthday on Jan 21 that has passed this year: a full 20 years, Aquarius.
        assumeTrue(today[Calendar.DAY_OF_YEAR] > 21)
        // toMine returns a pair; only the mine fragment is used.
        val (_, mine) = MineRun.toMine()
        val edit = openEdit(mine)
        assertEquals(listOf(2000, 1, 1), pickers(edit).map { it.value }) // the config's default birthday
        assertTrue(AppRun.texts(edit).containsAll(listOf("男", "女")))
        AppRun.click(edit.findViewById(R.id.cl_gender_female))
        // Month is 1-based: 21 January of thisYear minus 20 gives a full 20 years once that day
        // has passed.
        pickDate(edit, thisYear - 20, 1, 21)
        AppRun.click(edit.findViewById(R.id.tv_save))
        // Waits for the page to close before the profile is read from the server.
        assertTrue(AppRun.idleUntil { edit.isFinishing })

        // Reads the stored profile back through the user info endpoint with an empty body.
        val extra = MineRun.post(server.baseUrl(), "/keyboard/user/info", emptyMap())
            .getJSONObject("data").getJSONObject("extra")
        assertEquals("女", extra.getString("gender"))
        // The birthday is stored without zero padding, for example year-1-21 rather than
        // year-01-21.
        assertEquals("${thisYear - 20}-1-21", extra.getString("birthday"))
        assertEquals(20, extra.getInt("age"))
        assertEquals("水瓶座", extra.getString("star_sign"))

        val again = openEdit(mine)
        assertEquals(listOf(thisYear - 20, 1, 21), pickers(again).map { it.value })
        assertFalse(UserConfigManager.isMale())
    }

    @Test
    fun ageCountsOnlyABirthdayAlreadyReachedThisYear() {
        // Skips only on 31 December, the one day when a 31 December birthday has already been
        // reached this year.
        assumeTrue(today[Calendar.MONTH] < Calendar.DECEMBER || today[Calendar.DAY_OF_MONTH] < 31)
        val (_, mine) = MineRun.toMine()
        val edit = openEdit(mine)
        // Birthday 31 December of thisYear minus 20 is still to come, so the age is 20 − 1 = 19,
        // under 摩羯座.
        pickDate(edit, thisYear - 20, 12, 31)
        AppRun.click(edit.findViewById(R.id.tv_save))
        assertTrue(AppRun.idleUntil { edit.isFinishing })
        // Checked on the user bean kept locally instead of on the server.
        val extra = UserConfigManager.userBean!!.extra!!
        assertEquals(19, extra.age)
        assertEquals("摩羯座", extra.starSign)

        // Under one year old the save does nothing.
        val young = openEdit(mine)
        // 1 January of this year gives an age of 0.
        pickDate(young, thisYear, 1, 1)
        AppRun.click(young.findViewById(R.id.tv_save))
        // Idles a full second so that a late finish would be seen.
        AppRun.idleUntil(1000) { false }
        assertFalse(young.isFinishing)
        // The age is still 19, so the refused save left the stored extra unchanged.
        assertEquals(19, UserConfigManager.userBean!!.extra!!.age)
    }
}
