/*
 * Turns a date picked in a DatePickerDialog into a Calendar and offers it to the pending picker
 * request.
 */
package app.dialog.actions

import android.app.DatePickerDialog
import android.widget.DatePicker

import java.util.Calendar

import app.navigation.DialogEvent

class DatePickedListener(
    private val state: DialogEvent.DatePickerRequest,
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(
        view: DatePicker?, year: Int, month: Int, dayOfMonth: Int
    ) {
        // The time-of-day fields keep the current clock values; only the year, the zero-based
        // month and the day are replaced.
        val selectedCal = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }
        state.offer(selectedCal)
    }
}
