/*
 * Navigation bar item with an icon and text that can be refreshed from the server. It starts from
 * the given refetchData and exposes the icon URL and text through iconState. Each onResume calls
 * updateMessageStatus with the current api value. A non-null result replaces refetchData and
 * updates the state. A click logs the item's click event with the current logging data and opens
 * its deeplink.
 */
package app.ui.menu

import app.navigation.NavigationRequest
import app.repository.MessageRepository
import com.meltatec.feature.ably.domain.dto.component.meta.NavigationBarItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import screen.ScreenContext

class RefetchableMenuItem(
    private val item: NavigationBarItem,
    refetchData: NavigationBarItem.RefetchData,
    private val screenRepository: MessageRepository,
    private val screenContext: ScreenContext
) : RefetchableMenuItemState {
    /**
     * Kept mutable so that later clicks and refreshes use the latest data returned by onResume.
     */
    private var refetchData: NavigationBarItem.RefetchData = refetchData

    private val uiStateFlow: MutableStateFlow<RefetchableMenuItemState.UiState> =
        MutableStateFlow(
            RefetchableMenuItemState.UiState(
                refetchData.iconUrl,
                refetchData.text
            )
        )

    override val iconState: StateFlow<RefetchableMenuItemState.UiState> = uiStateFlow.asStateFlow()

    override fun onClick() {
        // Logging and navigation are independent: a null clickEventName skips only the event, and
        // a null deeplink skips only navigation.
        item.clickEventName?.also {
            screenContext.retainedState.trackEventWithDefaults(
                it,
                params = refetchData.logging.analytics,
                ablyOnlyLog = refetchData.logging.ablyOnlyLog
            )
        }

        item.deeplink?.also {
            screenContext.dispatchAim(NavigationRequest.create(it))
        }
    }

    override fun onResume() {
        // Each refresh calls the api of the latest refetchData, so a response can change the
        // endpoint used by the next onResume. A null result leaves both the data and the state
        // unchanged.
        screenContext.launch {
            (screenRepository
                .updateMessageStatus(refetchData.api) as NavigationBarItem.RefetchData?)
                ?.also { newRefetchData ->
                    refetchData = newRefetchData
                    uiStateFlow.update {
                        it.copy(
                            iconUrl = newRefetchData.iconUrl,
                            text = newRefetchData.text
                        )
                    }
                }
        }
    }

    interface RefetchableMenuItemFactory {
        fun create(
            item: NavigationBarItem,
            refetchData: NavigationBarItem.RefetchData
        ): RefetchableMenuItem
    }
}
