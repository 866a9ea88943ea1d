package app.main

import screen.ScreenContext

class LevelSortViewModel(
    private val userRepository: UserRepository,
    private val configRepository: ConfigRepository,
    screenContext: ScreenContext
) : BaseViewModel(screenContext) {

    init {
        userRepository.getCurrentUser()
        // The state starts as an empty list until the levels arrive, highest level first.
        screenContext.stateOf(emptyList()) {
            configRepository.getLevels().sortedByDescending { it.level }
        }
    }
}
