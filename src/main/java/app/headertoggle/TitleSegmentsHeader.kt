/*
 * Backs a title header with selectable segments. The factory binds the logged component and the
 * header's position. Each segment click is tracked and then turned into a segment FilterRequest
 * dispatched through the screen context.
 */
package app.headertoggle

import app.assembly.FilterRequest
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

    /**
     * The header's logging wrapper is not stored, because segment clicks carry their own logging.
     */
    val item: ComponentTitleSegments = loggableItem.item

    /**
     * Logs CLICK_ plus the header's analyticsType with the segment's logging, then asks the screen
     * for the segment's filter (its query name and value), tagged with this header's position.
     */
    fun onClickSegment(loggable: LoggableItem<ComponentTitleSegments.Segment>) {
        // The event name is concatenated at runtime, so an analyticsType of X yields CLICK_X. Its
        // analytics come from the clicked segment, not from the header.
        screenContext.tracker.trackEventWithDefaults(
            "CLICK_" + item.analyticsType,
            params = loggable.logging.analytics,
            ablyOnlyLog = loggable.logging.ablyOnlyLog,
        )
        val segment = loggable.item
        screenContext.dispatchAim(
            FilterRequest(
                FilterRequest.ComponentActionRequestType.SEGMENT,
                mapOf(segment.queryName to segment.queryValue),
                position
            )
        )
    }

    @AssistedFactory
    interface TitleSegmentsHeaderFactory {
        fun create(
            loggableItem: LoggableItem<ComponentTitleSegments>,
            position: Long,
        ): TitleSegmentsHeader
    }

}
