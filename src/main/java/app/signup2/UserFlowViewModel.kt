/*
 * Exposes the current user's email as a state flow that starts as null and maps each user the
 * repository emits. The upstream is collected only while the flow has subscribers, within the
 * screen context's scope.
 */
package app.signup2

import app.auth2.UserRepositoryHolder
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import screen.ScreenContext
import screen.ScreenViewModel

class UserFlowViewModel(
    getUserFlowUseCase: UserRepositoryHolder,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {
    val email =
        getUserFlowUseCase
            .userRepository
            .observeUser()
            .map { it.email }
            .stateIn(screenContext, SharingStarted.WhileSubscribed(), null)
}
