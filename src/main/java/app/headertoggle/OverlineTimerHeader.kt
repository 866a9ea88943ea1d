/*
 * Backs an overline timer header: the assisted factory supplies the logged component and injection
 * supplies ScreenContext. A click turns the component's deeplink into a navigation request emitted
 * on that screen context. Only the component is kept, because the logging wrapper is a plain
 * constructor parameter.
 */
package app.headertoggle

import com.meltatec.feature.ably.domain.dto.component.header.ComponentOverlineTimer
import com.meltatec.util.entity.logging.LoggableItem
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import screen.ScreenContext
import app.navigation.NavigationRequest

internal class OverlineTimerHeader @AssistedInject constructor(
    @Assisted loggableItem: LoggableItem<ComponentOverlineTimer>,
    val screenContext: ScreenContext
)
{

    val item = loggableItem.item

    /** Opens the headline's deeplink (the event page the timer counts down to). */
    fun onClick() {
        screenContext.emit(NavigationRequest.DeeplinkFactory.create(item.deeplink))
    }

    @AssistedFactory
    interface OverlineTimerHeaderFactory {
        fun create(overlineTimer: LoggableItem<ComponentOverlineTimer>): OverlineTimerHeader
    }
}
