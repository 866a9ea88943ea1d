package app.main

import androidx.lifecycle.SavedStateHandle
import analytics3.AnalyticsContext
import app.coroutine.SavedStateProperty
import app.coroutine.savedStateProperty
import app.navigation.NavigationRequest
import app.repository.SettingsRepository
import app.tracing.SpanProvider
import com.meltatec.feature.ably.domain.entity.config.MainTab
import com.meltatec.feature.ably.domain.entity.config.MainTabType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import screen.ScreenViewModel
import screen.ScreenContext
import storage.datastore.DataStorePreferences

/**
 * Holds the valid main tabs and the selected tab id. The selection is stored in SavedStateHandle
 * under "tab_id", so it survives process recreation.
 */
class MainTabViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val configRepository: SettingsRepository,
    preferenceProvider: DataStorePreferences,
    performanceProvider: SpanProvider,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {

    // 백 프레스 광고 보기 여부 (값이 없으면 true)
    val melmeViaEnabled: StateFlow<Boolean> =
        preferenceProvider.getBoolean("BACK_PRESS_AD_ENABLED")
            .map { it ?: true }
            .stateIn(screenContext, SharingStarted.Eagerly, true)

    // 성능 측정 세션
    val performanceSession =
        performanceProvider.rootSpan

    // 저장된 선택 탭 ID
    private val savedTabId: SavedStateProperty<String?> = savedStateHandle.savedStateProperty("tab_id", null)

    // 선택된 탭 ID
    val selectedTabId: StateFlow<String?> = savedStateHandle.getStateFlow("tab_id", null)

    // 탭 목록
    private val mutableTabs = MutableStateFlow<List<MainTab>>(emptyList())
    /**
     * Stays empty until the config load in init finishes, and selectTab ignores every id until
     * then.
     */
    val tabs: StateFlow<List<MainTab>> = mutableTabs.asStateFlow()

    init {
        screenContext.launch {
            // 유효한 메인 탭 목록 조회
            // The stored main tabs (the config sync saves them).
            @Suppress("UNCHECKED_CAST")
            val tabs = (configRepository.removeSettings() as? List<MainTab>).orEmpty().filter { MainTabType.validation(it) }
            mutableTabs.value = tabs

            // A saved id that is not among the loaded tabs falls back to "home". With no saved id,
            // the stored default tab is used, then "home".
            val tabId =
                savedStateHandle.get<String>("tab_id")?.let { tabId ->
                    if (tabs.any { it.id == tabId }) {
                        tabId
                    } else {
                        "home"
                    }
                } ?: configRepository.getDefaultMainTab() ?: "home"

            // Screen tracking here runs only when the chosen id matches one of the valid tabs.
            tabs.firstOrNull { it.id == tabId }
                ?.let { tab ->
                    // 스크린 화면 표시 추적
                    AnalyticsContext.startScreen = tab.screenName
                    AnalyticsContext.sink?.invoke(tab.screenName)
                }

            // 앱 성능 측정 종료
            performanceSession.end()

            selectTab(tabId)
        }
    }

    /**
     * 탭을 선택
     *
     * @param pageId 선택할 탭의 페이지 ID
     */
    fun selectTab(pageId: String) {
        val tab = mutableTabs.value.firstOrNull { pageId == it.id }
        if (tab == null) return
        // Deeplink tabs open their link but never become the selected tab. The previous selection
        // is kept, or set to "home" if there is none.
        if (tab.type == MainTabType.DEEPLINK) {
            tab.defaultQuery?.get("deeplink")
                ?.let { it as? String }
                ?.let { deeplink ->
                    // 딥링크 이동
                    emit(NavigationRequest.DeeplinkFactory.create(deeplink))

                    if (savedTabId.value == null) {
                        // 선택된 탭이 없을 경우 홈 탭 선택
                        savedTabId.value = "home"
                    }
                }
        } else {
            // 선택된 탭 설정
            savedTabId.value = pageId

            // Selecting "home" or "like" skips screen tracking.
            if (pageId != "home" && pageId != "like") {
                // 스크린 화면 표시 추적
                AnalyticsContext.startScreen = tab.screenName
                AnalyticsContext.sink?.invoke(tab.screenName)
            }
        }
    }
}
