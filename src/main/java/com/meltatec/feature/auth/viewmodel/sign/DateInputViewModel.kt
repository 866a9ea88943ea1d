/*
 * Lets the user pick a date through a dialog effect and exposes the result through dateFlow, along
 * with a loading flag that stays set while the picker is open. onClickAge starts a coroutine that
 * awaits the picker result from executeAction, seeded by buildCalendar. It writes the result to
 * date, whose setter mirrors each assignment into dateFlow.
 */
package com.meltatec.feature.auth.viewmodel.sign

import com.meltatec.arch.presentation.effect.global.DialogEffects
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.ViewModelLaunchUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import java.util.Calendar
import java.util.Date

class DateInputViewModel(
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {
    companion object {
        /**
         * Evaluated once when the companion object is initialized, so later calls reuse that year.
         */
        private val CURRENT_YEAR = Calendar.getInstance().get(Calendar.YEAR)

        const val DATE_DIGITS = 8
    }

    private val loadingFlow = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingFlow.asStateFlow()
    /**
     * Starts null and changes only through the date setter below.
     */
    val dateFlow = MutableStateFlow<Date?>(null)

    private var date: Date? = null
        /**
         * Assigning date always updates dateFlow too, so code should assign date rather than
         * dateFlow.
         */
        private set(value) {
            field = value
            dateFlow.value = value
        }

    // Starts from the chosen date, or January 1st of the current year if none is set.
    private fun buildCalendar(): Calendar =
        Calendar.getInstance()
            .apply {
                date?.let { time = it }
                    ?: run {
                        set(Calendar.YEAR, CURRENT_YEAR)
                        set(Calendar.MONTH, Calendar.JANUARY)
                        set(Calendar.DAY_OF_MONTH, 1)
                    }
            }

    /**
     * loading becomes true when the block starts. onFinally resets it to false even when the block
     * throws, and any such error is only logged.
     */
    private fun runWithLoading(block: suspend CoroutineScope.() -> Unit) {
        ViewModelLaunchUtils.launch(
            baseScreen = screenContext,
            block = {
                loadingFlow.value = true
                block()
            },
            onError = Timber.Forest::e,
            onFinally = {
                loadingFlow.value = false
            },
        )
    }

    fun onClickAge() {
        runWithLoading {
            // The lambda given to DatePicker sets date to null. The result is cast to Calendar, so
            // a result of any other type throws, and that error is logged by runWithLoading.
            date =
                (executeAction(DialogEffects.DatePicker(buildCalendar()) { date = null }) as Calendar).time
        }
    }
}
