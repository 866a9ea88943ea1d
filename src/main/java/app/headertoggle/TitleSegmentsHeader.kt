package app.headertoggle

import com.meltatec.feature.ably.domain.dto.component.header.ComponentTitleSegments
import com.meltatec.util.entity.logging.LoggableItem
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import screen.ScreenContext

class TitleSegmentsHeader @AssistedInject constructor(
    @Assisted loggableItem: LoggableItem<ComponentTitleSegments>,
    @Assisted val position: Long,
    val screenContext: ScreenContext
)
{

    val item: ComponentTitleSegments = loggableItem.item

    @AssistedFactory
    interface TitleSegmentsHeaderFactory {
        /**
         * Both arguments are supplied per call while ScreenContext is injected. position is stored
         * unchanged, and only the item of loggableItem is kept.
         */
        fun create(
            loggableItem: LoggableItem<ComponentTitleSegments>,
            position: Long,
        ): TitleSegmentsHeader
    }

}
