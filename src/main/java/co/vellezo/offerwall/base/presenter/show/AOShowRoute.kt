/*
 * Parcelable destinations for the show flow, so that a route can be put in a Bundle and restored.
 * Detail carries an ad id with a keepParent flag. The tab-tag routes add a tab slug and an
 * optional tag slug.
 */
package co.vellezo.offerwall.base.presenter.show

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

internal sealed class AOShowRoute : Parcelable {
    @Parcelize
    data object List : AOShowRoute()

    @Parcelize
    data object ShowSupport : AOShowRoute()

    @Parcelize
    data class Detail(val adId: Int, val keepParent: Boolean) : AOShowRoute()

    @Parcelize
    data class InAppWebView(val url: String) : AOShowRoute()

    @Parcelize
    data class ListByTabTag(val tabSlug: String, val tagSlug: String?) : AOShowRoute()

    @Parcelize
    data class TabTagDetail(
        val tabSlug: String,
        val tagSlug: String?,
        val adId: Int,
        val keepParent: Boolean,
    ) : AOShowRoute()
}
