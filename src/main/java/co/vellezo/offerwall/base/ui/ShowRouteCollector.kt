/*
 * Maps each show route to the matching view model call on the show activity. A null route, or one
 * that matches no branch, does nothing.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.presenter.show.AOShowRoute
import co.vellezo.offerwall.base.ui.show.ShowActivity

internal class ShowRouteCollector(private val activity: ShowActivity) : suspend (AOShowRoute?) -> Unit {
  override suspend fun invoke(route: AOShowRoute?) {
    when {
      route is AOShowRoute.List -> {
        activity.viewModel.showList()
      }
      route is AOShowRoute.ListByTabTag -> {
        activity.viewModel.showListByTabTag(route.tabSlug, route.tagSlug)
      }
      // keepParent is passed through unchanged. The tab-tag detail route differs only in also
      // carrying the tab and tag slugs.
      route is AOShowRoute.Detail -> {
        activity.viewModel.processShowDetail(route.adId, route.keepParent)
      }
      route is AOShowRoute.TabTagDetail -> {
        activity.viewModel.processShowDetailTabTag(route.tabSlug, route.tagSlug, route.adId, route.keepParent)
      }
      route is AOShowRoute.InAppWebView -> {
        activity.viewModel.showInAppWebView(route.url)
      }
      // ShowSupport is an object, so it is matched by equality. The support title is read from
      // resources here and handed to the view model as a ready string.
      route == AOShowRoute.ShowSupport -> {
        val supportTitle = activity.getString(R.string.ao_support_title)
        activity.viewModel.onSupportClick(supportTitle)
      }
    }
  }
}
