package com.garlatec.android.model.viewModel

import analytics.Analytics
import com.garlatec.android.viewmodel.BaseViewModel

/**
 * A pager screen's view model (NotificationPagerActivity), bound to its layout: the page shown and
 * the tab title and analytics screen name of each page, in page order.
 */
class FragmentPagerViewModel(
    private val analytics: Analytics,
    private val screenNames: List<String>,
    /** Each page's tab title. */
    val titles: List<String>,
) : BaseViewModel() {

    /** The page shown. */
    var page: Int = 0

    /** Makes [page]'s screen the current analytics screen; a page with no name changes nothing. */
    fun setAnalyticsScreen(page: Int) {
        screenNames.getOrNull(page)?.let(analytics::setScreen)
    }
}
