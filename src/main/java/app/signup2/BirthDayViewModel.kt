package app.signup2

import screen.ScreenContext
import screen.ScreenViewModel
import app.auth2.ExpiryCheckUseCase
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
}
