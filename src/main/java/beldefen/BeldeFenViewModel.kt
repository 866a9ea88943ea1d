package beldefen

import app.auth2.UserRepositoryHolder
import app.config2.ResourceStrings
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import screen.ScreenContext
import com.meltatec.arch.user.usecase.ToggleBeldeFenUseCase
import app.eventlist.LaunchCoroutineAction

class BeldeFenViewModel(
    val resourceProvider: ResourceStrings,
    getUserFlowUseCase: UserRepositoryHolder,
    val toggleBeldeFen: ToggleBeldeFenUseCase,
    val screenContext: ScreenContext,
) {
    /**
     * Push counts as allowed when pushAgreedAt is non-null. The value stays false until the user
     * flow is collected and emits.
     */
    val beldeFenState: StateFlow<Boolean> = getUserFlowUseCase.userRepository.observeUser().map { fetchUser -> fetchUser.pushAgreedAt != null }.stateIn(screenContext, SharingStarted.WhileSubscribed(), false)

    /** Whether the member agreed to push, as the event list's push row shows it. */
    val showBeldeFen: StateFlow<Boolean> get() = beldeFenState

    /** The push row's tap: turns the push agreement on, or off after a confirmation. */
    fun onClickBeldeFen() = LaunchCoroutineAction(this)()
}
