/*
 * Checks, under Robolectric, that tapping a segment of a title-segments header sends a
 * FilterRequest through the screen context's handler registry. The test builds a ScreenContext
 * from fresh in-memory parts and registers a FilterRequest handler that records each request. It
 * then builds a header with two segments, clicks the unselected one, and inspects the one recorded
 * request: its type, its key-to-value map, and the header's position as its index.
 */
package app.headertoggle

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import analytics3.AnalyticsContext
import analytics3.CompositeTracker
import app.assembly.FilterRequest
import app.effect3.EffectChannelImpl
import app.flow2.ContextHolder
import app.paging.PageStore
import com.meltatec.feature.ably.domain.dto.component.header.ComponentTitleSegments
import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.util.entity.logging.Logging
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import screen.ScreenContext
import screen.ScreenStateHolder

/** The segment headline (HEADLINE_XSMALL_ONE_LINE_SEGMENTS): a tapped segment asks its screen for that segment's filter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SegmentHeadlineTest {

    /**
     * Every coroutine context is EmptyCoroutineContext, and handleError rethrows, so an error
     * passed to it surfaces as the test's failure.
     */
    private val screenContext = ScreenContext(
        PageStore(),
        ScreenStateHolder(emptyMap()),
        Provider { CompositeTracker(AnalyticsContext(), emptySet()) },
        SavedStateHandle(),
        EffectChannelImpl(),
        object : ContextHolder {
            override val primaryContext: CoroutineContext = EmptyCoroutineContext
            override val dispatchContext: CoroutineContext = EmptyCoroutineContext
            override val errorContext: CoroutineContext = EmptyCoroutineContext
            override fun handleError(throwable: Throwable) = throw throwable
        },
    )

    /**
     * Wraps a segment with empty logging; "period" is the key the request's value map is expected
     * to carry, and value is what it maps to.
     */
    private fun segment(title: String, value: String, selected: Boolean) =
        LoggableItem(Logging.EMPTY, ComponentTitleSegments.Segment(title, "period", value, selected))

    @Test
    fun tappingASegmentRequestsItsFilterForTheHeadlinesComponent() {
        val requests = mutableListOf<FilterRequest>()
        // Registered before the click so the request is captured; each handled request is
        // appended.
        screenContext.registerAimHandler(FilterRequest::class) { requests += it }
        val week = segment("This week", "WEEK", false)
        // "Today" starts selected and "This week" does not; position 7 is what request.index is
        // checked against.
        val header = TitleSegmentsHeader(
            LoggableItem(Logging.EMPTY, ComponentTitleSegments("Best sellers", "SEGMENT", listOf(segment("Today", "DAY", true), week))),
            position = 7L,
            screenContext = screenContext,
        )

        header.onClickSegment(week)

        // single() throws unless exactly one request was sent, so a missing or doubled request
        // also fails here.
        val request = requests.single()
        assertEquals(FilterRequest.ComponentActionRequestType.SEGMENT, request.type)
        // The week segment gives key "period" and value "WEEK", hence mapOf("period" to "WEEK").
        assertEquals(mapOf("period" to "WEEK"), request.value)
        assertEquals(7L, request.index)
    }
}
