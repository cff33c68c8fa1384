/*
 * Stand-in for the date picker view of top.leefeng:datepicker (kept under the obfuscated class name
 * the app's layouts and bindings use), which is not served by any registry here. Three wheels
 * (year, month, day) from 1900-01-01 to today; every change reports [year, month, day].
 */
package top.leefeng.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.util.Calendar

class Xc546aaad782cafe1ba93fd68 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val today = Calendar.getInstance()
    private val yearPicker = NumberPicker(context)
    private val monthPicker = NumberPicker(context)
    private val dayPicker = NumberPicker(context)
    private var listener: ((IntArray) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        yearPicker.minValue = START_YEAR
        yearPicker.maxValue = today[Calendar.YEAR]
        yearPicker.value = yearPicker.maxValue
        monthPicker.minValue = 1
        dayPicker.minValue = 1
        for (picker in listOf(yearPicker, monthPicker, dayPicker)) {
            picker.wrapSelectorWheel = false
            picker.setOnValueChangedListener { _, _, _ -> onDateChanged() }
            addView(picker, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        updateRanges()
    }

    /** Selects [date] ("yyyy-MM-dd"); a date outside the range is clamped into it. */
    fun setDefaultDate(date: String) {
        val parts = date.trim().split("-").mapNotNull { it.trim().toIntOrNull() }
        if (parts.size < 3) return
        yearPicker.value = parts[0].coerceIn(yearPicker.minValue, yearPicker.maxValue)
        updateRanges()
        monthPicker.value = parts[1].coerceIn(monthPicker.minValue, monthPicker.maxValue)
        updateRanges()
        dayPicker.value = parts[2].coerceIn(dayPicker.minValue, dayPicker.maxValue)
    }

    /** [listener] gets [year, month, day] now (once laid out) and after every change. */
    fun setListener(listener: (IntArray) -> Unit) {
        this.listener = listener
        post { notifyListener() }
    }

    private fun onDateChanged() {
        updateRanges()
        notifyListener()
    }

    private fun notifyListener() {
        listener?.invoke(intArrayOf(yearPicker.value, monthPicker.value, dayPicker.value))
    }

    /** Months stop at today's month in the current year, days at the month's length or today. */
    private fun updateRanges() {
        val thisYear = yearPicker.value == today[Calendar.YEAR]
        monthPicker.maxValue = if (thisYear) today[Calendar.MONTH] + 1 else 12
        val calendar = Calendar.getInstance().apply {
            clear()
            set(yearPicker.value, monthPicker.value - 1, 1)
        }
        val monthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val thisMonth = thisYear && monthPicker.value == today[Calendar.MONTH] + 1
        dayPicker.maxValue = if (thisMonth) today[Calendar.DAY_OF_MONTH] else monthDays
    }

    private companion object {
        const val START_YEAR = 1900
    }
}
