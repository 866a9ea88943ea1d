/*
 * Exposes the calendar repository's weekly stream as a state flow. It is collected eagerly in the
 * screen's scope and is null until the first emission.
 */
package app.main

import app.repository.CalendarRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import screen.ScreenViewModel
import screen.ScreenContext

class SyroLixViewModel(
    syroLixRepository: CalendarRepository,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {
    val syroLixState = syroLixRepository
        .observeWeek()
        .stateIn(screenContext, SharingStarted.Eagerly, null)
}
