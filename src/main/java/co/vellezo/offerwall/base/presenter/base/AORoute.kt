/*
 * Models navigation destinations as a sealed hierarchy, carried by AOCommonEvent.Navigate, where
 * each subclass holds the arguments its destination needs.
 */
package co.vellezo.offerwall.base.presenter.base

import co.vellezo.offerwall.base.presenter.list.AOListRoute
import co.vellezo.offerwall.model.enums.AOFrom
import co.vellezo.offerwall.model.enums.AOVideoOrientation

sealed class AORoute {
    /**
     * Set from the runtime class's simple name, so Detail(5) and Detail(9) both yield "Detail";
     * the route identifies the destination kind, not its arguments.
     */
    val route: String = javaClass.simpleName

    data object Current : AORoute()

    data class List(
        val listRoute: AOListRoute,
    ) : AORoute()

    data class Detail(
        val adId: Int,
        val from: String = AOFrom.AD_LIST.from
    ) : AORoute()

    data class VideoDetail(
        val adId: Int,
        val videoOrientation: AOVideoOrientation,
        val from: String = AOFrom.AD_LIST.from,
    ) : AORoute()

    data class InAppBrowser(
        val url: String,
        val title: String
    ) : AORoute()

    data class WebView(
        val viewUrl: String
    ) : AORoute()

    data class External(
        val schemeUri: String,
        val packageName: String?
    ): AORoute()
}
