package home.logo

import com.meltatec.feature.ably.domain.entity.config.HomeIcon
import com.meltatec.util.entity.logging.Logging
import config.ConfigRepository
import event.HomeEvent
import kotlinx.coroutines.flow.StateFlow
import logging.logEvent
import navigation.Destination
import screen.ScreenContext

class HomeLogoHandlerImpl(
    val configRepository: ConfigRepository,
    val screenContext: ScreenContext
) : HomeLogoHandler {

    /**
     * Starts as null. It stays null if getHomeIcon gives no icon or no logo.
     */
    override val logo: StateFlow<HomeIcon.Icon?> =
        screenContext.asyncStateOf(null) { configRepository.getHomeIcon()?.logo }

    override fun onClick(deeplink: String?, logging: Logging?) {
        val icon = logo.value
        // Without explicit arguments, the configured home icon's deeplink and logging are used
        val target = deeplink ?: icon?.deeplink ?: return
        // Falls back separately from the deeplink, so an explicit deeplink can still use the
        // icon's logging.
        val log = logging ?: icon?.logging
        // Reached only when a target exists, so clicks with nothing to open are never logged.
        screenContext.logger.logEvent(
            HomeEvent.CLICK_HOME_LOGO,
            analytics = log?.analytics,
            ablyOnlyLog = log?.ablyOnlyLog
        )
        screenContext.navigate(Destination.fromDeeplink(target))
    }
}
