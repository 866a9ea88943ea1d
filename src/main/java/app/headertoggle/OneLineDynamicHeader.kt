/*
 * Wraps a one-line dynamic header component for the screen: the assisted factory supplies the
 * logged item, injection supplies ScreenContext, and item exposes the component taken out of its
 * logging wrapper.
 */
package app.headertoggle

import com.meltatec.feature.ably.domain.dto.component.header.ComponentOneLineDynamic
import com.meltatec.util.entity.logging.LoggableItem
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import screen.ScreenContext

class OneLineDynamicHeader @AssistedInject constructor(
    @Assisted val loggableItem: LoggableItem<ComponentOneLineDynamic>,
    val screenContext: ScreenContext
)
{

    val item: ComponentOneLineDynamic = loggableItem.item

    @AssistedFactory
    interface OneLineDynamicHeaderFactory {
        fun create(nav: LoggableItem<ComponentOneLineDynamic>): OneLineDynamicHeader
    }
}
