package app.overview

import analytics3.trackEventObjectWithDefaults
import analyticsevents.AnalyticsEvent
import app.overview2.OverviewCategoryHolder
import com.meltatec.util.entity.logging.Logging
import app.coroutines.context.m0_2
import ui.n0_2

class CategoryExpandClickHandler(
    private val scope: m0_2,
    private val state: OverviewCategoryHolder,
    private val listState: n0_2
) : Function2<Int, Logging, Unit> {
    /**
     * p1 indexes lazyCategoryState, and ScrollToCategoryItem maps it to a position in categories.
     */
    override fun invoke(p1: Int, p2: Logging) {
        sb0.i_2.c(scope, null, null, {
            ScrollToCategoryItem(state, p1, listState)
        }, 3)

        state.screenContext.tracker.trackEventObjectWithDefaults(
            eventName = AnalyticsEvent.CLICK_EXPANDABLE_CATEGORY_LIST,
            subcategory = p2.analytics
        )
    }
}
