package home.logo

import com.meltatec.feature.ably.domain.entity.config.HomeIcon
import com.meltatec.util.entity.logging.Logging
import app.repository.SettingsRepository
import kotlinx.coroutines.flow.StateFlow
import app.navigation.NavigationRequest
import screen.ScreenContext

class HomeLogoHandlerImpl(
    val configRepository: SettingsRepository,
    val screenContext: ScreenContext
) : HomeLogoHandler {

    /**
     * Starts as null. It stays null if the stored home icon is missing or has no logo.
     */
    override val logo: StateFlow<HomeIcon.Icon?> =
        screenContext.launchState(null) { configRepository.loadSettings()?.logo }

    override fun onClick(deeplink: String?, logging: Logging?) {
        val icon = logo.value
        // Without explicit arguments, the configured home icon's deeplink and logging are used
        val target = deeplink ?: icon?.deeplink ?: return
        // Falls back separately from the deeplink, so an explicit deeplink can still use the
        // icon's logging.
        val log = logging ?: icon?.logging
        // Reached only when a target exists, so clicks with nothing to open are never logged.
        screenContext.tracker.trackEvent(
            "CLICK_HOME_LOGO",
            params = log?.analytics,
            ablyOnlyLog = log?.ablyOnlyLog
        )
        screenContext.emit(NavigationRequest.fromDeeplink(target))
    }
}
