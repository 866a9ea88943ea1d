package app.liststate

import app.channel2.AnalyticsTracker

/**
 * A paged list's state holder as a list screen hands it on: the paging state that
 * [app.lazylist.LazyListScaffold] watches and asks for the next page (ListScreenViewModel is one).
 */
typealias ListStateDelegator = AnalyticsTracker<*>
