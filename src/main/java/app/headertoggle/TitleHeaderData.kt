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
) {
    /** The header's reload button: tracks the click and asks the screen to reload this slot. */
    fun onClickReload() = app.ui.actions2.CarouselReloadClick(this)()
}
