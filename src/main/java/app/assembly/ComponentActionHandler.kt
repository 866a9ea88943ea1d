/*
 * Turns component actions into results published on actionFlow. An INJECT action reads a message
 * by its url and emits that result paired with its parent identity. A DEEPLINK action navigates
 * and emits nothing. cacheInjectResult can prefetch an INJECT result and park the action, and
 * processPendingAction later replays it so that handleAction reuses the prefetched result.
 */
package app.assembly

import com.meltatec.feature.ably.domain.dto.component.ComponentActionResult
import com.meltatec.feature.commerce.domain.dto.component.action.ComponentAction
import com.meltatec.feature.commerce.domain.dto.component.action.ComponentActionType
import app.navigation.NavigationRequest
import app.repository.MessageRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import screen.ScreenContext

class ComponentActionHandler(
    private val screenRepository: MessageRepository,
    private val screenContext: ScreenContext,
) {
    /**
     * Set by cacheInjectResult for any action type, then replayed and cleared by
     * processPendingAction.
     */
    private var pendingAction: ComponentAction? = null
    /**
     * Keyed by the exact action instance, so handleAction reuses the result only for that same
     * object (===). An equal but distinct action triggers a new read.
     */
    private var pendingResult: Pair<ComponentAction, ComponentActionResult?>? = null

    /**
     * With no replay or buffer, emit suspends until every current collector takes the value, and a
     * value emitted while nothing collects is lost.
     */
    private val actionChannel = MutableSharedFlow<Pair<Int, ComponentActionResult?>>()
    val actionFlow = actionChannel.asSharedFlow()

    suspend fun handleAction(action: ComponentAction) {
        val actionData = action.data

        val actionResult = when (action.type) {
            ComponentActionType.INJECT -> {
                val cachedResult = pendingResult
                if (cachedResult != null && action === cachedResult.first) {
                    cachedResult.second
                } else {
                    screenRepository.readMessage(actionData["url"] as String)
                }
            }
            ComponentActionType.DEEPLINK -> {
                // The early return below skips both clearing pendingResult and emitting.
                withContext(screenContext.coroutineDelegate.dispatchContext) {
                    screenContext.navigate(NavigationRequest.DeeplinkFactory.create(actionData["link"] as String))
                }
                return
            }
        }

        // Cleared whether the cache was used or bypassed, so the next INJECT reads afresh unless
        // cacheInjectResult runs again.
        pendingResult = null
        // A missing or non-Int PARENT_IDENTITY makes this cast throw before anything is emitted.
        val parentIdentity = actionData["PARENT_IDENTITY"] as Int
        actionChannel.emit(parentIdentity to actionResult)
    }

    // Handles the action stored by cacheInjectResult, then clears it
    suspend fun processPendingAction() {
        pendingAction?.let {
            handleAction(it)
            // Cleared only after handleAction returns, so an action whose handling throws stays
            // pending.
            pendingAction = null
        }
    }

    // Prefetches the result of an INJECT action and keeps the action pending
    suspend fun cacheInjectResult(action: ComponentAction) {
        when (action.type) {
            ComponentActionType.INJECT -> {
                val actionData = action.data
                pendingResult =
                    action to screenRepository.readMessage(actionData["url"] as String)
            }
            else -> Unit
        }
        // Any type is parked, so a DEEPLINK stored here navigates when processPendingAction runs.
        pendingAction = action
    }
}
