package app.signup2

import screen.ScreenContext
import screen.ScreenViewModel
import analytics.AnalyticsEvent
import app.auth2.ExpiryCheckUseCase
import kotlinx.coroutines.launch
import user.UserSession
import java.util.Date

class BirthDayViewModel(
    val updateUserBirthDayUseCase: ExpiryCheckUseCase,
    val userRepository: UserSession,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {

    /**
     * Starts as null, since no date is set at construction.
     */
    var birthDay: Date? = null

    /**
     * The sign-up completion's go-shopping (and back): the chosen birthday is saved to the member
     * (none chosen: nothing is sent), then the screen closes; the sign-in flow that opened it
     * finishes on its return. A failed save leaves the screen open.
     */
    fun onClickGoShopping() {
        screenContext.tracker.trackEvent(AnalyticsEvent.CLOSE_INPUT_BIRTHDAY)
        screenContext.launch { RefreshExpiredDateLambda(this@BirthDayViewModel)() }
    }
}
