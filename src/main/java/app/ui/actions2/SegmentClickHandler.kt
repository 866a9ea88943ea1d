/*
 * Click callback for one segment of a segmented title header: it logs a click event named after
 * the header's analytics type, then asks the screen to filter by that segment's query.
 */
package app.ui.actions2

import app.assembly.FilterRequest
import app.camera3.KeyBuilder
import app.headertoggle.TitleSegmentsHeader
import app.tracking.AnalyticsTracker
import com.meltatec.feature.ably.domain.dto.component.header.ComponentTitleSegments
import com.meltatec.util.entity.logging.LoggableItem

class SegmentClickHandler(val navigator: TitleSegmentsHeader) : (LoggableItem<*>) -> Unit {

    override fun invoke(loggable: LoggableItem<*>) {
        val self = navigator
        val screenContext = self.screenContext
        // The analytics and log-only maps come from the clicked segment, not from the header.
        AnalyticsTracker.trackNamedWithDefaults(
            screenContext.retainedState,
            KeyBuilder.concat("CLICK_", self.item.analyticsType),
            0, loggable.logging.analytics, loggable.logging.ablyOnlyLog,
            18
        )
        val segmentIndex = self.position
        // The segment's query name and value form the only filter entry, and the header's position
        // goes with the request.
        val segment = loggable.item as ComponentTitleSegments.Segment
        screenContext.dispatchAim(
            FilterRequest(
                FilterRequest.ComponentActionRequestType.SEGMENT,
                mapOf(segment.queryName to segment.queryValue),
                segmentIndex
            )
        )
    }
}
