/*
 * Sealed set of list destinations. Each route carries only the ad id, video orientation and tab or
 * tag slugs it needs.
 */
package co.vellezo.offerwall.base.presenter.list

import co.vellezo.offerwall.model.enums.AOVideoOrientation

sealed interface AOListRoute {
    data class Detail(val adId: Int) : AOListRoute
    data object Default : AOListRoute
    /**
     * Both slugs default to "all". tagSlug can also be given as null, while tabSlug cannot.
     */
    data class TabTagDetail(val adId: Int, val tabSlug: String = DEFAULT_TAB_TAG_SLUG, val tagSlug: String? = DEFAULT_TAB_TAG_SLUG) : AOListRoute
    data class TabTag(val tabSlug: String = DEFAULT_TAB_TAG_SLUG, val tagSlug: String? = DEFAULT_TAB_TAG_SLUG) : AOListRoute
    data class VideoDetail(val adId: Int, val videoOrientation: AOVideoOrientation) : AOListRoute
    data class TabTagVideoDetail(
        val adId: Int,
        val videoOrientation: AOVideoOrientation,
        val tabSlug: String = DEFAULT_TAB_TAG_SLUG,
        val tagSlug: String? = DEFAULT_TAB_TAG_SLUG
    ) : AOListRoute

    /**
     * This is private, so "all" is used only through these default arguments.
     */
    private companion object {
        const val DEFAULT_TAB_TAG_SLUG = "all"
    }
}
