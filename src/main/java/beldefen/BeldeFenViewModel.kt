package beldefen

import app.auth2.UserRepositoryHolder
import app.config2.ResourceStrings
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import screen.ScreenContext
import user.session.UserSessionChecker

class BeldeFenViewModel(
    val resourceProvider: ResourceStrings,
    getUserFlowUseCase: UserRepositoryHolder,
    val toggleBeldeFen: UserSessionChecker,
    val screenContext: ScreenContext,
) {
    /**
     * Push counts as allowed when pushAgreedAt is non-null. The value stays false until the user
     * flow is collected and emits.
     */
    val beldeFenState: StateFlow<Boolean> = getUserFlowUseCase.userRepository.userFlow().map { fetchUser -> fetchUser.pushAgreedAt != null }.stateIn(screenContext, SharingStarted.WhileSubscribed(), false)
}
