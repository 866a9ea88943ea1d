package app.ui.actions2

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.coupon.state2.FeaturedShortCutItem
import app.navigation.NavigationRequest
import app.ui.shortcut.TwoColFeaturedShortCutList

/**
 * Caches the mapped shortcut list, keyed on the item list, so it is rebuilt only when a different
 * list arrives.
 */
internal val ListOfSectionsContent: @Composable (List<FeaturedShortCutItem>) -> Unit = { item ->
    TwoColFeaturedShortCutList(
        item = remember(item) { item.map(FeaturedShortCutItem::featuredShortCut) },
        onClickShortCut = remember(item) { item::handleOnFeaturedClick },
        modifier = Modifier,
    )
}

/**
 * The shortcut at [index] was tapped: logs CLICK_TWO_COL_FEATURED_SHORTCUT_LIST with its name (the
 * item's own analytics win on a shared key), then opens its deeplink. An index outside the list
 * throws before any tracking or navigation.
 */
internal fun List<FeaturedShortCutItem>.handleOnFeaturedClick(index: Int) {
    val item = get(index)
    val screenContext = item.screenContext
    screenContext.retainedState.trackEventObjectWithDefaults(
        AnalyticsEvent.CLICK_TWO_COL_FEATURED_SHORTCUT_LIST,
        params = mapOf(AnalyticsParam.NAME.toPair(item.featuredShortCut.name)) + item.logging.analytics.orEmpty(),
        ablyOnlyLog = item.logging.ablyOnlyLog,
    )
    screenContext.emit(NavigationRequest.DeeplinkFactory.create(item.featuredShortCut.deeplink))
}
