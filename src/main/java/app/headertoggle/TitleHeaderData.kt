package app.headertoggle

import com.meltatec.feature.ably.domain.dto.component.header.ComponentTitle
import com.meltatec.util.entity.logging.Logging
import screen.ScreenContext

/**
 * A plain holder with no injection, so callers pass ScreenContext themselves.
 */
public class TitleHeaderData(
    val item: ComponentTitle,
    val logging: Logging,
    val position: Long,
    val screenContext: ScreenContext
)
