/*
 * Loads a component screen's metadata from the screen repository and exposes it to the UI as
 * read-only state flows. At construction the screen name and page token are read from the
 * SavedStateHandle and pushed into two replay-one shared flows. combine re-runs screenMeta
 * whenever either flow emits, and forwards the other saved-state entries as extra values. Each
 * result is split into the screen, the dropdown title and list, and the navigation bar menu state.
 * Two click handlers act on this state: one opens the banner deeplink, and the other shows the
 * first week value from the calendar repository in a dialog.
 */
package app.assembly

import analytics.AnalyticsEvent
import androidx.lifecycle.SavedStateHandle
import app.navigation.DialogEvent
import app.navigation.NavigationRequest
import app.repository.CalendarRepository
import app.repository.MessageRepository
import app.ui.menu.MenuState
import com.meltatec.feature.ably.domain.dto.component.meta.ComponentScreen
import com.meltatec.feature.ably.domain.dto.component.meta.NavigationInfo
import com.meltatec.feature.ably.domain.dto.component.meta.SkeletonColumnType
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import screen.ScreenContext
import screen.ScreenViewModel
import action.ActionStyle
import pelnevio.SyroLixActions

class ComponentScreenViewModel2(
    val savedStateHandle: SavedStateHandle,
    screenRepository: MessageRepository,
    private val syroLixRepository: CalendarRepository,
    val syroLixInfoState: SyroLixActions,
    private val menuListStateFactory: MenuState.MenuStateFactory,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {

    /**
     * A replay of one with DROP_OLDEST lets tryEmit in init succeed before anything subscribes,
     * and keeps only the latest value for combine to pick up when it starts.
     */
    val screenNameFlow = MutableSharedFlow<String>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val nextTokenFlow = MutableSharedFlow<String?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val componentScreenState = MutableStateFlow<ComponentScreen?>(null)

    @Suppress("ktlint:standard:property-naming")
    val componentScreen = componentScreenState.asStateFlow()

    /**
     * Shared eagerly so it always holds a value; TwoCol is only the initial value, used before the
     * mapping first runs.
     */
    val skeletonColumnType = componentScreenState.map { screen ->
        SkeletonColumnType.fromApiValue(screen?.skeletonType)
    }.stateIn(screenContext, SharingStarted.Eagerly, SkeletonColumnType.TwoCol)

    val loadingState = MutableStateFlow(false)
    private val selectedTitleState = MutableStateFlow("")

    @Suppress("ktlint:standard:property-naming")
    val isLoading = loadingState.asStateFlow()
    val selectedTitle = selectedTitleState.asStateFlow()

    private val navigatorListState = MutableStateFlow(listOf<NavigationInfo>())
    val navigatorList = navigatorListState.asStateFlow()

    val navigationBarItemState = MutableStateFlow<MenuState?>(null)
    val navigationBarItems = navigationBarItemState.asStateFlow()

    init {
        // A missing screen_name becomes an empty string, while a missing next_token stays null and
        // is passed to screenMeta as null.
        screenNameFlow.tryEmit(savedStateHandle.get<String>("screen_name") ?: "")
        nextTokenFlow.tryEmit(savedStateHandle.get<String?>("next_token"))

        // Reloads the screen whenever the page token or the screen name changes.
        combine(nextTokenFlow, screenNameFlow) { nextToken, screenName ->
            val savedValues =
                savedStateHandle.keys().filter {
                    // Keys listed in ComponentScreenViewModel.KEYS are left out, and every other
                    // saved entry is sent as a request value; the handle is read again on each
                    // reload.
                    it !in ComponentScreenViewModel.KEYS
                }.associateWith {
                    savedStateHandle.get<Any>(it)
                }

            val result = screenRepository.screenMeta(screenName, nextToken, savedValues)

            componentScreenState.value = result.screen
            selectedTitleState.value = result.screen.dropdownNavigator?.selectedTitle ?: ""
            navigatorListState.value = result.screen.dropdownNavigator?.navigatorList ?: listOf()
            navigationBarItemState.value = menuListStateFactory.create(result.screen.navigationBarItemList)
        }.launchIn(screenContext)

        syroLixInfoState.setDepartureCode("23:59:59")
    }

    fun onBannerClick() {
        // When no screen is loaded or the banner has no deeplink, nothing is tracked and nothing
        // is opened.
        componentScreen.value?.banner?.deeplink?.let {
            screenContext.tracker.trackEventObjectWithDefaults(AnalyticsEvent.CLICK_SUB_BANNER)
            screenContext.navigate(NavigationRequest.DeeplinkFactory.create(it))
        }
    }

    fun fetchBannerImage() {
        screenContext.run {
            tracker.trackEventObjectWithDefaults(AnalyticsEvent.CLICK_SUB_BANNER)
            launch {
                // Only the first emission of the week flow is used, and a null value means no
                // dialog is shown.
                syroLixRepository.observeWeek().first()?.let {
                    navigate(
                        DialogEvent.ComponentActionSkinInfo(
                            ActionStyle.SIMPLE,
                            mapOf("image" to it)
                        )
                    )
                }
            }
        }
    }
}
