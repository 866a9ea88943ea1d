/*
 * Lets the user pick a birth date through a date-picker dialog effect and publishes the pick in
 * dateState. showDatePicker launches a coroutine that raises the loading flag, seeds a Calendar
 * from the last pick or from 1 January of the current year, awaits the dialog result through
 * screenContext.runEffect, and stores it in both selectedDate and dateState. The loading flag,
 * exposed as uiState, is set back to false by onCancelled, and by onFinally once the block ends or
 * fails.
 */
package signup

import app.coroutine.launchWithHandler
import app.navigation.DialogEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.ErrorLogger
import screen.ScreenContext
import screen.ScreenViewModel
import java.util.Calendar
import java.util.Date

class BirthDateViewModel(
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {
    companion object {
        /**
         * Read once, when the companion object is first initialised, so a process that runs past
         * New Year keeps the old year.
         */
        private val currentYear = Calendar.getInstance()[Calendar.YEAR]
    }


    internal val dateState =
        MutableStateFlow<Date?>(null)
    private val loadingState =
        MutableStateFlow(false)
    val uiState =
        loadingState.asStateFlow()

    private var selectedDate: Date? = null

    fun showDatePicker() {
        val pickDate: suspend CoroutineScope.() -> Unit = {
            val calendar = Calendar.getInstance()
            if (selectedDate != null) {
                calendar.time = selectedDate!!
            } else {
                // With no earlier pick the dialog opens on 1 January of currentYear, since
                // Calendar.MONTH 0 is January.
                calendar[Calendar.YEAR] = currentYear
                calendar[Calendar.MONTH] = 0
                calendar[Calendar.DAY_OF_MONTH] = 1
            }
            val request = DialogEvent.DatePickerRequest(calendar, onCancelled = { loadingState.value = false })
            val result = screenContext.runEffect<DialogEvent.DatePickerRequest, Calendar>(request) as Calendar
            selectedDate = result.time
            dateState.value = selectedDate
        }
        // Shows the loading state while the picker runs
        screenContext.launchWithHandler(
            block = {
                loadingState.value = true
                pickDate(this)
            },
            onError = { ErrorLogger.e(it) },
            onFinally = { loadingState.value = false }
        )
    }

}
