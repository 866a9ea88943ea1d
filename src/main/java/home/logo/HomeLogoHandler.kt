/*
 * Contract for exposing the home logo as observable state and reacting to clicks on it.
 */
package home.logo

import com.meltatec.feature.ably.domain.entity.config.HomeIcon
import com.meltatec.util.entity.logging.Logging
import kotlinx.coroutines.flow.StateFlow

interface HomeLogoHandler {

    fun onClick(deeplink: String?, logging: Logging?)

    val logo: StateFlow<HomeIcon.Icon?>
}
